/*
 * Fills SavedAddressPresenter's data repository and Constants fields from two Dagger providers.
 * injectMembers asks each provider once per call and hands the value to a static setter that
 * writes the presenter's field directly, so those fields must be reachable from this package.
 */
package com.galmevio.shifu.presenter.impl;

import com.galmevio.shifu.data.repository.base.IDataRepository;
import com.galmevio.shifu.view.utils.constants.Constants;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SavedAddressPresenter_MembersInjector
    implements MembersInjector<SavedAddressPresenter> {
  private final Provider<IDataRepository> mDataRepositoryProvider;

  private final Provider<Constants> mConstantsProvider;

  public SavedAddressPresenter_MembersInjector(
      Provider<IDataRepository> mDataRepositoryProvider,
      Provider<Constants> mConstantsProvider) {
    this.mDataRepositoryProvider = mDataRepositoryProvider;
    this.mConstantsProvider = mConstantsProvider;
  }

  public static MembersInjector<SavedAddressPresenter> create(
      Provider<IDataRepository> mDataRepositoryProvider,
      Provider<Constants> mConstantsProvider) {
    return new SavedAddressPresenter_MembersInjector(mDataRepositoryProvider, mConstantsProvider);
  }

  @Override
  public void injectMembers(SavedAddressPresenter instance) {
    injectMDataRepository(instance, mDataRepositoryProvider.get());
    injectMConstants(instance, mConstantsProvider.get());
  }

  public static void injectMDataRepository(SavedAddressPresenter instance,
      IDataRepository mDataRepository) {
    instance.mDataRepository = mDataRepository;
  }

  /**
   * Can also be called on its own when only the Constants field needs setting.
   */
  public static void injectMConstants(SavedAddressPresenter instance, Constants mConstants) {
    instance.mConstants = mConstants;
  }
}
