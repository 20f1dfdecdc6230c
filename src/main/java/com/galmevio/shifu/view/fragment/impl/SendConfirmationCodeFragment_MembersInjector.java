/*
 * Fills the presenter and constants fields of SendConfirmationCodeFragment from two providers,
 * presenter first, calling each provider's get once per injectMembers call. Each static inject
 * method sets one field and can also be used on its own. create returns a new injector holding the
 * same providers.
 */
package com.galmevio.shifu.view.fragment.impl;

import com.galmevio.shifu.presenter.impl.SendConfirmationCodePresenter;
import com.galmevio.shifu.view.utils.constants.Constants;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SendConfirmationCodeFragment_MembersInjector
    implements MembersInjector<SendConfirmationCodeFragment> {
  /**
   * Providers are stored instead of values, so each injection asks for its value at that moment.
   */
  private final Provider<SendConfirmationCodePresenter> mPresenterProvider;

  private final Provider<Constants> mConstantsProvider;

  public SendConfirmationCodeFragment_MembersInjector(
      Provider<SendConfirmationCodePresenter> mPresenterProvider,
      Provider<Constants> mConstantsProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mConstantsProvider = mConstantsProvider;
  }

  public static MembersInjector<SendConfirmationCodeFragment> create(
      Provider<SendConfirmationCodePresenter> mPresenterProvider,
      Provider<Constants> mConstantsProvider) {
    return new SendConfirmationCodeFragment_MembersInjector(mPresenterProvider, mConstantsProvider);
  }

  @Override
  public void injectMembers(SendConfirmationCodeFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
    injectMConstants(instance, mConstantsProvider.get());
  }

  public static void injectMPresenter(SendConfirmationCodeFragment instance,
      SendConfirmationCodePresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMConstants(SendConfirmationCodeFragment instance, Constants mConstants) {
    instance.mConstants = mConstants;
  }
}
