/*
 * Assigns AboutUsFragmentPresenter's three injected fields from Dagger providers. injectMembers
 * asks each provider for an instance in the order context, constants, analytics and writes it
 * straight into the package-visible field. The static inject methods set one field each and can be
 * called on their own.
 */
package com.galmevio.shifu.presenter.impl;

import android.content.Context;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.galmevio.shifu.view.utils.constants.Constants;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AboutUsFragmentPresenter_MembersInjector implements MembersInjector<AboutUsFragmentPresenter> {
  private final Provider<Context> mContextProvider;

  private final Provider<Constants> mConstantsProvider;

  private final Provider<GoogleAnalytics> mGoogleAnalyticsProvider;

  public AboutUsFragmentPresenter_MembersInjector(Provider<Context> mContextProvider,
      Provider<Constants> mConstantsProvider, Provider<GoogleAnalytics> mGoogleAnalyticsProvider) {
    this.mContextProvider = mContextProvider;
    this.mConstantsProvider = mConstantsProvider;
    this.mGoogleAnalyticsProvider = mGoogleAnalyticsProvider;
  }

  /**
   * Static factory equivalent to the constructor, taking the providers in the same order.
   */
  public static MembersInjector<AboutUsFragmentPresenter> create(Provider<Context> mContextProvider,
      Provider<Constants> mConstantsProvider, Provider<GoogleAnalytics> mGoogleAnalyticsProvider) {
    return new AboutUsFragmentPresenter_MembersInjector(
        mContextProvider, mConstantsProvider, mGoogleAnalyticsProvider);
  }

  /**
   * Each get() runs at injection time, not when this injector is built, so every injected
   * presenter receives what the providers supply at that moment.
   */
  @Override
  public void injectMembers(AboutUsFragmentPresenter instance) {
    injectMContext(instance, mContextProvider.get());
    injectMConstants(instance, mConstantsProvider.get());
    injectMGoogleAnalytics(instance, mGoogleAnalyticsProvider.get());
  }

  public static void injectMContext(AboutUsFragmentPresenter instance, Context mContext) {
    instance.mContext = mContext;
  }

  public static void injectMConstants(AboutUsFragmentPresenter instance, Constants mConstants) {
    instance.mConstants = mConstants;
  }

  public static void injectMGoogleAnalytics(
      AboutUsFragmentPresenter instance, GoogleAnalytics mGoogleAnalytics) {
    instance.mGoogleAnalytics = mGoogleAnalytics;
  }
}
