/*
 * Supplies a BonusLevelsFragment2 with its presenter. Each injectMembers call fetches an
 * IBonusLevelsPresenter from the stored Provider and writes it into the fragment's presenter field
 * through the static injectPresenter.
 */
package com.galmevio.shifu.view.fragment.impl;

import com.galmevio.shifu.presenter.base.IBonusLevelsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BonusLevelsFragment2_MembersInjector implements MembersInjector<BonusLevelsFragment2> {
  private final Provider<IBonusLevelsPresenter> presenterProvider;

  public BonusLevelsFragment2_MembersInjector(
      Provider<IBonusLevelsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BonusLevelsFragment2> create(
      Provider<IBonusLevelsPresenter> presenterProvider) {
    return new BonusLevelsFragment2_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BonusLevelsFragment2 instance) {
    // The provider is asked on every call, so its scope alone decides whether fragments share one
    // presenter.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(BonusLevelsFragment2 instance,
      IBonusLevelsPresenter presenter) {
    instance.presenter = presenter;
  }
}
