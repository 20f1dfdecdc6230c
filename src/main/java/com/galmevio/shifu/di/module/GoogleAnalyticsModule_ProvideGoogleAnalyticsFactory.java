/*
 * Dagger Factory for GoogleAnalytics. get() pulls a Context from contextProvider, passes it to
 * GoogleAnalyticsModule.provideGoogleAnalytics, and returns the result once it passes a null
 * check. Nothing is cached here, so every get() repeats both steps.
 */
package com.galmevio.shifu.di.module;

import android.content.Context;

import com.google.android.gms.analytics.GoogleAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GoogleAnalyticsModule_ProvideGoogleAnalyticsFactory
    implements Factory<GoogleAnalytics> {
  private final GoogleAnalyticsModule module;

  /**
   * This provider is resolved on each get(), not once at construction, so a Context is fetched
   * fresh for every call.
   */
  private final Provider<Context> contextProvider;

  public GoogleAnalyticsModule_ProvideGoogleAnalyticsFactory(
      GoogleAnalyticsModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public GoogleAnalytics get() {
    return provideGoogleAnalytics(module, contextProvider.get());
  }

  /**
   * create only stores its arguments; neither the module nor the provider is touched until get().
   */
  public static GoogleAnalyticsModule_ProvideGoogleAnalyticsFactory create(
      GoogleAnalyticsModule module, Provider<Context> contextProvider) {
    return new GoogleAnalyticsModule_ProvideGoogleAnalyticsFactory(module, contextProvider);
  }

  /**
   * Callers that already hold a Context can use this without a factory instance. A null result
   * raises NullPointerException with the quoted message.
   */
  public static GoogleAnalytics provideGoogleAnalytics(
      GoogleAnalyticsModule instance, Context context) {
    return Preconditions.checkNotNull(
        instance.provideGoogleAnalytics(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
