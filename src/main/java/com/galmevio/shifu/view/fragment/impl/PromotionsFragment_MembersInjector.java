package com.galmevio.shifu.view.fragment.impl;

import com.galmevio.shifu.presenter.impl.PromotionsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Class PromotionsFragment_MembersInjector is responsible
 * for providing and injecting required dependencies in PromotionsFragment.
 */
public final class PromotionsFragment_MembersInjector
        implements MembersInjector<PromotionsFragment> {

    /**
     * The only dependency. It stays a provider so the presenter is fetched at injection time, not
     * when this injector is built.
     */
    private final Provider<PromotionsPresenter> mPromotionsPresenterProvider;

    /**
     * Instantiates a new instance of PromotionsFragment_MembersInjector class.
     * @param promotionsPresenterProvider promotions presenter provider
     */
    public PromotionsFragment_MembersInjector(
            Provider<PromotionsPresenter> promotionsPresenterProvider) {
        this.mPromotionsPresenterProvider = promotionsPresenterProvider;
    }

    /**
     * Creates members injector.
     * @param promotionsPresenterProvider promotions presenter provider
     * @return members injector
     */
    public static MembersInjector<PromotionsFragment> create(
            Provider<PromotionsPresenter> promotionsPresenterProvider) {
        return new PromotionsFragment_MembersInjector(promotionsPresenterProvider);
    }

    @Override
    public void injectMembers(PromotionsFragment instance) {
        // Each call fetches from the provider again, so reinjecting may swap the presenter.
        injectMPromotionsPresenter(instance, mPromotionsPresenterProvider.get());
    }

    /**
     * Injects mPromotionsPresenter.
     * @param instance target object, where the dependency has to be injected
     * @param mPromotionsPresenter promotions presenter to set
     */
    public static void injectMPromotionsPresenter(PromotionsFragment instance,
                                                  PromotionsPresenter mPromotionsPresenter) {
        // Public static so the field can be set directly without a provider. There is no null
        // check.
        instance.mPromotionsPresenter = mPromotionsPresenter;
    }
}
