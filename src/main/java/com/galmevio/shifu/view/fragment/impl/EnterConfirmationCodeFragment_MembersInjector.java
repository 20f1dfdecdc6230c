/*
 * Fills the fragment's two injected fields, the presenter and the constants, from providers held
 * since construction. injectMembers calls get on each provider and assigns the presenter, then the
 * constants. The static inject methods set a single field directly without a provider. They write
 * the fragment's package-private fields, which is why this class shares its package.
 */
package com.galmevio.shifu.view.fragment.impl;

import com.galmevio.shifu.presenter.impl.EnterConfirmationCodePresenter;
import com.galmevio.shifu.view.utils.constants.Constants;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EnterConfirmationCodeFragment_MembersInjector implements MembersInjector<EnterConfirmationCodeFragment> {
  private final Provider<EnterConfirmationCodePresenter> mPresenterProvider;

  private final Provider<Constants> mConstantsProvider;

  public EnterConfirmationCodeFragment_MembersInjector(
      Provider<EnterConfirmationCodePresenter> mPresenterProvider,
      Provider<Constants> mConstantsProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mConstantsProvider = mConstantsProvider;
  }

  public static MembersInjector<EnterConfirmationCodeFragment> create(
      Provider<EnterConfirmationCodePresenter> mPresenterProvider,
      Provider<Constants> mConstantsProvider) {
    return new EnterConfirmationCodeFragment_MembersInjector(mPresenterProvider, mConstantsProvider);
  }

  @Override
  public void injectMembers(EnterConfirmationCodeFragment instance) {
    // Each call asks the providers anew. Whether that yields a shared or a fresh object depends on
    // the providers' scope.
    injectMPresenter(instance, mPresenterProvider.get());
    injectMConstants(instance, mConstantsProvider.get());
  }

  public static void injectMPresenter(EnterConfirmationCodeFragment instance,
      EnterConfirmationCodePresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMConstants(EnterConfirmationCodeFragment instance, Constants mConstants) {
    instance.mConstants = mConstants;
  }
}
