/*
 * Fills three dependency fields of a UserProfileFragment from stored providers. injectMembers
 * fetches a preferences manager, constants and a presenter, with one get per provider per call,
 * and writes each through its static setter in that order. The constructor and create only keep
 * the providers, so no dependency is obtained before injection.
 */
package com.galmevio.shifu.view.fragment.impl;

import com.galmevio.shifu.data.preference.IPreferencesManager;
import com.galmevio.shifu.presenter.impl.UserProfilePresenter;
import com.galmevio.shifu.view.utils.constants.Constants;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserProfileFragment_MembersInjector implements MembersInjector<UserProfileFragment> {
  private final Provider<IPreferencesManager> mPreferencesManagerProvider;

  private final Provider<Constants> mConstantsProvider;

  private final Provider<UserProfilePresenter> mPresenterProvider;

  public UserProfileFragment_MembersInjector(
      Provider<IPreferencesManager> mPreferencesManagerProvider,
      Provider<Constants> mConstantsProvider,
      Provider<UserProfilePresenter> mPresenterProvider) {
    this.mPreferencesManagerProvider = mPreferencesManagerProvider;
    this.mConstantsProvider = mConstantsProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<UserProfileFragment> create(
      Provider<IPreferencesManager> mPreferencesManagerProvider,
      Provider<Constants> mConstantsProvider,
      Provider<UserProfilePresenter> mPresenterProvider) {
    return new UserProfileFragment_MembersInjector(mPreferencesManagerProvider, mConstantsProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(UserProfileFragment instance) {
    // If this provider throws, the sequence stops and the constants and presenter fields stay
    // unassigned on this instance.
    injectMPreferencesManager(instance, mPreferencesManagerProvider.get());
    injectMConstants(instance, mConstantsProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPreferencesManager(UserProfileFragment instance,
      IPreferencesManager mPreferencesManager) {
    instance.mPreferencesManager = mPreferencesManager;
  }

  public static void injectMConstants(UserProfileFragment instance, Constants mConstants) {
    instance.mConstants = mConstants;
  }

  public static void injectMPresenter(UserProfileFragment instance,
      UserProfilePresenter mPresenter) {
    // A direct field write, so the field must be accessible from this package. The presenter is
    // assigned last, after the preferences manager and constants are set.
    instance.mPresenter = mPresenter;
  }
}
