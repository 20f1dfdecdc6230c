/*
 * Sets Basket's two injected fields from providers: injectMembers takes one value from each
 * provider and passes it to the matching static setter, which writes the field directly. The
 * static setters can also be called on their own with ready values, and create is a factory that
 * does the same as the constructor.
 */
package com.galmevio.shifu.data.repository;

import com.galmevio.shifu.Singleton.ProductListSingleton;
import com.galmevio.shifu.data.preference.IPreferencesManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Basket_MembersInjector implements MembersInjector<Basket> {
  private final Provider<ProductListSingleton> mProductListSingletonProvider;

  private final Provider<IPreferencesManager> mPreferencesManagerProvider;

  public Basket_MembersInjector(
      Provider<ProductListSingleton> mProductListSingletonProvider,
      Provider<IPreferencesManager> mPreferencesManagerProvider) {
    this.mProductListSingletonProvider = mProductListSingletonProvider;
    this.mPreferencesManagerProvider = mPreferencesManagerProvider;
  }

  public static MembersInjector<Basket> create(
      Provider<ProductListSingleton> mProductListSingletonProvider,
      Provider<IPreferencesManager> mPreferencesManagerProvider) {
    return new Basket_MembersInjector(mProductListSingletonProvider, mPreferencesManagerProvider);
  }

  /**
   * The product list singleton is set before the preferences manager, and each call asks both
   * providers again.
   */
  @Override
  public void injectMembers(Basket instance) {
    injectMProductListSingleton(instance, mProductListSingletonProvider.get());
    injectMPreferencesManager(instance, mPreferencesManagerProvider.get());
  }

  public static void injectMProductListSingleton(Basket instance,
      ProductListSingleton mProductListSingleton) {
    instance.mProductListSingleton = mProductListSingleton;
  }

  public static void injectMPreferencesManager(Basket instance,
      IPreferencesManager mPreferencesManager) {
    instance.mPreferencesManager = mPreferencesManager;
  }
}
