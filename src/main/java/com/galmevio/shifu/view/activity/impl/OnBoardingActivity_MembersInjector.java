/*
 * Sets the Constants field of an OnBoardingActivity through Dagger's MembersInjector contract. The
 * injector holds one provider, and injectMembers passes the provider's value to the static setter,
 * which writes it straight into mConstants.
 */
package com.galmevio.shifu.view.activity.impl;

import com.galmevio.shifu.view.utils.constants.Constants;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnBoardingActivity_MembersInjector implements MembersInjector<OnBoardingActivity> {
  private final Provider<Constants> mConstantsProvider;

  public OnBoardingActivity_MembersInjector(Provider<Constants> mConstantsProvider) {
    this.mConstantsProvider = mConstantsProvider;
  }

  public static MembersInjector<OnBoardingActivity> create(Provider<Constants> mConstantsProvider) {
    return new OnBoardingActivity_MembersInjector(mConstantsProvider);
  }

  @Override
  public void injectMembers(OnBoardingActivity instance) {
    // The provider is asked on every injection, so its scoping decides whether activities share
    // one Constants object.
    injectMConstants(instance, mConstantsProvider.get());
  }

  public static void injectMConstants(OnBoardingActivity instance, Constants mConstants) {
    instance.mConstants = mConstants;
  }
}
