/*
 * Fills a PosterDataRepository's constants, Poster API and preferences manager fields.
 * injectMembers resolves each stored provider once per call and hands the value to a static setter
 * that assigns the field directly. Because of that, the setters can also be called alone to
 * replace one field.
 */
package com.galmevio.shifu.data.repository.impl;

import com.galmevio.shifu.data.net.api.posterAPI.interfaceAPI.APIInterfacePoster;
import com.galmevio.shifu.data.preference.IPreferencesManager;
import com.galmevio.shifu.view.utils.constants.Constants;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PosterDataRepository_MembersInjector implements MembersInjector<PosterDataRepository> {
  private final Provider<Constants> mConstantsProvider;

  /**
   * Provider for the Poster API client. Its get() runs on each injection, so the provider's scope
   * decides whether repositories share one client.
   */
  private final Provider<APIInterfacePoster> mPosterApiProvider;

  private final Provider<IPreferencesManager> mPreferencesManagerProvider;

  public PosterDataRepository_MembersInjector(
      Provider<Constants> mConstantsProvider,
      Provider<APIInterfacePoster> mPosterApiProvider,
      Provider<IPreferencesManager> mPreferencesManagerProvider) {
    this.mConstantsProvider = mConstantsProvider;
    this.mPosterApiProvider = mPosterApiProvider;
    this.mPreferencesManagerProvider = mPreferencesManagerProvider;
  }

  public static MembersInjector<PosterDataRepository> create(
      Provider<Constants> mConstantsProvider,
      Provider<APIInterfacePoster> mPosterApiProvider,
      Provider<IPreferencesManager> mPreferencesManagerProvider) {
    return new PosterDataRepository_MembersInjector(mConstantsProvider, mPosterApiProvider, mPreferencesManagerProvider);
  }

  @Override
  public void injectMembers(PosterDataRepository instance) {
    // Order is constants, then Poster API, then preferences. A failing get() stops the sequence
    // with the earlier fields already set.
    injectMConstants(instance, mConstantsProvider.get());
    injectMPosterApi(instance, mPosterApiProvider.get());
    injectMPreferencesManager(instance, mPreferencesManagerProvider.get());
  }

  public static void injectMConstants(PosterDataRepository instance, Constants mConstants) {
    instance.mConstants = mConstants;
  }

  /**
   * Plain overwrite with no null check, so passing null clears the repository's API reference.
   */
  public static void injectMPosterApi(PosterDataRepository instance, APIInterfacePoster mPosterApi) {
    instance.mPosterApi = mPosterApi;
  }

  public static void injectMPreferencesManager(PosterDataRepository instance,
      IPreferencesManager mPreferencesManager) {
    instance.mPreferencesManager = mPreferencesManager;
  }
}
