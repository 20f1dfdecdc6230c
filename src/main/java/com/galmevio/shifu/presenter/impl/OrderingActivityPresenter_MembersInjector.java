/*
 * Fills seven @Inject fields of OrderingActivityPresenter from providers. The constructor and the
 * static create factory only capture the providers; nothing is resolved until injectMembers, which
 * calls get on each provider and hands the value to one static setter per field. Those setters
 * assign the presenter's fields directly, so the fields must stay non-private and in this package,
 * and a setter can also be called alone to set a single dependency. Each injectMembers call
 * resolves every provider again.
 */
package com.galmevio.shifu.presenter.impl;

import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.galmevio.shifu.Singleton.ProductListSingleton;
import com.galmevio.shifu.data.net.api.posterAPI.interfaceAPI.APIInterfacePoster;
import com.galmevio.shifu.data.repository.IUserDataRepository;
import com.galmevio.shifu.data.repository.base.IDataRepository;
import com.galmevio.shifu.view.utils.constants.Constants;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderingActivityPresenter_MembersInjector implements MembersInjector<OrderingActivityPresenter> {
  /**
   * Providers are held rather than values, so building the injector performs no lookup.
   */
  private final Provider<Constants> mConstantsProvider;

  private final Provider<ProductListSingleton> mProductListSingletonProvider;

  private final Provider<FirebaseAnalytics> mFirebaseAnalyticsProvider;

  private final Provider<AppEventsLogger> mAppEventsLoggerProvider;

  private final Provider<IUserDataRepository> mUserDataRepositoryProvider;

  private final Provider<APIInterfacePoster> mApiPosterObserversProvider;

  private final Provider<IDataRepository> mDataRepositoryProvider;

  /**
   * Stores the providers exactly as given, one per field, with no checks.
   */
  public OrderingActivityPresenter_MembersInjector(Provider<Constants> mConstantsProvider,
      Provider<ProductListSingleton> mProductListSingletonProvider,
      Provider<FirebaseAnalytics> mFirebaseAnalyticsProvider,
      Provider<AppEventsLogger> mAppEventsLoggerProvider,
      Provider<IUserDataRepository> mUserDataRepositoryProvider,
      Provider<APIInterfacePoster> mApiPosterObserversProvider,
      Provider<IDataRepository> mDataRepositoryProvider) {
    this.mConstantsProvider = mConstantsProvider;
    this.mProductListSingletonProvider = mProductListSingletonProvider;
    this.mFirebaseAnalyticsProvider = mFirebaseAnalyticsProvider;
    this.mAppEventsLoggerProvider = mAppEventsLoggerProvider;
    this.mUserDataRepositoryProvider = mUserDataRepositoryProvider;
    this.mApiPosterObserversProvider = mApiPosterObserversProvider;
    this.mDataRepositoryProvider = mDataRepositoryProvider;
  }

  public static MembersInjector<OrderingActivityPresenter> create(
      Provider<Constants> mConstantsProvider,
      Provider<ProductListSingleton> mProductListSingletonProvider,
      Provider<FirebaseAnalytics> mFirebaseAnalyticsProvider,
      Provider<AppEventsLogger> mAppEventsLoggerProvider,
      Provider<IUserDataRepository> mUserDataRepositoryProvider,
      Provider<APIInterfacePoster> mApiPosterObserversProvider,
      Provider<IDataRepository> mDataRepositoryProvider) {
    // Forwards to the constructor with the arguments in the same order.
    return new OrderingActivityPresenter_MembersInjector(mConstantsProvider, mProductListSingletonProvider, mFirebaseAnalyticsProvider, mAppEventsLoggerProvider, mUserDataRepositoryProvider, mApiPosterObserversProvider, mDataRepositoryProvider);
  }

  @Override
  public void injectMembers(OrderingActivityPresenter instance) {
    // One provider lookup per field, in declaration order; if a provider throws, the fields after
    // it in this list stay unset.
    injectMConstants(instance, mConstantsProvider.get());
    injectMProductListSingleton(instance, mProductListSingletonProvider.get());
    injectMFirebaseAnalytics(instance, mFirebaseAnalyticsProvider.get());
    injectMAppEventsLogger(instance, mAppEventsLoggerProvider.get());
    injectMUserDataRepository(instance, mUserDataRepositoryProvider.get());
    injectMApiPosterObservers(instance, mApiPosterObserversProvider.get());
    injectMDataRepository(instance, mDataRepositoryProvider.get());
  }

  /**
   * Each static setter writes one field with no checks, so passing null leaves that field null.
   */
  public static void injectMConstants(OrderingActivityPresenter instance, Constants mConstants) {
    instance.mConstants = mConstants;
  }

  public static void injectMProductListSingleton(OrderingActivityPresenter instance,
      ProductListSingleton mProductListSingleton) {
    instance.mProductListSingleton = mProductListSingleton;
  }

  public static void injectMFirebaseAnalytics(OrderingActivityPresenter instance,
      FirebaseAnalytics mFirebaseAnalytics) {
    instance.mFirebaseAnalytics = mFirebaseAnalytics;
  }

  public static void injectMAppEventsLogger(OrderingActivityPresenter instance,
      AppEventsLogger mAppEventsLogger) {
    instance.mAppEventsLogger = mAppEventsLogger;
  }

  /**
   * The user data repository is set here, separately from the general data repository set last.
   */
  public static void injectMUserDataRepository(OrderingActivityPresenter instance,
      IUserDataRepository mUserDataRepository) {
    instance.mUserDataRepository = mUserDataRepository;
  }

  public static void injectMApiPosterObservers(OrderingActivityPresenter instance,
      APIInterfacePoster mApiPosterObservers) {
    instance.mApiPosterObservers = mApiPosterObservers;
  }

  public static void injectMDataRepository(OrderingActivityPresenter instance,
      IDataRepository mDataRepository) {
    instance.mDataRepository = mDataRepository;
  }
}
