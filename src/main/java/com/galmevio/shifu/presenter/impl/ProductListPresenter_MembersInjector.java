/*
 * Sets the single injectable field of a ProductListPresenter, mApiPosterObservers. injectMembers
 * asks its Provider for a value on each call and writes it through a static setter.
 * ProductListPresenter's constructor calls App.getComponent().inject(this) to fill the field.
 */
package com.galmevio.shifu.presenter.impl;

import com.galmevio.shifu.data.net.api.posterAPI.interfaceAPI.APIInterfacePoster;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductListPresenter_MembersInjector implements MembersInjector<ProductListPresenter> {
  private final Provider<APIInterfacePoster> mApiPosterObserversProvider;

  public ProductListPresenter_MembersInjector(
      Provider<APIInterfacePoster> mApiPosterObserversProvider) {
    this.mApiPosterObserversProvider = mApiPosterObserversProvider;
  }

  public static MembersInjector<ProductListPresenter> create(
      Provider<APIInterfacePoster> mApiPosterObserversProvider) {
    return new ProductListPresenter_MembersInjector(mApiPosterObserversProvider);
  }

  @Override
  public void injectMembers(ProductListPresenter instance) {
    injectMApiPosterObservers(instance, mApiPosterObserversProvider.get());
  }

  /**
   * Writes the package-visible field directly, so the field must not become private or move out of
   * this package.
   */
  public static void injectMApiPosterObservers(ProductListPresenter instance,
      APIInterfacePoster mApiPosterObservers) {
    instance.mApiPosterObservers = mApiPosterObservers;
  }
}
