/*
 * Fills a FrontPadDataRepository's injected fields from three providers. Instead of declaring its
 * own setters, it reuses the static setters of FirebaseDataRepository_MembersInjector, so the
 * constants, preferences manager and Firebase admin API land in the fields those setters write.
 */
package com.galmevio.shifu.data.repository.impl;

import com.galmevio.shifu.data.net.api.firebaseAPI.admin.IFirebaseAdminApi;
import com.galmevio.shifu.data.preference.IPreferencesManager;
import com.galmevio.shifu.view.utils.constants.Constants;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FrontPadDataRepository_MembersInjector implements MembersInjector<FrontPadDataRepository> {
  /**
   * Providers are stored, not resolved here. get() runs on every injectMembers call, so whether
   * two repositories share one object depends on how each provider is scoped.
   */
  private final Provider<Constants> mConstantsProvider;

  private final Provider<IPreferencesManager> mPreferencesManagerProvider;

  private final Provider<IFirebaseAdminApi> mFirebaseAdminApiProvider;

  public FrontPadDataRepository_MembersInjector(
      Provider<Constants> mConstantsProvider,
      Provider<IPreferencesManager> mPreferencesManagerProvider,
      Provider<IFirebaseAdminApi> mFirebaseAdminApiProvider) {
    this.mConstantsProvider = mConstantsProvider;
    this.mPreferencesManagerProvider = mPreferencesManagerProvider;
    this.mFirebaseAdminApiProvider = mFirebaseAdminApiProvider;
  }

  public static MembersInjector<FrontPadDataRepository> create(
      Provider<Constants> mConstantsProvider,
      Provider<IPreferencesManager> mPreferencesManagerProvider,
      Provider<IFirebaseAdminApi> mFirebaseAdminApiProvider) {
    return new FrontPadDataRepository_MembersInjector(
        mConstantsProvider, mPreferencesManagerProvider, mFirebaseAdminApiProvider);
  }

  @Override
  public void injectMembers(FrontPadDataRepository instance) {
    // Values are fetched and assigned one by one in this order. A provider whose get() throws
    // leaves the earlier fields set and the later ones untouched.
    FirebaseDataRepository_MembersInjector.injectMConstants(instance, mConstantsProvider.get());
    FirebaseDataRepository_MembersInjector.injectMPreferencesManager(
        instance, mPreferencesManagerProvider.get());
    FirebaseDataRepository_MembersInjector.injectMFirebaseAdminApi(
        instance, mFirebaseAdminApiProvider.get());
  }
}
