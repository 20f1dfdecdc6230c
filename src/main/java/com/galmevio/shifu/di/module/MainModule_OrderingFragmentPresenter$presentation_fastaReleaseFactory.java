/*
 * Supplies an OrderingActivityPresenter to Dagger through the MainModule method
 * orderingFragmentPresenter$presentation_fastaRelease, which takes a Context. The factory's type
 * parameter and the module method name differ, so search by OrderingActivityPresenter when tracing
 * who receives this object.
 */
package com.galmevio.shifu.di.module;

import android.content.Context;

import com.galmevio.shifu.presenter.impl.OrderingActivityPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_OrderingFragmentPresenter$presentation_fastaReleaseFactory implements Factory<OrderingActivityPresenter> {
    private final MainModule module;

    private final Provider<Context> contextProvider;

    public MainModule_OrderingFragmentPresenter$presentation_fastaReleaseFactory(
        MainModule module,
        Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public OrderingActivityPresenter get() {
        // Fetches the Context from its provider and forwards it with the module, and the static
        // helper does the null check.
        return orderingFragmentPresenter$presentation_fastaRelease(module, contextProvider.get());
    }

    public static MainModule_OrderingFragmentPresenter$presentation_fastaReleaseFactory create(
        MainModule module,
        Provider<Context> contextProvider) {
        return new MainModule_OrderingFragmentPresenter$presentation_fastaReleaseFactory(module, contextProvider);
    }

    public static OrderingActivityPresenter orderingFragmentPresenter$presentation_fastaRelease(MainModule module,
        Context context) {
        // Throws NullPointerException with this message when the module returns null.
        return Preconditions.checkNotNull(module.orderingFragmentPresenter$presentation_fastaRelease(context), "Cannot return null from a non-@Nullable @Provides method");
    }
}
