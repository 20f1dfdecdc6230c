/*
 * Sets MyOrdersPresenter's two @Inject fields from providers: the constructor or the static create
 * factory captures the providers, and injectMembers calls get on each and assigns the result
 * straight to the field. Direct assignment works only because those fields are not private and
 * both classes share a package.
 */
package com.galmevio.shifu.presenter.impl;

import com.galmevio.shifu.data.net.api.posterAPI.interfaceAPI.APIInterfacePoster;
import com.galmevio.shifu.data.repository.base.IDataRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyOrdersPresenter_MembersInjector implements MembersInjector<MyOrdersPresenter> {
  private final Provider<APIInterfacePoster> mApiPosterObserversProvider;

  private final Provider<IDataRepository> mDataRepositoryProvider;

  public MyOrdersPresenter_MembersInjector(Provider<APIInterfacePoster> mApiPosterObserversProvider,
      Provider<IDataRepository> mDataRepositoryProvider) {
    this.mApiPosterObserversProvider = mApiPosterObserversProvider;
    this.mDataRepositoryProvider = mDataRepositoryProvider;
  }

  public static MembersInjector<MyOrdersPresenter> create(
      Provider<APIInterfacePoster> mApiPosterObserversProvider,
      Provider<IDataRepository> mDataRepositoryProvider) {
    return new MyOrdersPresenter_MembersInjector(mApiPosterObserversProvider, mDataRepositoryProvider);
  }

  @Override
  public void injectMembers(MyOrdersPresenter instance) {
    // The poster API is set before the repository; each injectMembers call asks the providers
    // again, so whether instances are shared depends on their bindings.
    injectMApiPosterObservers(instance, mApiPosterObserversProvider.get());
    injectMDataRepository(instance, mDataRepositoryProvider.get());
  }

  public static void injectMApiPosterObservers(MyOrdersPresenter instance,
      APIInterfacePoster mApiPosterObservers) {
    instance.mApiPosterObservers = mApiPosterObservers;
  }

  public static void injectMDataRepository(MyOrdersPresenter instance,
      IDataRepository mDataRepository) {
    instance.mDataRepository = mDataRepository;
  }
}
