/*
 * Provides PromotionsPresenter to Dagger through MainModule, passing it a Context. The static
 * create method and the constructor are equivalent ways to build the factory, and both just keep
 * the module and the context provider for later get calls.
 */
package com.galmevio.shifu.di.module;

import android.content.Context;

import com.galmevio.shifu.presenter.impl.PromotionsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_PromotionsPresenter$presentation_fastaReleaseFactory implements Factory<PromotionsPresenter> {
    private final MainModule module;

    private final Provider<Context> contextProvider;

    public MainModule_PromotionsPresenter$presentation_fastaReleaseFactory(
        MainModule module,
        Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public PromotionsPresenter get() {
        // Every get resolves the Context from the provider and asks the module again, so repeated
        // calls may produce distinct presenters unless the module reuses one.
        return promotionsPresenter$presentation_fastaRelease(module, contextProvider.get());
    }

    public static MainModule_PromotionsPresenter$presentation_fastaReleaseFactory create(
        MainModule module,
        Provider<Context> contextProvider) {
        return new MainModule_PromotionsPresenter$presentation_fastaReleaseFactory(module, contextProvider);
    }

    public static PromotionsPresenter promotionsPresenter$presentation_fastaRelease(MainModule module, Context context) {
        return Preconditions.checkNotNull(module.promotionsPresenter$presentation_fastaRelease(context), "Cannot return null from a non-@Nullable @Provides method");
    }
}
