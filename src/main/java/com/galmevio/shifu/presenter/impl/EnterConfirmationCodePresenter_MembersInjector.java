/*
 * Dagger members injector for EnterConfirmationCodePresenter covering only its four @Inject
 * fields: the Poster API, Constants, the data repository and FirebaseMessaging. Preferences and
 * the iiko observers are constructor arguments of the presenter and do not pass through here.
 * injectMembers takes one instance from each provider in that order and writes it into the
 * package-visible field.
 */
package com.galmevio.shifu.presenter.impl;

import com.google.firebase.messaging.FirebaseMessaging;
import com.galmevio.shifu.data.net.api.posterAPI.interfaceAPI.APIInterfacePoster;
import com.galmevio.shifu.data.repository.base.IDataRepository;
import com.galmevio.shifu.view.utils.constants.Constants;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EnterConfirmationCodePresenter_MembersInjector implements MembersInjector<EnterConfirmationCodePresenter> {
  private final Provider<APIInterfacePoster> apiPosterObserversProvider;

  private final Provider<Constants> mConstantsProvider;

  private final Provider<IDataRepository> mDataRepositoryProvider;

  private final Provider<FirebaseMessaging> mFirebaseMessagingProvider;

  public EnterConfirmationCodePresenter_MembersInjector(
      Provider<APIInterfacePoster> apiPosterObserversProvider,
      Provider<Constants> mConstantsProvider,
      Provider<IDataRepository> mDataRepositoryProvider,
      Provider<FirebaseMessaging> mFirebaseMessagingProvider) {
    this.apiPosterObserversProvider = apiPosterObserversProvider;
    this.mConstantsProvider = mConstantsProvider;
    this.mDataRepositoryProvider = mDataRepositoryProvider;
    this.mFirebaseMessagingProvider = mFirebaseMessagingProvider;
  }

  /**
   * Static factory with the same provider order as the constructor.
   */
  public static MembersInjector<EnterConfirmationCodePresenter> create(
      Provider<APIInterfacePoster> apiPosterObserversProvider,
      Provider<Constants> mConstantsProvider,
      Provider<IDataRepository> mDataRepositoryProvider,
      Provider<FirebaseMessaging> mFirebaseMessagingProvider) {
    return new EnterConfirmationCodePresenter_MembersInjector(
        apiPosterObserversProvider, mConstantsProvider, mDataRepositoryProvider, mFirebaseMessagingProvider);
  }

  /**
   * Providers are queried at injection time, one get() each, so every injected presenter gets the
   * instances supplied at that moment.
   */
  @Override
  public void injectMembers(EnterConfirmationCodePresenter instance) {
    injectApiPosterObservers(instance, apiPosterObserversProvider.get());
    injectMConstants(instance, mConstantsProvider.get());
    injectMDataRepository(instance, mDataRepositoryProvider.get());
    injectMFirebaseMessaging(instance, mFirebaseMessagingProvider.get());
  }

  public static void injectApiPosterObservers(
      EnterConfirmationCodePresenter instance, APIInterfacePoster apiPosterObservers) {
    instance.apiPosterObservers = apiPosterObservers;
  }

  public static void injectMConstants(EnterConfirmationCodePresenter instance, Constants mConstants) {
    instance.mConstants = mConstants;
  }

  public static void injectMDataRepository(
      EnterConfirmationCodePresenter instance, IDataRepository mDataRepository) {
    instance.mDataRepository = mDataRepository;
  }

  /**
   * Static setters like this one assign a single field, letting a caller set one dependency
   * without the others.
   */
  public static void injectMFirebaseMessaging(
      EnterConfirmationCodePresenter instance, FirebaseMessaging mFirebaseMessaging) {
    instance.mFirebaseMessaging = mFirebaseMessaging;
  }
}
