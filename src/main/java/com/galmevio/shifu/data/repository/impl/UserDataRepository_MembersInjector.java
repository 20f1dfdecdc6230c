/*
 * Fills a UserDataRepository's Plazius API, constants and preferences manager fields, each from
 * its own provider. It does this through public static setters that assign the fields directly.
 */
package com.galmevio.shifu.data.repository.impl;

import com.galmevio.shifu.data.net.api.apiPlazius.interfacePlazius.IPlaziusAPI;
import com.galmevio.shifu.data.preference.IPreferencesManager;
import com.galmevio.shifu.view.utils.constants.Constants;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserDataRepository_MembersInjector implements MembersInjector<UserDataRepository> {
  /**
   * Providers are resolved on every injectMembers call, not at construction, so each injection
   * takes whatever the provider returns at that moment.
   */
  private final Provider<IPlaziusAPI> plaziusAPIProvider;

  private final Provider<Constants> mConstantsProvider;

  private final Provider<IPreferencesManager> mPreferencesManagerProvider;

  public UserDataRepository_MembersInjector(Provider<IPlaziusAPI> plaziusAPIProvider,
      Provider<Constants> mConstantsProvider,
      Provider<IPreferencesManager> mPreferencesManagerProvider) {
    this.plaziusAPIProvider = plaziusAPIProvider;
    this.mConstantsProvider = mConstantsProvider;
    this.mPreferencesManagerProvider = mPreferencesManagerProvider;
  }

  public static MembersInjector<UserDataRepository> create(
      Provider<IPlaziusAPI> plaziusAPIProvider, Provider<Constants> mConstantsProvider,
      Provider<IPreferencesManager> mPreferencesManagerProvider) {
    return new UserDataRepository_MembersInjector(plaziusAPIProvider, mConstantsProvider, mPreferencesManagerProvider);
  }

  @Override
  public void injectMembers(UserDataRepository instance) {
    // The Plazius API is set first, then constants, then preferences. A throwing provider leaves
    // the earlier fields set. Nothing here reads the fields, so the order matters only when a
    // provider fails partway.
    injectPlaziusAPI(instance, plaziusAPIProvider.get());
    injectMConstants(instance, mConstantsProvider.get());
    injectMPreferencesManager(instance, mPreferencesManagerProvider.get());
  }

  /**
   * Direct field writes with no checks. Each setter can be called alone to swap one collaborator,
   * for example a stub API, on an existing repository.
   */
  public static void injectPlaziusAPI(UserDataRepository instance, IPlaziusAPI plaziusAPI) {
    instance.plaziusAPI = plaziusAPI;
  }

  public static void injectMConstants(UserDataRepository instance, Constants mConstants) {
    instance.mConstants = mConstants;
  }

  public static void injectMPreferencesManager(UserDataRepository instance,
      IPreferencesManager mPreferencesManager) {
    instance.mPreferencesManager = mPreferencesManager;
  }
}
