/*
 * Fills the wish-list activity's presenter field. The provider given to the constructor or create
 * is asked for a presenter on each injectMembers call, and the static setter assigns it. onCreate
 * relies on that field being set before setupUi runs.
 */
package com.galmevio.shifu.view.activity.impl;

import com.galmevio.shifu.presenter.impl.WishListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WishListActivity_MembersInjector implements MembersInjector<WishListActivity> {
    private final Provider<WishListPresenter> mPresenterProvider;

    public WishListActivity_MembersInjector(Provider<WishListPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<WishListActivity> create(Provider<WishListPresenter> mPresenterProvider) {
        return new WishListActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(WishListActivity instance) {
        injectMPresenter(instance, this.mPresenterProvider.get());
    }

    public static void injectMPresenter(WishListActivity instance, WishListPresenter mPresenter) {
        instance.mPresenter = mPresenter;
    }
}
