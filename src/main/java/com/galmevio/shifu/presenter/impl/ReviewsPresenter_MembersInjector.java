/*
 * Fills ReviewsPresenter's review API and preferences manager fields from two Dagger providers.
 * injectMembers takes a value from each provider per call and assigns it through the static
 * per-field setters. Those setters write the presenter's fields directly, so the fields must be
 * visible from this package.
 */
package com.galmevio.shifu.presenter.impl;

import com.galmevio.shifu.data.net.api.firebaseAPI.review.IReviewApi;
import com.galmevio.shifu.data.preference.IPreferencesManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReviewsPresenter_MembersInjector implements MembersInjector<ReviewsPresenter> {
  private final Provider<IReviewApi> mReviewApiProvider;

  private final Provider<IPreferencesManager> mPreferencesManagerProvider;

  public ReviewsPresenter_MembersInjector(Provider<IReviewApi> mReviewApiProvider,
      Provider<IPreferencesManager> mPreferencesManagerProvider) {
    this.mReviewApiProvider = mReviewApiProvider;
    this.mPreferencesManagerProvider = mPreferencesManagerProvider;
  }

  public static MembersInjector<ReviewsPresenter> create(Provider<IReviewApi> mReviewApiProvider,
      Provider<IPreferencesManager> mPreferencesManagerProvider) {
    return new ReviewsPresenter_MembersInjector(mReviewApiProvider, mPreferencesManagerProvider);
  }

  @Override
  public void injectMembers(ReviewsPresenter instance) {
    injectMReviewApi(instance, mReviewApiProvider.get());
    injectMPreferencesManager(instance, mPreferencesManagerProvider.get());
  }

  public static void injectMReviewApi(ReviewsPresenter instance, IReviewApi mReviewApi) {
    instance.mReviewApi = mReviewApi;
  }

  public static void injectMPreferencesManager(ReviewsPresenter instance,
      IPreferencesManager mPreferencesManager) {
    instance.mPreferencesManager = mPreferencesManager;
  }
}
