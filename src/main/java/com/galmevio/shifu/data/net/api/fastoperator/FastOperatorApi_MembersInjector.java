/*
 * Sets the mConstants field of a FastOperatorApi to a Constants instance taken from the Provider
 * at the moment injectMembers runs.
 */
package com.galmevio.shifu.data.net.api.fastoperator;

import com.galmevio.shifu.view.utils.constants.Constants;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FastOperatorApi_MembersInjector implements MembersInjector<FastOperatorApi> {
  private final Provider<Constants> mConstantsProvider;

  public FastOperatorApi_MembersInjector(Provider<Constants> mConstantsProvider) {
    this.mConstantsProvider = mConstantsProvider;
  }

  public static MembersInjector<FastOperatorApi> create(Provider<Constants> mConstantsProvider) {
    return new FastOperatorApi_MembersInjector(mConstantsProvider);
  }

  @Override
  public void injectMembers(FastOperatorApi instance) {
    // Calls get() again for every injection, so whether instances are shared depends on the
    // provider's scope.
    injectMConstants(instance, mConstantsProvider.get());
  }

  /**
   * Static so the field can be set without an injector object; it writes the package-private field
   * directly, which only works from the same package.
   */
  public static void injectMConstants(FastOperatorApi instance, Constants mConstants) {
    instance.mConstants = mConstants;
  }
}
