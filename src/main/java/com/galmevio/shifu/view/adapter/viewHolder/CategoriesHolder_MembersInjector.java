/*
 * Sets CategoriesHolder's mCategoriesHelper and mConstants fields from two Providers.
 * injectMembers takes one value from each provider per call, the helper first. It passes each
 * value to a static setter that writes the package-visible field directly, so neither field can be
 * private.
 */
package com.galmevio.shifu.view.adapter.viewHolder;

import com.galmevio.shifu.view.utils.CategoriesHelper;
import com.galmevio.shifu.view.utils.constants.Constants;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class CategoriesHolder_MembersInjector implements MembersInjector<CategoriesHolder> {
  private final Provider<CategoriesHelper> mCategoriesHelperProvider;

  private final Provider<Constants> mConstantsProvider;

  public CategoriesHolder_MembersInjector(
      Provider<CategoriesHelper> mCategoriesHelperProvider,
      Provider<Constants> mConstantsProvider) {
    this.mCategoriesHelperProvider = mCategoriesHelperProvider;
    this.mConstantsProvider = mConstantsProvider;
  }

  public static MembersInjector<CategoriesHolder> create(
      Provider<CategoriesHelper> mCategoriesHelperProvider,
      Provider<Constants> mConstantsProvider) {
    return new CategoriesHolder_MembersInjector(mCategoriesHelperProvider, mConstantsProvider);
  }

  /**
   * Nothing is cached: each call takes fresh values from both providers.
   */
  @Override
  public void injectMembers(CategoriesHolder instance) {
    injectMCategoriesHelper(instance, mCategoriesHelperProvider.get());
    injectMConstants(instance, mConstantsProvider.get());
  }

  /**
   * Can be called without any Provider to set the field to a given value.
   */
  public static void injectMCategoriesHelper(CategoriesHolder instance,
      CategoriesHelper mCategoriesHelper) {
    instance.mCategoriesHelper = mCategoriesHelper;
  }

  public static void injectMConstants(CategoriesHolder instance, Constants mConstants) {
    instance.mConstants = mConstants;
  }
}
