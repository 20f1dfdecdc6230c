/*
 * Provides OrdersBasketPresenter to Dagger by calling MainModule with a Context. The factory holds
 * the module and a context provider. Each get resolves the context and then goes through the
 * static helper, so a null from the module fails at once.
 */
package com.galmevio.shifu.di.module;

import android.content.Context;

import com.galmevio.shifu.presenter.impl.OrdersBasketPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_OrdersBasketPresenter$presentation_fastaReleaseFactory implements Factory<OrdersBasketPresenter> {
    private final MainModule module;

    private final Provider<Context> contextProvider;

    public MainModule_OrdersBasketPresenter$presentation_fastaReleaseFactory(
        MainModule module,
        Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public OrdersBasketPresenter get() {
        // The Context is obtained per call, and the provider, not this class, decides whether it
        // is the same object each time.
        return ordersBasketPresenter$presentation_fastaRelease(module, contextProvider.get());
    }

    public static MainModule_OrdersBasketPresenter$presentation_fastaReleaseFactory create(
        MainModule module,
        Provider<Context> contextProvider) {
        return new MainModule_OrdersBasketPresenter$presentation_fastaReleaseFactory(module, contextProvider);
    }

    public static OrdersBasketPresenter ordersBasketPresenter$presentation_fastaRelease(MainModule module, Context context) {
        // Null from the module ends here in a NullPointerException.
        return Preconditions.checkNotNull(module.ordersBasketPresenter$presentation_fastaRelease(context), "Cannot return null from a non-@Nullable @Provides method");
    }
}
