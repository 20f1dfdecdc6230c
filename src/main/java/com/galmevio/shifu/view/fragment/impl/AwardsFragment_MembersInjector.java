/*
 * Supplies an AwardsFragment with its presenter. Each injectMembers call takes an IAwardsPresenter
 * from the stored Provider and assigns it to the fragment's mPresenter field through the static
 * injectMPresenter.
 */
package com.galmevio.shifu.view.fragment.impl;

import com.galmevio.shifu.presenter.base.IAwardsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AwardsFragment_MembersInjector implements MembersInjector<AwardsFragment> {
  private final Provider<IAwardsPresenter> mPresenterProvider;

  public AwardsFragment_MembersInjector(Provider<IAwardsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AwardsFragment> create(Provider<IAwardsPresenter> mPresenterProvider) {
    return new AwardsFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AwardsFragment instance) {
    // The provider is queried on every call, so sharing of presenters depends only on its scope.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(AwardsFragment instance, IAwardsPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
