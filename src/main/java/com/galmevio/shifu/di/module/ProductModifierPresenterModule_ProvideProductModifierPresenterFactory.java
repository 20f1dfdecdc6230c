/*
 * Adapts ProductModifierPresenterModule to a Factory of IProductModifierPresenter. get() delegates
 * to the static proxy, which calls the module's provider method and throws NullPointerException on
 * a null result. create() and the constructor are interchangeable ways to bind the module.
 */
package com.galmevio.shifu.di.module;

import com.galmevio.shifu.presenter.base.IProductModifierPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProductModifierPresenterModule_ProvideProductModifierPresenterFactory
        implements Factory<IProductModifierPresenter> {
    private final ProductModifierPresenterModule module;

    public ProductModifierPresenterModule_ProvideProductModifierPresenterFactory(
            ProductModifierPresenterModule module) {
        this.module = module;
    }

    @Override
    public IProductModifierPresenter get() {
        // With the module shown, each call returns a new ProductModifierPresenter, since the
        // provider method constructs one every time.
        return provideProductModifierPresenter(module);
    }

    public static ProductModifierPresenterModule_ProvideProductModifierPresenterFactory create(ProductModifierPresenterModule module) {
        return new ProductModifierPresenterModule_ProvideProductModifierPresenterFactory(module);
    }

    /**
     * Proxies {@link ProductModifierPresenterModule#provideProductModifierPresenter()}.
     */
    public static IProductModifierPresenter provideProductModifierPresenter(
            ProductModifierPresenterModule instance) {
        return Preconditions.checkNotNull(
                instance.provideProductModifierPresenter(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
