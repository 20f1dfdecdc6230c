/*
 * Fills the two injected fields of AboutUsActivity, its about-us presenter and its Constants, from
 * the providers passed in at creation. injectMembers asks each provider for a value on every call
 * and hands it to the matching static setter, which writes the package-visible field directly.
 */
package com.galmevio.shifu.view.activity.impl;

import com.galmevio.shifu.presenter.base.IAboutUsFragmentPresenter;
import com.galmevio.shifu.view.utils.constants.Constants;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AboutUsActivity_MembersInjector implements MembersInjector<AboutUsActivity> {
  private final Provider<IAboutUsFragmentPresenter> mPresenterProvider;

  private final Provider<Constants> mConstantsProvider;

  public AboutUsActivity_MembersInjector(Provider<IAboutUsFragmentPresenter> mPresenterProvider,
      Provider<Constants> mConstantsProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mConstantsProvider = mConstantsProvider;
  }

  public static MembersInjector<AboutUsActivity> create(Provider<IAboutUsFragmentPresenter> mPresenterProvider,
      Provider<Constants> mConstantsProvider) {
    return new AboutUsActivity_MembersInjector(mPresenterProvider, mConstantsProvider);
  }

  @Override
  public void injectMembers(AboutUsActivity instance) {
    // The presenter is set before the constants. A fresh get() happens for every injection, so the
    // provider alone decides what each activity instance receives.
    injectMPresenter(instance, mPresenterProvider.get());
    injectMConstants(instance, mConstantsProvider.get());
  }

  public static void injectMPresenter(AboutUsActivity instance, IAboutUsFragmentPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMConstants(AboutUsActivity instance, Constants mConstants) {
    instance.mConstants = mConstants;
  }
}
