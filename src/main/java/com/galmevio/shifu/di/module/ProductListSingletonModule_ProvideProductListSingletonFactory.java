/*
 * Lets callers obtain ProductListSingleton through ProductListSingletonModule. get() hands the
 * module to the static proxy, which calls the provider method and rejects null with
 * NullPointerException.
 */
package com.galmevio.shifu.di.module;

import com.galmevio.shifu.Singleton.ProductListSingleton;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProductListSingletonModule_ProvideProductListSingletonFactory
        implements Factory<ProductListSingleton> {
    private final ProductListSingletonModule module;

    public ProductListSingletonModule_ProvideProductListSingletonFactory(
            ProductListSingletonModule module) {
        this.module = module;
    }

    @Override
    public ProductListSingleton get() {
        // Nothing is cached here; repeated calls return whatever getInstance() returns, so any
        // sharing comes from that method, not from this factory.
        return provideProductListSingleton(module);
    }

    public static ProductListSingletonModule_ProvideProductListSingletonFactory create(ProductListSingletonModule module) {
        return new ProductListSingletonModule_ProvideProductListSingletonFactory(module);
    }

    /** Proxies {@link ProductListSingletonModule#provideProductListSingleton()}. */
    public static ProductListSingleton provideProductListSingleton(
            ProductListSingletonModule instance) {
        // A null from getInstance() fails here instead of reaching the injected field.
        return Preconditions.checkNotNull(
                instance.provideProductListSingleton(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
