/*
 * Supplies an AdditionalSalesFragment with its presenter. The constructor or create() keeps a
 * Provider of AdditionalSalesPresenter. Each injectMembers call then fetches one presenter from
 * that provider and writes it into the fragment through injectMAdditionalSalesPresenter.
 */
package com.galmevio.shifu.view.fragment.impl;

import com.galmevio.shifu.presenter.impl.AdditionalSalesPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AdditionalSalesFragment_MembersInjector implements MembersInjector<AdditionalSalesFragment> {
  private final Provider<AdditionalSalesPresenter> mAdditionalSalesPresenterProvider;

  public AdditionalSalesFragment_MembersInjector(
      Provider<AdditionalSalesPresenter> mAdditionalSalesPresenterProvider) {
    this.mAdditionalSalesPresenterProvider = mAdditionalSalesPresenterProvider;
  }

  public static MembersInjector<AdditionalSalesFragment> create(
      Provider<AdditionalSalesPresenter> mAdditionalSalesPresenterProvider) {
    return new AdditionalSalesFragment_MembersInjector(mAdditionalSalesPresenterProvider);
  }

  @Override
  public void injectMembers(AdditionalSalesFragment instance) {
    // The provider is asked anew for each fragment passed in, so injecting the same fragment twice
    // replaces its presenter.
    injectMAdditionalSalesPresenter(instance, mAdditionalSalesPresenterProvider.get());
  }

  public static void injectMAdditionalSalesPresenter(AdditionalSalesFragment instance,
      AdditionalSalesPresenter mAdditionalSalesPresenter) {
    // The field is assigned directly, so it cannot be private. The static form lets other code set
    // it without building an injector.
    instance.mAdditionalSalesPresenter = mAdditionalSalesPresenter;
  }
}
