/*
 * Supplies MainDrawerFragment with eight dependencies: the product-list presenter, basket use
 * case, preferences, three analytics and event loggers, constants and the product-list singleton.
 * Each comes from its own provider, stored at construction. injectMembers calls get on every
 * provider in a fixed order and assigns each result to the fragment field of the same role. The
 * static inject methods set one field each, so a caller can fill a field without a provider.
 */
package com.galmevio.shifu.view.fragment.impl;

import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.galmevio.shifu.Singleton.ProductListSingleton;
import com.galmevio.shifu.data.preference.IPreferencesManager;
import com.galmevio.shifu.domain.interactor.BasketUseCase;
import com.galmevio.shifu.presenter.impl.ProductListPresenter;
import com.galmevio.shifu.view.utils.constants.Constants;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainDrawerFragment_MembersInjector implements MembersInjector<MainDrawerFragment> {
  private final Provider<ProductListPresenter> mPresenterProvider;

  private final Provider<BasketUseCase> mBasketUseCaseProvider;

  private final Provider<IPreferencesManager> mPreferencesManagerProvider;

  private final Provider<GoogleAnalytics> mGoogleAnalyticsProvider;

  private final Provider<AppEventsLogger> mAppEventsLoggerProvider;

  private final Provider<FirebaseAnalytics> mFirebaseAnalyticsProvider;

  private final Provider<Constants> mConstantsProvider;

  private final Provider<ProductListSingleton> mProductListSingletonProvider;

  /**
   * Keeps the providers without calling them; nothing is resolved until injectMembers runs.
   */
  public MainDrawerFragment_MembersInjector(
      Provider<ProductListPresenter> mPresenterProvider,
      Provider<BasketUseCase> mBasketUseCaseProvider,
      Provider<IPreferencesManager> mPreferencesManagerProvider,
      Provider<GoogleAnalytics> mGoogleAnalyticsProvider,
      Provider<AppEventsLogger> mAppEventsLoggerProvider,
      Provider<FirebaseAnalytics> mFirebaseAnalyticsProvider,
      Provider<Constants> mConstantsProvider,
      Provider<ProductListSingleton> mProductListSingletonProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mBasketUseCaseProvider = mBasketUseCaseProvider;
    this.mPreferencesManagerProvider = mPreferencesManagerProvider;
    this.mGoogleAnalyticsProvider = mGoogleAnalyticsProvider;
    this.mAppEventsLoggerProvider = mAppEventsLoggerProvider;
    this.mFirebaseAnalyticsProvider = mFirebaseAnalyticsProvider;
    this.mConstantsProvider = mConstantsProvider;
    this.mProductListSingletonProvider = mProductListSingletonProvider;
  }

  /**
   * Takes the same eight providers in the same order as the constructor. Passing them in a
   * different order would not compile only where the types differ.
   */
  public static MembersInjector<MainDrawerFragment> create(
      Provider<ProductListPresenter> mPresenterProvider,
      Provider<BasketUseCase> mBasketUseCaseProvider,
      Provider<IPreferencesManager> mPreferencesManagerProvider,
      Provider<GoogleAnalytics> mGoogleAnalyticsProvider,
      Provider<AppEventsLogger> mAppEventsLoggerProvider,
      Provider<FirebaseAnalytics> mFirebaseAnalyticsProvider,
      Provider<Constants> mConstantsProvider,
      Provider<ProductListSingleton> mProductListSingletonProvider) {
    return new MainDrawerFragment_MembersInjector(mPresenterProvider, mBasketUseCaseProvider, mPreferencesManagerProvider, mGoogleAnalyticsProvider, mAppEventsLoggerProvider, mFirebaseAnalyticsProvider, mConstantsProvider, mProductListSingletonProvider);
  }

  @Override
  public void injectMembers(MainDrawerFragment instance) {
    // Assignments follow the declared order, presenter first and product-list singleton last. Each
    // field is written exactly once per call, and a repeated call overwrites the earlier values
    // with new provider results.
    injectMPresenter(instance, mPresenterProvider.get());
    injectMBasketUseCase(instance, mBasketUseCaseProvider.get());
    injectMPreferencesManager(instance, mPreferencesManagerProvider.get());
    injectMGoogleAnalytics(instance, mGoogleAnalyticsProvider.get());
    injectMAppEventsLogger(instance, mAppEventsLoggerProvider.get());
    injectMFirebaseAnalytics(instance, mFirebaseAnalyticsProvider.get());
    injectMConstants(instance, mConstantsProvider.get());
    injectMProductListSingleton(instance, mProductListSingletonProvider.get());
  }

  /**
   * The static setters write the fragment's package-private fields directly, so they only work
   * from this package.
   */
  public static void injectMPresenter(MainDrawerFragment instance,
      ProductListPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMBasketUseCase(MainDrawerFragment instance,
      BasketUseCase mBasketUseCase) {
    instance.mBasketUseCase = mBasketUseCase;
  }

  public static void injectMPreferencesManager(MainDrawerFragment instance,
      IPreferencesManager mPreferencesManager) {
    instance.mPreferencesManager = mPreferencesManager;
  }

  public static void injectMGoogleAnalytics(MainDrawerFragment instance,
      GoogleAnalytics mGoogleAnalytics) {
    instance.mGoogleAnalytics = mGoogleAnalytics;
  }

  public static void injectMAppEventsLogger(MainDrawerFragment instance,
      AppEventsLogger mAppEventsLogger) {
    instance.mAppEventsLogger = mAppEventsLogger;
  }

  public static void injectMFirebaseAnalytics(MainDrawerFragment instance,
      FirebaseAnalytics mFirebaseAnalytics) {
    instance.mFirebaseAnalytics = mFirebaseAnalytics;
  }

  public static void injectMConstants(MainDrawerFragment instance, Constants mConstants) {
    instance.mConstants = mConstants;
  }

  public static void injectMProductListSingleton(MainDrawerFragment instance,
      ProductListSingleton mProductListSingleton) {
    instance.mProductListSingleton = mProductListSingleton;
  }
}
