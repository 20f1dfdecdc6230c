/*
 * Provides a FirebaseAnalytics instance to Dagger by passing a Context to MainModule. get resolves
 * the context from the held provider and calls the static helper, which reports a null result as
 * an error instead of returning it.
 */
package com.galmevio.shifu.di.module;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_ProvideFirebaseAnalytics$presentation_fastaReleaseFactory implements Factory<FirebaseAnalytics> {
    private final MainModule module;

    private final Provider<Context> contextProvider;

    public MainModule_ProvideFirebaseAnalytics$presentation_fastaReleaseFactory(
        MainModule module,
        Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public FirebaseAnalytics get() {
        // The context is fetched each time, and the module method receives it directly and decides
        // how the analytics object is obtained.
        return provideFirebaseAnalytics$presentation_fastaRelease(module, contextProvider.get());
    }

    public static MainModule_ProvideFirebaseAnalytics$presentation_fastaReleaseFactory create(
        MainModule module,
        Provider<Context> contextProvider) {
        return new MainModule_ProvideFirebaseAnalytics$presentation_fastaReleaseFactory(module, contextProvider);
    }

    public static FirebaseAnalytics provideFirebaseAnalytics$presentation_fastaRelease(MainModule module, Context context) {
        // A null from the module throws NullPointerException here.
        return Preconditions.checkNotNull(module.provideFirebaseAnalytics$presentation_fastaRelease(context), "Cannot return null from a non-@Nullable @Provides method");
    }
}
