/*
 * Hands OrderAcceptedPresenter to Dagger by having MainModule build it from a Context.
 * Construction stores only the module and the context provider, and the work happens later in get,
 * which calls the static helper.
 */
package com.galmevio.shifu.di.module;

import android.content.Context;

import com.galmevio.shifu.presenter.impl.OrderAcceptedPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_OrderAcceptedPresenter$presentation_fastaReleaseFactory implements Factory<OrderAcceptedPresenter> {
    private final MainModule module;

    /**
     * Read on every get rather than at construction, so the context is resolved only when a
     * presenter is requested.
     */
    private final Provider<Context> contextProvider;

    public MainModule_OrderAcceptedPresenter$presentation_fastaReleaseFactory(
        MainModule module,
        Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public OrderAcceptedPresenter get() {
        return orderAcceptedPresenter$presentation_fastaRelease(module, contextProvider.get());
    }

    public static MainModule_OrderAcceptedPresenter$presentation_fastaReleaseFactory create(
        MainModule module,
        Provider<Context> contextProvider) {
        return new MainModule_OrderAcceptedPresenter$presentation_fastaReleaseFactory(module, contextProvider);
    }

    public static OrderAcceptedPresenter orderAcceptedPresenter$presentation_fastaRelease(MainModule module, Context context) {
        // A null presenter from the module triggers a NullPointerException here with the fixed
        // message.
        return Preconditions.checkNotNull(module.orderAcceptedPresenter$presentation_fastaRelease(context), "Cannot return null from a non-@Nullable @Provides method");
    }
}
