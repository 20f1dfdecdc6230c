/*
 * Dagger members injector that fills BasketUseCase's four @Inject fields. It is created with one
 * provider per field. injectMembers asks each provider for an instance and assigns it through the
 * static setters, in the order Constants, FirebaseAnalytics, AppEventsLogger, GoogleAnalytics. The
 * static inject methods also let a component set a single field without building an injector.
 * Assignment works because the target fields are package-visible and this class sits in the same
 * package.
 */
package com.galmevio.shifu.domain.interactor;

import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.galmevio.shifu.view.utils.constants.Constants;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injection happens only when something calls injectMembers, as App.getComponent().inject(this)
 * does from BasketUseCase's two-argument constructor.
 */
public final class BasketUseCase_MembersInjector implements MembersInjector<BasketUseCase> {
  private final Provider<Constants> mConstantsProvider;

  private final Provider<FirebaseAnalytics> mFirebaseAnalyticsProvider;

  private final Provider<AppEventsLogger> mAppEventsLoggerProvider;

  private final Provider<GoogleAnalytics> mGoogleAnalyticsProvider;

  public BasketUseCase_MembersInjector(
      Provider<Constants> pConstantsProvider,
      Provider<FirebaseAnalytics> pFirebaseAnalyticsProvider,
      Provider<AppEventsLogger> pAppEventsLoggerProvider,
      Provider<GoogleAnalytics> pGoogleAnalyticsProvider) {
    mConstantsProvider = pConstantsProvider;
    mFirebaseAnalyticsProvider = pFirebaseAnalyticsProvider;
    mAppEventsLoggerProvider = pAppEventsLoggerProvider;
    mGoogleAnalyticsProvider = pGoogleAnalyticsProvider;
  }

  /**
   * Static factory equivalent to the constructor, taking the providers in the same order.
   */
  public static MembersInjector<BasketUseCase> create(
      Provider<Constants> pConstantsProvider,
      Provider<FirebaseAnalytics> pFirebaseAnalyticsProvider,
      Provider<AppEventsLogger> pAppEventsLoggerProvider,
      Provider<GoogleAnalytics> pGoogleAnalyticsProvider) {
    return new BasketUseCase_MembersInjector(
        pConstantsProvider,
        pFirebaseAnalyticsProvider,
        pAppEventsLoggerProvider,
        pGoogleAnalyticsProvider);
  }

  @Override
  public void injectMembers(BasketUseCase instance) {
    // Each call to injectMembers fetches fresh values from the providers, so whether instances are
    // shared depends on how the providers are scoped.
    injectMConstants(instance, mConstantsProvider.get());
    injectMFirebaseAnalytics(instance, mFirebaseAnalyticsProvider.get());
    injectMAppEventsLogger(instance, mAppEventsLoggerProvider.get());
    injectMGoogleAnalytics(instance, mGoogleAnalyticsProvider.get());
  }

  public static void injectMConstants(BasketUseCase instance, Constants mConstants) {
    instance.mConstants = mConstants;
  }

  public static void injectMFirebaseAnalytics(
      BasketUseCase instance, FirebaseAnalytics mFirebaseAnalytics) {
    instance.mFirebaseAnalytics = mFirebaseAnalytics;
  }

  public static void injectMAppEventsLogger(
      BasketUseCase instance, AppEventsLogger mAppEventsLogger) {
    instance.mAppEventsLogger = mAppEventsLogger;
  }

  public static void injectMGoogleAnalytics(
      BasketUseCase instance, GoogleAnalytics mGoogleAnalytics) {
    instance.mGoogleAnalytics = mGoogleAnalytics;
  }
}
