/*
 * Provides UserProfilePresenter instances from MainModule and a Context supplier. Both
 * dependencies are fixed in final fields at construction. Only the Context is looked up per
 * request, inside get(). The static proxy turns a null module result into an exception.
 */
package com.galmevio.shifu.di.module;

import android.content.Context;

import com.galmevio.shifu.presenter.impl.UserProfilePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_UserProfilePresenter$presentation_fastaReleaseFactory
        implements Factory<UserProfilePresenter> {
    private final MainModule module;

    /**
     * Queried once per get() call and never in the constructor.
     */
    private final Provider<Context> contextProvider;

    public MainModule_UserProfilePresenter$presentation_fastaReleaseFactory(
            MainModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public UserProfilePresenter get() {
        return userProfilePresenter$presentation_fastaRelease(module, contextProvider.get());
    }

    public static MainModule_UserProfilePresenter$presentation_fastaReleaseFactory create(
            MainModule module, Provider<Context> contextProvider) {
        return new MainModule_UserProfilePresenter$presentation_fastaReleaseFactory(
                module, contextProvider);
    }

    /** Proxies {@link MainModule#userProfilePresenter$presentation_fastaRelease(Context)}. */
    public static UserProfilePresenter userProfilePresenter$presentation_fastaRelease(
            MainModule instance, Context context) {
        // A null here becomes a NullPointerException with the message below, not a null presenter
        // handed to its consumer.
        return Preconditions.checkNotNull(
                instance.userProfilePresenter$presentation_fastaRelease(context),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
