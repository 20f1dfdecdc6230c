/*
 * Copies five dependencies from Dagger providers into the fields of a
 * SendConfirmationCodePresenter. A component builds the injector once, through create or the
 * constructor, and the injector keeps the five providers. Each injectMembers call then asks every
 * provider for a value and passes it to the matching static setter, which writes the presenter
 * field directly. The setters can also be called on their own to fill a single field. The
 * presenter's fields are assigned straight from this class, so they cannot be private.
 */
package com.galmevio.shifu.presenter.impl;

import com.google.firebase.messaging.FirebaseMessaging;
import com.galmevio.shifu.data.net.api.posterAPI.interfaceAPI.APIInterfacePoster;
import com.galmevio.shifu.data.preference.IPreferencesManager;
import com.galmevio.shifu.data.repository.base.IDataRepository;
import com.galmevio.shifu.view.utils.constants.Constants;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SendConfirmationCodePresenter_MembersInjector implements MembersInjector<SendConfirmationCodePresenter> {
  private final Provider<APIInterfacePoster> apiPosterObserversProvider;

  private final Provider<Constants> mConstantsProvider;

  private final Provider<IDataRepository> mDataRepositoryProvider;

  private final Provider<FirebaseMessaging> mFirebaseMessagingProvider;

  private final Provider<IPreferencesManager> mPreferencesManagerProvider;

  public SendConfirmationCodePresenter_MembersInjector(
      Provider<APIInterfacePoster> apiPosterObserversProvider,
      Provider<Constants> mConstantsProvider,
      Provider<IDataRepository> mDataRepositoryProvider,
      Provider<FirebaseMessaging> mFirebaseMessagingProvider,
      Provider<IPreferencesManager> mPreferencesManagerProvider) {
    this.apiPosterObserversProvider = apiPosterObserversProvider;
    this.mConstantsProvider = mConstantsProvider;
    this.mDataRepositoryProvider = mDataRepositoryProvider;
    this.mFirebaseMessagingProvider = mFirebaseMessagingProvider;
    this.mPreferencesManagerProvider = mPreferencesManagerProvider;
  }

  /**
   * Static factory that does the same as the constructor. It stores the providers without calling
   * get, so nothing is resolved until injectMembers runs.
   */
  public static MembersInjector<SendConfirmationCodePresenter> create(
      Provider<APIInterfacePoster> apiPosterObserversProvider,
      Provider<Constants> mConstantsProvider,
      Provider<IDataRepository> mDataRepositoryProvider,
      Provider<FirebaseMessaging> mFirebaseMessagingProvider,
      Provider<IPreferencesManager> mPreferencesManagerProvider) {
    return new SendConfirmationCodePresenter_MembersInjector(apiPosterObserversProvider, mConstantsProvider, mDataRepositoryProvider, mFirebaseMessagingProvider, mPreferencesManagerProvider);
  }

  /**
   * Resolves the providers in a fixed order: poster API, constants, repository, Firebase
   * messaging, preferences. Each call makes a fresh get on every provider, so whether the
   * instances are shared depends on how each provider is bound. If one get throws, the fields
   * after it stay unassigned.
   */
  @Override
  public void injectMembers(SendConfirmationCodePresenter instance) {
    injectApiPosterObservers(instance, apiPosterObserversProvider.get());
    injectMConstants(instance, mConstantsProvider.get());
    injectMDataRepository(instance, mDataRepositoryProvider.get());
    injectMFirebaseMessaging(instance, mFirebaseMessagingProvider.get());
    injectMPreferencesManager(instance, mPreferencesManagerProvider.get());
  }

  /**
   * Writes the field with no null check, so passing null leaves the presenter's field null.
   */
  public static void injectApiPosterObservers(SendConfirmationCodePresenter instance,
      APIInterfacePoster apiPosterObservers) {
    instance.apiPosterObservers = apiPosterObservers;
  }

  public static void injectMConstants(SendConfirmationCodePresenter instance, Constants mConstants) {
    instance.mConstants = mConstants;
  }

  public static void injectMDataRepository(SendConfirmationCodePresenter instance,
      IDataRepository mDataRepository) {
    instance.mDataRepository = mDataRepository;
  }

  public static void injectMFirebaseMessaging(SendConfirmationCodePresenter instance,
      FirebaseMessaging mFirebaseMessaging) {
    instance.mFirebaseMessaging = mFirebaseMessaging;
  }

  public static void injectMPreferencesManager(SendConfirmationCodePresenter instance,
      IPreferencesManager mPreferencesManager) {
    instance.mPreferencesManager = mPreferencesManager;
  }
}
