/*
 * Assigns the data repository and poster API fields of a UserProfilePresenter from Dagger
 * providers. The presenter's own constructor triggers this through the app component. The
 * providers are stored at construction, and each injectMembers call resolves both and writes them
 * through the static setters.
 */
package com.galmevio.shifu.presenter.impl;

import com.galmevio.shifu.data.net.api.posterAPI.interfaceAPI.APIInterfacePoster;
import com.galmevio.shifu.data.repository.base.IDataRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserProfilePresenter_MembersInjector implements MembersInjector<UserProfilePresenter> {
  private final Provider<APIInterfacePoster> apiPosterObserversProvider;

  private final Provider<IDataRepository> mDataRepositoryProvider;

  public UserProfilePresenter_MembersInjector(
      Provider<APIInterfacePoster> apiPosterObserversProvider,
      Provider<IDataRepository> mDataRepositoryProvider) {
    this.apiPosterObserversProvider = apiPosterObserversProvider;
    this.mDataRepositoryProvider = mDataRepositoryProvider;
  }

  public static MembersInjector<UserProfilePresenter> create(
      Provider<APIInterfacePoster> apiPosterObserversProvider,
      Provider<IDataRepository> mDataRepositoryProvider) {
    return new UserProfilePresenter_MembersInjector(apiPosterObserversProvider, mDataRepositoryProvider);
  }

  /**
   * Makes one get call per provider each time it runs. The poster API is set before the
   * repository, so a throwing get leaves the repository field null.
   */
  @Override
  public void injectMembers(UserProfilePresenter instance) {
    injectApiPosterObservers(instance, apiPosterObserversProvider.get());
    injectMDataRepository(instance, mDataRepositoryProvider.get());
  }

  public static void injectApiPosterObservers(UserProfilePresenter instance,
      APIInterfacePoster apiPosterObservers) {
    instance.apiPosterObservers = apiPosterObservers;
  }

  /**
   * Writes the field directly with no null check, so a null argument leaves the field null.
   */
  public static void injectMDataRepository(UserProfilePresenter instance,
      IDataRepository mDataRepository) {
    instance.mDataRepository = mDataRepository;
  }
}
