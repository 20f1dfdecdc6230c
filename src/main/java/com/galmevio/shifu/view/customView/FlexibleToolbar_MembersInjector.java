/*
 * Fills FlexibleToolbar's two injected fields from providers. injectMembers asks each provider for
 * a value and assigns Constants first, then the preferences manager. The static inject methods set
 * one field each and are also what injectMembers uses.
 */
package com.galmevio.shifu.view.customView;

import com.galmevio.shifu.data.preference.IPreferencesManager;
import com.galmevio.shifu.view.utils.constants.Constants;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FlexibleToolbar_MembersInjector implements MembersInjector<FlexibleToolbar> {
  /**
   * The providers are fixed at construction and consulted again on every injectMembers call.
   */
  private final Provider<Constants> mConstantsProvider;

  private final Provider<IPreferencesManager> mPreferencesManagerProvider;

  public FlexibleToolbar_MembersInjector(Provider<Constants> mConstantsProvider,
      Provider<IPreferencesManager> mPreferencesManagerProvider) {
    this.mConstantsProvider = mConstantsProvider;
    this.mPreferencesManagerProvider = mPreferencesManagerProvider;
  }

  public static MembersInjector<FlexibleToolbar> create(
      Provider<Constants> mConstantsProvider,
      Provider<IPreferencesManager> mPreferencesManagerProvider) {
    return new FlexibleToolbar_MembersInjector(mConstantsProvider, mPreferencesManagerProvider);
  }

  @Override
  public void injectMembers(FlexibleToolbar instance) {
    // Both fields are package-visible on FlexibleToolbar, so they are assigned directly without
    // setters.
    injectMConstants(instance, mConstantsProvider.get());
    injectMPreferencesManager(instance, mPreferencesManagerProvider.get());
  }

  public static void injectMConstants(FlexibleToolbar instance, Constants mConstants) {
    instance.mConstants = mConstants;
  }

  public static void injectMPreferencesManager(FlexibleToolbar instance,
      IPreferencesManager mPreferencesManager) {
    instance.mPreferencesManager = mPreferencesManager;
  }
}
