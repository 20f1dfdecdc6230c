/*
 * Fills the two @Inject fields of RegistrationFragment from its providers; this is how the
 * fragment's inject() receives mConstants and mPresenter. injectMembers calls each provider's get
 * once per call and assigns the constants before the presenter. Each static method sets one field,
 * and the fields must be non-private because this class in the same package writes them directly.
 */
package com.galmevio.shifu.view.fragment.impl;

import com.galmevio.shifu.presenter.impl.RegistrationFragmentPresenter;
import com.galmevio.shifu.view.utils.constants.Constants;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegistrationFragment_MembersInjector implements MembersInjector<RegistrationFragment> {
  private final Provider<Constants> mConstantsProvider;

  private final Provider<RegistrationFragmentPresenter> mPresenterProvider;

  public RegistrationFragment_MembersInjector(
      Provider<Constants> mConstantsProvider,
      Provider<RegistrationFragmentPresenter> mPresenterProvider) {
    this.mConstantsProvider = mConstantsProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<RegistrationFragment> create(
      Provider<Constants> mConstantsProvider,
      Provider<RegistrationFragmentPresenter> mPresenterProvider) {
    return new RegistrationFragment_MembersInjector(mConstantsProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(RegistrationFragment instance) {
    injectMConstants(instance, mConstantsProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMConstants(RegistrationFragment instance, Constants mConstants) {
    instance.mConstants = mConstants;
  }

  public static void injectMPresenter(RegistrationFragment instance,
      RegistrationFragmentPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
