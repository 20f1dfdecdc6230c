/*
 * Sets the three injected fields of FastOperatorRepository. injectMembers asks each provider for a
 * value and hands it to the matching static setter, which writes the field on the instance
 * directly. The setters can also be called alone with ready values, and create is a static factory
 * that does the same as the constructor.
 */
package com.galmevio.shifu.data.repository.impl;

import com.galmevio.shifu.data.net.api.fastoperator.IFastOperatorApi;
import com.galmevio.shifu.data.preference.IPreferencesManager;
import com.galmevio.shifu.view.utils.constants.Constants;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FastOperatorRepository_MembersInjector implements MembersInjector<FastOperatorRepository> {
  private final Provider<Constants> mConstantsProvider;

  private final Provider<IFastOperatorApi> mFastOperatorApiProvider;

  private final Provider<IPreferencesManager> mPreferencesManagerProvider;

  /**
   * Keeps the providers rather than their values, so nothing is fetched until injectMembers runs.
   */
  public FastOperatorRepository_MembersInjector(Provider<Constants> mConstantsProvider,
      Provider<IFastOperatorApi> mFastOperatorApiProvider,
      Provider<IPreferencesManager> mPreferencesManagerProvider) {
    this.mConstantsProvider = mConstantsProvider;
    this.mFastOperatorApiProvider = mFastOperatorApiProvider;
    this.mPreferencesManagerProvider = mPreferencesManagerProvider;
  }

  public static MembersInjector<FastOperatorRepository> create(
      Provider<Constants> mConstantsProvider, Provider<IFastOperatorApi> mFastOperatorApiProvider,
      Provider<IPreferencesManager> mPreferencesManagerProvider) {
    return new FastOperatorRepository_MembersInjector(mConstantsProvider, mFastOperatorApiProvider, mPreferencesManagerProvider);
  }

  /**
   * Constants is set first, then the API client, then the preferences manager, and each call asks
   * all three providers again.
   */
  @Override
  public void injectMembers(FastOperatorRepository instance) {
    injectMConstants(instance, mConstantsProvider.get());
    injectMFastOperatorApi(instance, mFastOperatorApiProvider.get());
    injectMPreferencesManager(instance, mPreferencesManagerProvider.get());
  }

  public static void injectMConstants(FastOperatorRepository instance, Constants mConstants) {
    instance.mConstants = mConstants;
  }

  public static void injectMFastOperatorApi(FastOperatorRepository instance,
      IFastOperatorApi mFastOperatorApi) {
    instance.mFastOperatorApi = mFastOperatorApi;
  }

  public static void injectMPreferencesManager(FastOperatorRepository instance,
      IPreferencesManager mPreferencesManager) {
    instance.mPreferencesManager = mPreferencesManager;
  }
}
