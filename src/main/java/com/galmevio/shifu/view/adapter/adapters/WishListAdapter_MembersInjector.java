/*
 * Assigns WishListAdapter's wishListDataBase field from a Provider. injectMembers asks the
 * provider for a value on each call, and the static method can also set the field from a given
 * instance.
 */
package com.galmevio.shifu.view.adapter.adapters;

import com.galmevio.shifu.data.dbSQL.impl.WishListDataBase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WishListAdapter_MembersInjector implements MembersInjector<WishListAdapter> {
  private final Provider<WishListDataBase> wishListDataBaseProvider;

  public WishListAdapter_MembersInjector(Provider<WishListDataBase> wishListDataBaseProvider) {
    this.wishListDataBaseProvider = wishListDataBaseProvider;
  }

  public static MembersInjector<WishListAdapter> create(
      Provider<WishListDataBase> wishListDataBaseProvider) {
    return new WishListAdapter_MembersInjector(wishListDataBaseProvider);
  }

  @Override
  public void injectMembers(WishListAdapter instance) {
    // Each call asks the provider again, so the provider's scope decides whether adapters share
    // one database object.
    injectWishListDataBase(instance, wishListDataBaseProvider.get());
  }

  public static void injectWishListDataBase(WishListAdapter instance,
      WishListDataBase wishListDataBase) {
    instance.wishListDataBase = wishListDataBase;
  }
}
