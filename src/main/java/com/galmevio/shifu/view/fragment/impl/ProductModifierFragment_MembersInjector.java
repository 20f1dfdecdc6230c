package com.galmevio.shifu.view.fragment.impl;

import com.galmevio.shifu.presenter.base.IProductModifierPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Class ProductModifierFragment_MembersInjector is responsible
 * for providing and injecting required dependencies in ProductModifierFragment.
 */
public final class ProductModifierFragment_MembersInjector
        implements MembersInjector<ProductModifierFragment> {

    /**
     * Typed to the presenter interface, so any implementation the provider returns is accepted.
     */
    private final Provider<IProductModifierPresenter> mPresenterProvider;

    public ProductModifierFragment_MembersInjector(
            Provider<IProductModifierPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<ProductModifierFragment> create(
            Provider<IProductModifierPresenter> mPresenterProvider) {
        return new ProductModifierFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(ProductModifierFragment instance) {
        // The provider is asked once per injection, so a second injectMembers call replaces the
        // presenter.
        injectMPresenter(instance, mPresenterProvider.get());
    }

    /**
     * Injects mPresenter.
     * @param instance target object, where the dependency has to be injected
     * @param mPresenter presenter to set
     */
    public static void injectMPresenter(ProductModifierFragment instance,
                                        IProductModifierPresenter mPresenter) {
        // Plain field write with no null check.
        instance.mPresenter = mPresenter;
    }
}
