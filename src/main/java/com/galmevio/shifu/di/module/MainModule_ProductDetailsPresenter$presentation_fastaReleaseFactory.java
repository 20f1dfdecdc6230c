/*
 * Gives Dagger a ProductDetailsPresenter, created by MainModule from an Android Context. The
 * constructor and create only store their arguments and check nothing, so a null module or
 * provider fails only when get runs.
 */
package com.galmevio.shifu.di.module;

import android.content.Context;

import com.galmevio.shifu.presenter.impl.ProductDetailsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_ProductDetailsPresenter$presentation_fastaReleaseFactory implements Factory<ProductDetailsPresenter> {
    private final MainModule module;

    private final Provider<Context> contextProvider;

    public MainModule_ProductDetailsPresenter$presentation_fastaReleaseFactory(
        MainModule module,
        Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public ProductDetailsPresenter get() {
        // Pulls the Context first and then delegates, and the module method is called once per
        // get.
        return productDetailsPresenter$presentation_fastaRelease(module, contextProvider.get());
    }

    public static MainModule_ProductDetailsPresenter$presentation_fastaReleaseFactory create(
        MainModule module,
        Provider<Context> contextProvider) {
        return new MainModule_ProductDetailsPresenter$presentation_fastaReleaseFactory(module, contextProvider);
    }

    public static ProductDetailsPresenter productDetailsPresenter$presentation_fastaRelease(MainModule module,
        Context context) {
        // A null from the module is turned into a NullPointerException with this message.
        return Preconditions.checkNotNull(module.productDetailsPresenter$presentation_fastaRelease(context), "Cannot return null from a non-@Nullable @Provides method");
    }
}
