/*
 * Fills BasketProductHolder's mProductList and mConstants fields from two Providers. injectMembers
 * fetches one value from each provider per call, the list first and then the constants. It hands
 * them to static setters that assign the package-visible fields directly. Those setters can also
 * be called alone with explicit values.
 */
package com.galmevio.shifu.view.adapter.viewHolder;

import com.galmevio.shifu.Singleton.ProductListSingleton;
import com.galmevio.shifu.view.utils.constants.Constants;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class BasketProductHolder_MembersInjector
    implements MembersInjector<BasketProductHolder> {
  private final Provider<ProductListSingleton> mProductListProvider;

  private final Provider<Constants> mConstantsProvider;

  public BasketProductHolder_MembersInjector(
      Provider<ProductListSingleton> mProductListProvider,
      Provider<Constants> mConstantsProvider) {
    this.mProductListProvider = mProductListProvider;
    this.mConstantsProvider = mConstantsProvider;
  }

  public static MembersInjector<BasketProductHolder> create(
      Provider<ProductListSingleton> mProductListProvider,
      Provider<Constants> mConstantsProvider) {
    return new BasketProductHolder_MembersInjector(mProductListProvider, mConstantsProvider);
  }

  /**
   * Each provider's get() runs on every call, so whether holders share one instance depends on the
   * provider and not on this class.
   */
  @Override
  public void injectMembers(BasketProductHolder instance) {
    injectMProductList(instance, mProductListProvider.get());
    injectMConstants(instance, mConstantsProvider.get());
  }

  public static void injectMProductList(BasketProductHolder instance,
      ProductListSingleton mProductList) {
    instance.mProductList = mProductList;
  }

  public static void injectMConstants(BasketProductHolder instance, Constants mConstants) {
    instance.mConstants = mConstants;
  }
}
