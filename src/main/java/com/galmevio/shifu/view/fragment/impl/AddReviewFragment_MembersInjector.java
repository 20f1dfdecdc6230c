/*
 * Supplies an AddReviewFragment with its presenter. The injector holds a Provider, and each
 * injectMembers call takes an IAddReviewPresenter from it and stores that presenter in the
 * fragment's mPresenter field through the static injectMPresenter.
 */
package com.galmevio.shifu.view.fragment.impl;

import com.galmevio.shifu.presenter.base.IAddReviewPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddReviewFragment_MembersInjector implements MembersInjector<AddReviewFragment> {
  private final Provider<IAddReviewPresenter> mPresenterProvider;

  public AddReviewFragment_MembersInjector(Provider<IAddReviewPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AddReviewFragment> create(
      Provider<IAddReviewPresenter> mPresenterProvider) {
    return new AddReviewFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AddReviewFragment instance) {
    // get() runs on every call, so the provider's scoping alone decides whether separate fragments
    // end up sharing one presenter.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(AddReviewFragment instance,
      IAddReviewPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
