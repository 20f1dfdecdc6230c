/*
 * Supplies a BasketProductsRecyclerFragment with its OrdersBasketPresenter. The injector keeps a
 * Provider, and each injectMembers call takes a presenter from it and writes that presenter into
 * the fragment's mPresenter field through the static injectMPresenter.
 */
package com.galmevio.shifu.view.fragment.impl;

import com.galmevio.shifu.presenter.impl.OrdersBasketPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BasketProductsRecyclerFragment_MembersInjector implements
    MembersInjector<BasketProductsRecyclerFragment> {
  private final Provider<OrdersBasketPresenter> mPresenterProvider;

  public BasketProductsRecyclerFragment_MembersInjector(
      Provider<OrdersBasketPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BasketProductsRecyclerFragment> create(
      Provider<OrdersBasketPresenter> mPresenterProvider) {
    return new BasketProductsRecyclerFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BasketProductsRecyclerFragment instance) {
    // A fresh get() on each call means the provider's scope decides whether this fragment shares
    // its presenter with others.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(BasketProductsRecyclerFragment instance,
      OrdersBasketPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
