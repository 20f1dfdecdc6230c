/*
 * Dagger MembersInjector for RegistrationFragmentPresenter. It holds one Provider per @Inject
 * field, and when injectMembers runs it asks each provider for a value and writes that value
 * straight into the presenter's package-visible field. The static inject methods each set one
 * field, so a component can fill fields without an injector instance; create is a plain factory
 * over the constructor.
 */
package com.galmevio.shifu.presenter.impl;

import com.google.firebase.messaging.FirebaseMessaging;
import com.galmevio.shifu.data.net.api.posterAPI.interfaceAPI.APIInterfacePoster;
import com.galmevio.shifu.data.repository.base.IDataRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegistrationFragmentPresenter_MembersInjector
    implements MembersInjector<RegistrationFragmentPresenter> {
  private final Provider<APIInterfacePoster> apiPosterObserversProvider;

  private final Provider<IDataRepository> mDataRepositoryProvider;

  private final Provider<FirebaseMessaging> mFirebaseMessagingProvider;

  public RegistrationFragmentPresenter_MembersInjector(
      Provider<APIInterfacePoster> apiPosterObserversProvider,
      Provider<IDataRepository> mDataRepositoryProvider,
      Provider<FirebaseMessaging> mFirebaseMessagingProvider) {
    this.apiPosterObserversProvider = apiPosterObserversProvider;
    this.mDataRepositoryProvider = mDataRepositoryProvider;
    this.mFirebaseMessagingProvider = mFirebaseMessagingProvider;
  }

  public static MembersInjector<RegistrationFragmentPresenter> create(
      Provider<APIInterfacePoster> apiPosterObserversProvider,
      Provider<IDataRepository> mDataRepositoryProvider,
      Provider<FirebaseMessaging> mFirebaseMessagingProvider) {
    return new RegistrationFragmentPresenter_MembersInjector(apiPosterObserversProvider, mDataRepositoryProvider, mFirebaseMessagingProvider);
  }

  @Override
  public void injectMembers(RegistrationFragmentPresenter instance) {
    injectApiPosterObservers(instance, apiPosterObserversProvider.get());
    injectMDataRepository(instance, mDataRepositoryProvider.get());
    injectMFirebaseMessaging(instance, mFirebaseMessagingProvider.get());
  }

  /**
   * Writes the field directly, which compiles only because the field has package access and this
   * class sits in the same package.
   */
  public static void injectApiPosterObservers(RegistrationFragmentPresenter instance,
      APIInterfacePoster apiPosterObservers) {
    instance.apiPosterObservers = apiPosterObservers;
  }

  public static void injectMDataRepository(RegistrationFragmentPresenter instance,
      IDataRepository mDataRepository) {
    instance.mDataRepository = mDataRepository;
  }

  public static void injectMFirebaseMessaging(RegistrationFragmentPresenter instance,
      FirebaseMessaging mFirebaseMessaging) {
    instance.mFirebaseMessaging = mFirebaseMessaging;
  }
}
