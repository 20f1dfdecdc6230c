/*
 * Dagger members injector that fills the five @Inject fields of ProductDetailsActivity. It holds
 * one Provider per field, and injectMembers takes an instance from each and assigns it through the
 * matching static inject method. Because these methods assign the fields directly, the fields must
 * stay non-private and this class must stay in the activity's package.
 */
package com.galmevio.shifu.view.activity.impl;

import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.galmevio.shifu.data.preference.IPreferencesManager;
import com.galmevio.shifu.presenter.impl.ProductDetailsPresenter;
import com.galmevio.shifu.view.utils.constants.Constants;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductDetailsActivity_MembersInjector implements MembersInjector<ProductDetailsActivity> {
    private final Provider<ProductDetailsPresenter> mPresenterProvider;

    private final Provider<Constants> mConstantsProvider;

    private final Provider<IPreferencesManager> mPreferencesManagerProvider;

    private final Provider<GoogleAnalytics> mGoogleAnalyticsProvider;

    private final Provider<AppEventsLogger> mAppEventsLoggerProvider;

    /**
     * The providers are only stored here. Instances are taken on each injectMembers call, so each
     * provider's get() decides whether activities share an instance.
     */
    public ProductDetailsActivity_MembersInjector(
            Provider<ProductDetailsPresenter> mPresenterProvider,
            Provider<Constants> mConstantsProvider,
            Provider<IPreferencesManager> mPreferencesManagerProvider,
            Provider<GoogleAnalytics> mGoogleAnalyticsProvider,
            Provider<AppEventsLogger> mAppEventsLoggerProvider) {
        this.mPresenterProvider = mPresenterProvider;
        this.mConstantsProvider = mConstantsProvider;
        this.mPreferencesManagerProvider = mPreferencesManagerProvider;
        this.mGoogleAnalyticsProvider = mGoogleAnalyticsProvider;
        this.mAppEventsLoggerProvider = mAppEventsLoggerProvider;
    }

    /**
     * Static factory that does the same as calling the constructor.
     */
    public static MembersInjector<ProductDetailsActivity> create(
            Provider<ProductDetailsPresenter> mPresenterProvider,
            Provider<Constants> mConstantsProvider,
            Provider<IPreferencesManager> mPreferencesManagerProvider,
            Provider<GoogleAnalytics> mGoogleAnalyticsProvider,
            Provider<AppEventsLogger> mAppEventsLoggerProvider) {
        return new ProductDetailsActivity_MembersInjector(
                mPresenterProvider,
                mConstantsProvider,
                mPreferencesManagerProvider,
                mGoogleAnalyticsProvider,
                mAppEventsLoggerProvider);
    }

    @Override
    public void injectMembers(ProductDetailsActivity instance) {
        // Fields are assigned in this order: presenter, constants, preferences manager, Google
        // Analytics, app events logger. If a provider throws, injection stops and the fields after
        // it keep their old values.
        injectMPresenter(instance, mPresenterProvider.get());
        injectMConstants(instance, mConstantsProvider.get());
        injectMPreferencesManager(instance, mPreferencesManagerProvider.get());
        injectMGoogleAnalytics(instance, mGoogleAnalyticsProvider.get());
        injectMAppEventsLogger(instance, mAppEventsLoggerProvider.get());
    }

    /**
     * These static setters let a component set a single field without building an injector; each
     * one overwrites any earlier value.
     */
    public static void injectMPresenter(ProductDetailsActivity instance, ProductDetailsPresenter mPresenter) {
        instance.mPresenter = mPresenter;
    }

    public static void injectMConstants(ProductDetailsActivity instance, Constants mConstants) {
        instance.mConstants = mConstants;
    }

    public static void injectMPreferencesManager(
            ProductDetailsActivity instance, IPreferencesManager mPreferencesManager) {
        instance.mPreferencesManager = mPreferencesManager;
    }

    public static void injectMGoogleAnalytics(
            ProductDetailsActivity instance, GoogleAnalytics mGoogleAnalytics) {
        instance.mGoogleAnalytics = mGoogleAnalytics;
    }

    public static void injectMAppEventsLogger(
            ProductDetailsActivity instance, AppEventsLogger mAppEventsLogger) {
        instance.mAppEventsLogger = mAppEventsLogger;
    }
}
