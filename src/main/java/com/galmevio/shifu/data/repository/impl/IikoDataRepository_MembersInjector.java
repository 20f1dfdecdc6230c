/*
 * Assigns the five collaborators an IikoDataRepository uses: the iiko API, the Plazius API,
 * constants, the preferences manager and the Firebase data API. injectMembers pulls one value from
 * each stored provider and passes it to a public static setter that writes the matching field
 * directly. For that reason those repository fields cannot be private.
 */
package com.galmevio.shifu.data.repository.impl;

import com.galmevio.shifu.data.net.api.apiPlazius.interfacePlazius.IPlaziusAPI;
import com.galmevio.shifu.data.net.api.firebaseAPI.IFirebaseDataApi;
import com.galmevio.shifu.data.net.api.iikoAPI.iikoInterface.APIIikoInterface;
import com.galmevio.shifu.data.preference.IPreferencesManager;
import com.galmevio.shifu.view.utils.constants.Constants;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IikoDataRepository_MembersInjector implements MembersInjector<IikoDataRepository> {
  /**
   * Each provider is kept for the injector's lifetime and queried anew on every injection, never
   * at construction.
   */
  private final Provider<APIIikoInterface> mIikoApiProvider;

  private final Provider<IPlaziusAPI> mPlaziusAPIProvider;

  private final Provider<Constants> mConstantsProvider;

  private final Provider<IPreferencesManager> mPreferencesManagerProvider;

  private final Provider<IFirebaseDataApi> mFirebaseDataApiProvider;

  public IikoDataRepository_MembersInjector(
      Provider<APIIikoInterface> mIikoApiProvider,
      Provider<IPlaziusAPI> mPlaziusAPIProvider,
      Provider<Constants> mConstantsProvider,
      Provider<IPreferencesManager> mPreferencesManagerProvider,
      Provider<IFirebaseDataApi> mFirebaseDataApiProvider) {
    this.mIikoApiProvider = mIikoApiProvider;
    this.mPlaziusAPIProvider = mPlaziusAPIProvider;
    this.mConstantsProvider = mConstantsProvider;
    this.mPreferencesManagerProvider = mPreferencesManagerProvider;
    this.mFirebaseDataApiProvider = mFirebaseDataApiProvider;
  }

  /**
   * Static factory equivalent to the constructor. It returns the interface type, so callers depend
   * only on MembersInjector.
   */
  public static MembersInjector<IikoDataRepository> create(
      Provider<APIIikoInterface> mIikoApiProvider,
      Provider<IPlaziusAPI> mPlaziusAPIProvider,
      Provider<Constants> mConstantsProvider,
      Provider<IPreferencesManager> mPreferencesManagerProvider,
      Provider<IFirebaseDataApi> mFirebaseDataApiProvider) {
    return new IikoDataRepository_MembersInjector(mIikoApiProvider, mPlaziusAPIProvider, mConstantsProvider, mPreferencesManagerProvider, mFirebaseDataApiProvider);
  }

  @Override
  public void injectMembers(IikoDataRepository instance) {
    // Fields are set in declaration order. If a provider's get() throws, the fields set before it
    // stay set and the rest keep their previous values.
    injectMIikoApi(instance, mIikoApiProvider.get());
    injectMPlaziusAPI(instance, mPlaziusAPIProvider.get());
    injectMConstants(instance, mConstantsProvider.get());
    injectMPreferencesManager(instance, mPreferencesManagerProvider.get());
    injectMFirebaseDataApi(instance, mFirebaseDataApiProvider.get());
  }

  /**
   * The setters are public and static, so a single field can be filled without a provider. Each
   * one overwrites its field with whatever it receives, null included.
   */
  public static void injectMIikoApi(IikoDataRepository instance, APIIikoInterface mIikoApi) {
    instance.mIikoApi = mIikoApi;
  }

  public static void injectMPlaziusAPI(IikoDataRepository instance, IPlaziusAPI mPlaziusAPI) {
    instance.mPlaziusAPI = mPlaziusAPI;
  }

  public static void injectMConstants(IikoDataRepository instance, Constants mConstants) {
    instance.mConstants = mConstants;
  }

  public static void injectMPreferencesManager(IikoDataRepository instance,
      IPreferencesManager mPreferencesManager) {
    instance.mPreferencesManager = mPreferencesManager;
  }

  public static void injectMFirebaseDataApi(IikoDataRepository instance,
      IFirebaseDataApi mFirebaseDataApi) {
    instance.mFirebaseDataApi = mFirebaseDataApi;
  }
}
