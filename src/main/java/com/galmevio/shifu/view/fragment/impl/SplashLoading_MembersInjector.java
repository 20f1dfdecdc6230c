/*
 * Fills three dependency fields of a SplashLoading instance, the presenter, constants and
 * FirebaseAnalytics, from providers kept at construction. injectMembers takes one value from each
 * provider per call and writes it through a static setter, in that order. The setters can also be
 * called alone to assign one field.
 */
package com.galmevio.shifu.view.fragment.impl;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.galmevio.shifu.presenter.impl.SplashLoadingPresenter;
import com.galmevio.shifu.view.utils.constants.Constants;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashLoading_MembersInjector implements MembersInjector<SplashLoading> {
  /**
   * Providers are stored rather than their values, so nothing is obtained until injectMembers
   * runs, and every call asks them again.
   */
  private final Provider<SplashLoadingPresenter> mPresenterProvider;

  private final Provider<Constants> mConstantsProvider;

  private final Provider<FirebaseAnalytics> mFirebaseAnalyticsProvider;

  public SplashLoading_MembersInjector(
      Provider<SplashLoadingPresenter> mPresenterProvider,
      Provider<Constants> mConstantsProvider,
      Provider<FirebaseAnalytics> mFirebaseAnalyticsProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mConstantsProvider = mConstantsProvider;
    this.mFirebaseAnalyticsProvider = mFirebaseAnalyticsProvider;
  }

  public static MembersInjector<SplashLoading> create(
      Provider<SplashLoadingPresenter> mPresenterProvider,
      Provider<Constants> mConstantsProvider,
      Provider<FirebaseAnalytics> mFirebaseAnalyticsProvider) {
    return new SplashLoading_MembersInjector(mPresenterProvider, mConstantsProvider, mFirebaseAnalyticsProvider);
  }

  @Override
  public void injectMembers(SplashLoading instance) {
    injectMPresenter(instance, mPresenterProvider.get());
    injectMConstants(instance, mConstantsProvider.get());
    // Analytics is assigned last; if an earlier provider throws, this field stays unset.
    injectMFirebaseAnalytics(instance, mFirebaseAnalyticsProvider.get());
  }

  public static void injectMPresenter(SplashLoading instance, SplashLoadingPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMConstants(SplashLoading instance, Constants mConstants) {
    instance.mConstants = mConstants;
  }

  public static void injectMFirebaseAnalytics(SplashLoading instance,
      FirebaseAnalytics mFirebaseAnalytics) {
    // Assigned as given with no null check; a null argument leaves the field null.
    instance.mFirebaseAnalytics = mFirebaseAnalytics;
  }
}
