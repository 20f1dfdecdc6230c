/*
 * Puts a SousSalesPresenter into a SousSalesFragment's mSousSalesPresenter field. The provider is
 * stored at construction, either directly or through create(). injectMembers then asks it for one
 * presenter per call and writes it through the static injectMSousSalesPresenter, which callers may
 * also use with a presenter they already hold.
 */
package com.galmevio.shifu.view.fragment.impl.factory;

import com.galmevio.shifu.presenter.impl.SousSalesPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SousSalesFragment_MembersInjector implements MembersInjector<SousSalesFragment> {
  private final Provider<SousSalesPresenter> mSousSalesPresenterProvider;

  public SousSalesFragment_MembersInjector(Provider<SousSalesPresenter> mSousSalesPresenterProvider) {
    this.mSousSalesPresenterProvider = mSousSalesPresenterProvider;
  }

  public static MembersInjector<SousSalesFragment> create(
      Provider<SousSalesPresenter> mSousSalesPresenterProvider) {
    return new SousSalesFragment_MembersInjector(mSousSalesPresenterProvider);
  }

  @Override
  public void injectMembers(SousSalesFragment instance) {
    injectMSousSalesPresenter(instance, mSousSalesPresenterProvider.get());
  }

  public static void injectMSousSalesPresenter(SousSalesFragment instance,
      SousSalesPresenter mSousSalesPresenter) {
    instance.mSousSalesPresenter = mSousSalesPresenter;
  }
}
