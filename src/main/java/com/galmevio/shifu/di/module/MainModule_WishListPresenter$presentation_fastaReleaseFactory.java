/*
 * Supplies WishListPresenter instances from MainModule and a Context provider. Each get() resolves
 * the Context and then routes through the public static proxy. The proxy can also be called
 * directly with an explicit module and Context, and it applies the same non-null check either way.
 */
package com.galmevio.shifu.di.module;

import android.content.Context;

import com.galmevio.shifu.presenter.impl.WishListPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_WishListPresenter$presentation_fastaReleaseFactory
        implements Factory<WishListPresenter> {
    private final MainModule module;

    /**
     * Stored unresolved; the Context is pulled only when a presenter is requested.
     */
    private final Provider<Context> contextProvider;

    public MainModule_WishListPresenter$presentation_fastaReleaseFactory(
            MainModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public WishListPresenter get() {
        return wishListPresenter$presentation_fastaRelease(module, contextProvider.get());
    }

    public static MainModule_WishListPresenter$presentation_fastaReleaseFactory create(
            MainModule module, Provider<Context> contextProvider) {
        return new MainModule_WishListPresenter$presentation_fastaReleaseFactory(
                module, contextProvider);
    }

    /** Proxies {@link MainModule#wishListPresenter$presentation_fastaRelease(Context)}. */
    public static WishListPresenter wishListPresenter$presentation_fastaRelease(
            MainModule instance, Context context) {
        // If the module returns null, this throws NullPointerException with the message below
        // before anything receives the presenter.
        return Preconditions.checkNotNull(
                instance.wishListPresenter$presentation_fastaRelease(context),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
