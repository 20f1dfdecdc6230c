/*
 * Produces SplashLoadingPresenter objects by combining MainModule with a Context drawn from a
 * provider. Control passes from get() to the static proxy and then to the module's method. The
 * proxy is public, so other code can also produce the presenter from a module and a Context
 * directly, with the same null check.
 */
package com.galmevio.shifu.di.module;

import android.content.Context;

import com.galmevio.shifu.presenter.impl.SplashLoadingPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_SplashLoadingPresenter$presentation_fastaReleaseFactory
        implements Factory<SplashLoadingPresenter> {
    private final MainModule module;

    private final Provider<Context> contextProvider;

    public MainModule_SplashLoadingPresenter$presentation_fastaReleaseFactory(
            MainModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public SplashLoadingPresenter get() {
        // contextProvider.get() runs before the module method, so a failure in resolving the
        // Context surfaces here before any presenter is built.
        return splashLoadingPresenter$presentation_fastaRelease(module, contextProvider.get());
    }

    public static MainModule_SplashLoadingPresenter$presentation_fastaReleaseFactory create(
            MainModule module, Provider<Context> contextProvider) {
        return new MainModule_SplashLoadingPresenter$presentation_fastaReleaseFactory(
                module, contextProvider);
    }

    /** Proxies {@link MainModule#splashLoadingPresenter$presentation_fastaRelease(Context)}. */
    public static SplashLoadingPresenter splashLoadingPresenter$presentation_fastaRelease(
            MainModule instance, Context context) {
        // Rejects null with NullPointerException.
        return Preconditions.checkNotNull(
                instance.splashLoadingPresenter$presentation_fastaRelease(context),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
