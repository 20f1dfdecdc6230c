/*
 * Sets the three injected fields of FirebaseDataRepository: the constants, the preferences manager
 * and the Firebase admin API. injectMembers takes one value from each provider and passes it to a
 * static setter that writes the field directly. The setters are public and static, so other
 * injectors can reuse them, as FirebasePandaDataRepository_MembersInjector does.
 */
package com.galmevio.shifu.data.repository.impl;

import com.galmevio.shifu.data.net.api.firebaseAPI.admin.IFirebaseAdminApi;
import com.galmevio.shifu.data.preference.IPreferencesManager;
import com.galmevio.shifu.view.utils.constants.Constants;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FirebaseDataRepository_MembersInjector implements MembersInjector<FirebaseDataRepository> {
  private final Provider<Constants> mConstantsProvider;

  private final Provider<IPreferencesManager> mPreferencesManagerProvider;

  private final Provider<IFirebaseAdminApi> mFirebaseAdminApiProvider;

  /**
   * Stores providers rather than values, so nothing is fetched until injectMembers runs.
   */
  public FirebaseDataRepository_MembersInjector(Provider<Constants> mConstantsProvider,
      Provider<IPreferencesManager> mPreferencesManagerProvider,
      Provider<IFirebaseAdminApi> mFirebaseAdminApiProvider) {
    this.mConstantsProvider = mConstantsProvider;
    this.mPreferencesManagerProvider = mPreferencesManagerProvider;
    this.mFirebaseAdminApiProvider = mFirebaseAdminApiProvider;
  }

  public static MembersInjector<FirebaseDataRepository> create(
      Provider<Constants> mConstantsProvider,
      Provider<IPreferencesManager> mPreferencesManagerProvider,
      Provider<IFirebaseAdminApi> mFirebaseAdminApiProvider) {
    return new FirebaseDataRepository_MembersInjector(mConstantsProvider, mPreferencesManagerProvider, mFirebaseAdminApiProvider);
  }

  /**
   * Fields are set in the order constants, preferences, admin API, and each call asks the
   * providers again.
   */
  @Override
  public void injectMembers(FirebaseDataRepository instance) {
    injectMConstants(instance, mConstantsProvider.get());
    injectMPreferencesManager(instance, mPreferencesManagerProvider.get());
    injectMFirebaseAdminApi(instance, mFirebaseAdminApiProvider.get());
  }

  /**
   * Writes the field directly, so that field must be visible from this package.
   */
  public static void injectMConstants(FirebaseDataRepository instance, Constants mConstants) {
    instance.mConstants = mConstants;
  }

  public static void injectMPreferencesManager(FirebaseDataRepository instance,
      IPreferencesManager mPreferencesManager) {
    instance.mPreferencesManager = mPreferencesManager;
  }

  public static void injectMFirebaseAdminApi(FirebaseDataRepository instance,
      IFirebaseAdminApi mFirebaseAdminApi) {
    instance.mFirebaseAdminApi = mFirebaseAdminApi;
  }
}
