/*
 * Sets TextHelper's mConstants from a stored Provider<Constants>. injectMembers fetches one
 * Constants per call and assigns it through the static injectMConstants, which can also be called
 * with an existing instance.
 */
package com.galmevio.shifu.view.utils;

import com.galmevio.shifu.view.utils.constants.Constants;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TextHelper_MembersInjector implements MembersInjector<TextHelper> {
  private final Provider<Constants> mConstantsProvider;

  public TextHelper_MembersInjector(Provider<Constants> mConstantsProvider) {
    this.mConstantsProvider = mConstantsProvider;
  }

  public static MembersInjector<TextHelper> create(Provider<Constants> mConstantsProvider) {
    return new TextHelper_MembersInjector(mConstantsProvider);
  }

  @Override
  public void injectMembers(TextHelper instance) {
    injectMConstants(instance, mConstantsProvider.get());
  }

  public static void injectMConstants(TextHelper instance, Constants mConstants) {
    instance.mConstants = mConstants;
  }
}
