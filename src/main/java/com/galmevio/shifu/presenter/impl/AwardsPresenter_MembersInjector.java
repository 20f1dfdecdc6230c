/*
 * Dagger members injector for AwardsPresenter with one provider of Constants. injectMembers
 * fetches a Constants instance from it and stores it in the presenter's mConstants field.
 */
package com.galmevio.shifu.presenter.impl;

import com.galmevio.shifu.view.utils.constants.Constants;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AwardsPresenter_MembersInjector implements MembersInjector<AwardsPresenter> {
    private final Provider<Constants> mConstantsProvider;

    public AwardsPresenter_MembersInjector(Provider<Constants> mConstantsProvider) {
        this.mConstantsProvider = mConstantsProvider;
    }

    public static MembersInjector<AwardsPresenter> create(Provider<Constants> mConstantsProvider) {
        return new AwardsPresenter_MembersInjector(mConstantsProvider);
    }

    /**
     * The provider is queried on every call, once per injected presenter.
     */
    @Override
    public void injectMembers(AwardsPresenter instance) {
        injectMConstants(instance, mConstantsProvider.get());
    }

    public static void injectMConstants(AwardsPresenter instance, Constants mConstants) {
        instance.mConstants = mConstants;
    }
}
