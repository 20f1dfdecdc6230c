/*
 * Supplies a BonusLevelFragment with its presenter. The stored Provider yields an
 * IBonusLevelPresenter on each injectMembers call, and the static injectPresenter assigns that
 * presenter to the fragment's presenter field.
 */
package com.galmevio.shifu.view.fragment.impl;

import com.galmevio.shifu.presenter.base.IBonusLevelPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BonusLevelFragment_MembersInjector implements MembersInjector<BonusLevelFragment> {
  private final Provider<IBonusLevelPresenter> presenterProvider;

  public BonusLevelFragment_MembersInjector(Provider<IBonusLevelPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BonusLevelFragment> create(
      Provider<IBonusLevelPresenter> presenterProvider) {
    return new BonusLevelFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BonusLevelFragment instance) {
    // Calling this again on the same fragment replaces the presenter with whatever the provider
    // returns next.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(BonusLevelFragment instance,
      IBonusLevelPresenter presenter) {
    instance.presenter = presenter;
  }
}
