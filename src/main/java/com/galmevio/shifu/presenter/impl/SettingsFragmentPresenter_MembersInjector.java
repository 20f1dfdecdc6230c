/*
 * Fills the two injected fields of a SettingsFragmentPresenter, the poster API and the data
 * repository, from Dagger providers. The providers are stored at construction. Each injectMembers
 * call resolves both and assigns them through the static setters, which can also be used one at a
 * time.
 */
package com.galmevio.shifu.presenter.impl;

import com.galmevio.shifu.data.net.api.posterAPI.interfaceAPI.APIInterfacePoster;
import com.galmevio.shifu.data.repository.base.IDataRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsFragmentPresenter_MembersInjector implements MembersInjector<SettingsFragmentPresenter> {
  private final Provider<APIInterfacePoster> apiPosterObserversProvider;

  private final Provider<IDataRepository> mDataRepositoryProvider;

  public SettingsFragmentPresenter_MembersInjector(
      Provider<APIInterfacePoster> apiPosterObserversProvider,
      Provider<IDataRepository> mDataRepositoryProvider) {
    this.apiPosterObserversProvider = apiPosterObserversProvider;
    this.mDataRepositoryProvider = mDataRepositoryProvider;
  }

  public static MembersInjector<SettingsFragmentPresenter> create(
      Provider<APIInterfacePoster> apiPosterObserversProvider,
      Provider<IDataRepository> mDataRepositoryProvider) {
    return new SettingsFragmentPresenter_MembersInjector(apiPosterObserversProvider, mDataRepositoryProvider);
  }

  /**
   * Calls get on both providers each time it runs. The poster API is assigned before the
   * repository, so if the first get throws, the repository field is left unset.
   */
  @Override
  public void injectMembers(SettingsFragmentPresenter instance) {
    injectApiPosterObservers(instance, apiPosterObserversProvider.get());
    injectMDataRepository(instance, mDataRepositoryProvider.get());
  }

  public static void injectApiPosterObservers(SettingsFragmentPresenter instance,
      APIInterfacePoster apiPosterObservers) {
    instance.apiPosterObservers = apiPosterObservers;
  }

  public static void injectMDataRepository(SettingsFragmentPresenter instance,
      IDataRepository mDataRepository) {
    instance.mDataRepository = mDataRepository;
  }
}
