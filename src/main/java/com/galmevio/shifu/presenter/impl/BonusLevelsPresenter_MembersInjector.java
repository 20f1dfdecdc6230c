/*
 * Dagger members injector for BonusLevelsPresenter. It holds a single IPreferencesManager provider
 * and, on injectMembers, assigns the provided instance to the presenter's mPreferencesManager
 * field.
 */
package com.galmevio.shifu.presenter.impl;

import com.galmevio.shifu.data.preference.IPreferencesManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BonusLevelsPresenter_MembersInjector implements MembersInjector<BonusLevelsPresenter> {
  private final Provider<IPreferencesManager> mPreferencesManagerProvider;

  public BonusLevelsPresenter_MembersInjector(Provider<IPreferencesManager> mPreferencesManagerProvider) {
    this.mPreferencesManagerProvider = mPreferencesManagerProvider;
  }

  public static MembersInjector<BonusLevelsPresenter> create(Provider<IPreferencesManager> mPreferencesManagerProvider) {
    return new BonusLevelsPresenter_MembersInjector(mPreferencesManagerProvider);
  }

  @Override
  public void injectMembers(BonusLevelsPresenter instance) {
    injectMPreferencesManager(instance, mPreferencesManagerProvider.get());
  }

  /**
   * Writes the field directly, so the presenter field must stay package-visible for this to
   * compile.
   */
  public static void injectMPreferencesManager(
      BonusLevelsPresenter instance, IPreferencesManager mPreferencesManager) {
    instance.mPreferencesManager = mPreferencesManager;
  }
}
