/*
 * Builds SousSalesPresenter instances from MainModule plus a Context. The Context provider is
 * stored at construction and queried inside get(). The static proxy then calls the module and
 * enforces a non-null result.
 */
package com.galmevio.shifu.di.module;

import android.content.Context;

import com.galmevio.shifu.presenter.impl.SousSalesPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_SousSalesPresenter$presentation_fastaReleaseFactory
        implements Factory<SousSalesPresenter> {
    private final MainModule module;

    /**
     * Stored unresolved, so constructing the factory does not request a Context; the lookup waits
     * until a presenter is asked for.
     */
    private final Provider<Context> contextProvider;

    public MainModule_SousSalesPresenter$presentation_fastaReleaseFactory(
            MainModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public SousSalesPresenter get() {
        // The provider is asked on every call, so two presenters may receive different Context
        // objects if the provider does not return a shared one.
        return sousSalesPresenter$presentation_fastaRelease(module, contextProvider.get());
    }

    public static MainModule_SousSalesPresenter$presentation_fastaReleaseFactory create(
            MainModule module, Provider<Context> contextProvider) {
        return new MainModule_SousSalesPresenter$presentation_fastaReleaseFactory(
                module, contextProvider);
    }

    /** Proxies {@link MainModule#sousSalesPresenter$presentation_fastaRelease(Context)}. */
    public static SousSalesPresenter sousSalesPresenter$presentation_fastaRelease(
            MainModule instance, Context context) {
        // Rejects a null result with NullPointerException.
        return Preconditions.checkNotNull(
                instance.sousSalesPresenter$presentation_fastaRelease(context),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
