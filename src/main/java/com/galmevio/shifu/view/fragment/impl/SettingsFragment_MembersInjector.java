/*
 * Fills four dependency fields of a SettingsFragment from providers supplied at construction. The
 * create factory and the constructor only store the providers, so nothing is fetched until
 * injectMembers runs. injectMembers calls get once on each provider and passes each value to a
 * static setter, which writes the matching field directly. The static setters can also be called
 * alone to assign a single field without building an injector.
 */
package com.galmevio.shifu.view.fragment.impl;

import com.galmevio.shifu.Singleton.ProductListSingleton;
import com.galmevio.shifu.data.preference.IPreferencesManager;
import com.galmevio.shifu.presenter.impl.SettingsFragmentPresenter;
import com.galmevio.shifu.view.utils.constants.Constants;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
  /**
   * Each provider is kept rather than its value, so every injectMembers call asks it again.
   * Whether that returns a fresh or a shared object depends on how the provider was built.
   */
  private final Provider<SettingsFragmentPresenter> mSettingsFragmentPresenterProvider;

  private final Provider<Constants> mConstantsProvider;

  private final Provider<IPreferencesManager> mPreferencesManagerProvider;

  private final Provider<ProductListSingleton> mProductListSingletonProvider;

  public SettingsFragment_MembersInjector(
      Provider<SettingsFragmentPresenter> mSettingsFragmentPresenterProvider,
      Provider<Constants> mConstantsProvider,
      Provider<IPreferencesManager> mPreferencesManagerProvider,
      Provider<ProductListSingleton> mProductListSingletonProvider) {
    this.mSettingsFragmentPresenterProvider = mSettingsFragmentPresenterProvider;
    this.mConstantsProvider = mConstantsProvider;
    this.mPreferencesManagerProvider = mPreferencesManagerProvider;
    this.mProductListSingletonProvider = mProductListSingletonProvider;
  }

  public static MembersInjector<SettingsFragment> create(
      Provider<SettingsFragmentPresenter> mSettingsFragmentPresenterProvider,
      Provider<Constants> mConstantsProvider,
      Provider<IPreferencesManager> mPreferencesManagerProvider,
      Provider<ProductListSingleton> mProductListSingletonProvider) {
    return new SettingsFragment_MembersInjector(mSettingsFragmentPresenterProvider, mConstantsProvider, mPreferencesManagerProvider, mProductListSingletonProvider);
  }

  @Override
  public void injectMembers(SettingsFragment instance) {
    // Fields are assigned in this fixed order: presenter, constants, preferences manager, product
    // list. If a provider throws, the fields after it stay unset on that instance.
    injectMSettingsFragmentPresenter(instance, mSettingsFragmentPresenterProvider.get());
    injectMConstants(instance, mConstantsProvider.get());
    injectMPreferencesManager(instance, mPreferencesManagerProvider.get());
    injectMProductListSingleton(instance, mProductListSingletonProvider.get());
  }

  public static void injectMSettingsFragmentPresenter(SettingsFragment instance,
      SettingsFragmentPresenter mSettingsFragmentPresenter) {
    // This writes the field directly, so the field must be visible from this package. There is no
    // null check, so a null argument just leaves the field null.
    instance.mSettingsFragmentPresenter = mSettingsFragmentPresenter;
  }

  public static void injectMConstants(SettingsFragment instance, Constants mConstants) {
    instance.mConstants = mConstants;
  }

  public static void injectMPreferencesManager(SettingsFragment instance,
      IPreferencesManager mPreferencesManager) {
    instance.mPreferencesManager = mPreferencesManager;
  }

  public static void injectMProductListSingleton(SettingsFragment instance,
      ProductListSingleton mProductListSingleton) {
    instance.mProductListSingleton = mProductListSingleton;
  }
}
