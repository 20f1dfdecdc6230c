/*
 * Builds MyOrdersPresenter for Dagger from MainModule and an Android Context. The context comes
 * from the provider held in the factory, and get passes it with the module to the static helper,
 * where the module makes the presenter and a null result is refused.
 */
package com.galmevio.shifu.di.module;

import android.content.Context;

import com.galmevio.shifu.presenter.impl.MyOrdersPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_MyOrdersPresenter$presentation_fastaReleaseFactory implements Factory<MyOrdersPresenter> {
    private final MainModule module;

    private final Provider<Context> contextProvider;

    public MainModule_MyOrdersPresenter$presentation_fastaReleaseFactory(
        MainModule module,
        Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public MyOrdersPresenter get() {
        // Each call asks the provider for a Context and calls the module again, so nothing is
        // cached in this factory.
        return myOrdersPresenter$presentation_fastaRelease(module, contextProvider.get());
    }

    public static MainModule_MyOrdersPresenter$presentation_fastaReleaseFactory create(
        MainModule module,
        Provider<Context> contextProvider) {
        return new MainModule_MyOrdersPresenter$presentation_fastaReleaseFactory(module, contextProvider);
    }

    public static MyOrdersPresenter myOrdersPresenter$presentation_fastaRelease(MainModule module, Context context) {
        // A null from the module becomes a NullPointerException with this message.
        return Preconditions.checkNotNull(module.myOrdersPresenter$presentation_fastaRelease(context), "Cannot return null from a non-@Nullable @Provides method");
    }
}
