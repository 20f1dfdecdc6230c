/*
 * Supplies SavedAddressPresenter instances by pairing a MainModule with a Context provider. Each
 * get() pulls a Context from the provider at call time and hands both to the static proxy. The
 * proxy calls the module's method and rejects a null result.
 */
package com.galmevio.shifu.di.module;

import android.content.Context;

import com.galmevio.shifu.presenter.impl.SavedAddressPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_SavedAddressPresenter$presentation_fastaReleaseFactory
        implements Factory<SavedAddressPresenter> {
    private final MainModule module;

    /**
     * Kept as a Provider rather than a Context, so no Context is resolved until a presenter is
     * requested.
     */
    private final Provider<Context> contextProvider;

    public MainModule_SavedAddressPresenter$presentation_fastaReleaseFactory(
            MainModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public SavedAddressPresenter get() {
        return savedAddressPresenter$presentation_fastaRelease(module, contextProvider.get());
    }

    public static MainModule_SavedAddressPresenter$presentation_fastaReleaseFactory create(
            MainModule module, Provider<Context> contextProvider) {
        return new MainModule_SavedAddressPresenter$presentation_fastaReleaseFactory(
                module, contextProvider);
    }

    /** Proxies {@link MainModule#savedAddressPresenter$presentation_fastaRelease(Context)}. */
    public static SavedAddressPresenter savedAddressPresenter$presentation_fastaRelease(
            MainModule instance, Context context) {
        // A null from the module throws NullPointerException with this message instead of being
        // injected as a null presenter.
        return Preconditions.checkNotNull(
                instance.savedAddressPresenter$presentation_fastaRelease(context),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
