/*
 * Produces ProductListPresenter for Dagger from MainModule and a Context supplied through a
 * Provider. get reads the context and forwards to the static helper, which calls the module and
 * refuses a null presenter.
 */
package com.galmevio.shifu.di.module;

import android.content.Context;

import com.galmevio.shifu.presenter.impl.ProductListPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_ProductListPresenter$presentation_fastaReleaseFactory implements Factory<ProductListPresenter> {
    private final MainModule module;

    /**
     * Kept as a Provider so the Context is looked up on each get instead of when the factory is
     * built.
     */
    private final Provider<Context> contextProvider;

    public MainModule_ProductListPresenter$presentation_fastaReleaseFactory(
        MainModule module,
        Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public ProductListPresenter get() {
        return productListPresenter$presentation_fastaRelease(module, contextProvider.get());
    }

    public static MainModule_ProductListPresenter$presentation_fastaReleaseFactory create(
        MainModule module,
        Provider<Context> contextProvider) {
        return new MainModule_ProductListPresenter$presentation_fastaReleaseFactory(module, contextProvider);
    }

    public static ProductListPresenter productListPresenter$presentation_fastaRelease(MainModule module, Context context) {
        // Fails fast with this message if the module returns null.
        return Preconditions.checkNotNull(module.productListPresenter$presentation_fastaRelease(context), "Cannot return null from a non-@Nullable @Provides method");
    }
}
