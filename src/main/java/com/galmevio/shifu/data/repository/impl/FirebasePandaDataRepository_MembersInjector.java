/*
 * Injects the three fields a FirebasePandaDataRepository inherits by reusing the static setters of
 * FirebaseDataRepository_MembersInjector, which accept it because FirebasePandaDataRepository is a
 * FirebaseDataRepository. Values come from the three providers held here, and create is a factory
 * that does the same as the constructor.
 */
package com.galmevio.shifu.data.repository.impl;

import com.galmevio.shifu.data.net.api.firebaseAPI.admin.IFirebaseAdminApi;
import com.galmevio.shifu.data.preference.IPreferencesManager;
import com.galmevio.shifu.view.utils.constants.Constants;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FirebasePandaDataRepository_MembersInjector implements MembersInjector<FirebasePandaDataRepository> {
  private final Provider<Constants> mConstantsProvider;

  private final Provider<IPreferencesManager> mPreferencesManagerProvider;

  private final Provider<IFirebaseAdminApi> mFirebaseAdminApiProvider;

  /**
   * Keeps providers, so values are fetched only at injection time.
   */
  public FirebasePandaDataRepository_MembersInjector(Provider<Constants> mConstantsProvider,
      Provider<IPreferencesManager> mPreferencesManagerProvider,
      Provider<IFirebaseAdminApi> mFirebaseAdminApiProvider) {
    this.mConstantsProvider = mConstantsProvider;
    this.mPreferencesManagerProvider = mPreferencesManagerProvider;
    this.mFirebaseAdminApiProvider = mFirebaseAdminApiProvider;
  }

  public static MembersInjector<FirebasePandaDataRepository> create(
      Provider<Constants> mConstantsProvider,
      Provider<IPreferencesManager> mPreferencesManagerProvider,
      Provider<IFirebaseAdminApi> mFirebaseAdminApiProvider) {
    return new FirebasePandaDataRepository_MembersInjector(mConstantsProvider, mPreferencesManagerProvider, mFirebaseAdminApiProvider);
  }

  /**
   * Same order as for the parent type (constants, preferences manager, admin API), each taken from
   * its provider again on every call.
   */
  @Override
  public void injectMembers(FirebasePandaDataRepository instance) {
    FirebaseDataRepository_MembersInjector.injectMConstants(instance, mConstantsProvider.get());
    FirebaseDataRepository_MembersInjector.injectMPreferencesManager(instance, mPreferencesManagerProvider.get());
    FirebaseDataRepository_MembersInjector.injectMFirebaseAdminApi(instance, mFirebaseAdminApiProvider.get());
  }
}
