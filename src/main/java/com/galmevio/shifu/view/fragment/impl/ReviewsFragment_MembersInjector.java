/*
 * Sets the presenter field of ReviewsFragment from its provider, calling get once each time
 * injectMembers runs. The static injectMPresenter writes the field directly, so the field must be
 * visible within this package. create is a factory that does the same as the constructor.
 */
package com.galmevio.shifu.view.fragment.impl;

import com.galmevio.shifu.presenter.base.IReviewsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReviewsFragment_MembersInjector implements MembersInjector<ReviewsFragment> {
  private final Provider<IReviewsPresenter> mPresenterProvider;

  public ReviewsFragment_MembersInjector(Provider<IReviewsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ReviewsFragment> create(
      Provider<IReviewsPresenter> mPresenterProvider) {
    return new ReviewsFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ReviewsFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(ReviewsFragment instance, IReviewsPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
