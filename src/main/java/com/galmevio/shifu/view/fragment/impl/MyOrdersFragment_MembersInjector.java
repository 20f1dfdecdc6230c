package com.galmevio.shifu.view.fragment.impl;

import com.galmevio.shifu.presenter.impl.MyOrdersPresenter;
import com.galmevio.shifu.view.utils.constants.Constants;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Class MyOrdersFragment_MembersInjector is responsible
 * for providing and injecting required dependencies in MyOrdersFragment.
 */
public final class MyOrdersFragment_MembersInjector implements MembersInjector<MyOrdersFragment> {

    /**
     * Providers are asked on every injectMembers call, so each injection takes whatever instance
     * they return at that moment.
     */
    private final Provider<Constants> mConstantsProvider;
    private final Provider<MyOrdersPresenter> myOrdersPresenterProvider;

    public MyOrdersFragment_MembersInjector(
            Provider<Constants> mConstantsProvider,
            Provider<MyOrdersPresenter> myOrdersPresenterProvider) {
        this.mConstantsProvider = mConstantsProvider;
        this.myOrdersPresenterProvider = myOrdersPresenterProvider;
    }

    public static MembersInjector<MyOrdersFragment> create(
            Provider<Constants> mConstantsProvider,
            Provider<MyOrdersPresenter> myOrdersPresenterProvider) {
        return new MyOrdersFragment_MembersInjector(mConstantsProvider, myOrdersPresenterProvider);
    }

    @Override
    public void injectMembers(MyOrdersFragment instance) {
        // Constants are set before the presenter. Both fields are written directly, so they must
        // stay visible to this package.
        injectMConstants(instance, mConstantsProvider.get());
        injectMyOrdersPresenter(instance, myOrdersPresenterProvider.get());
    }

    /**
     * Injects mConstants.
     * @param instance target object, where the dependency has to be injected
     * @param mConstants constants to set
     */
    public static void injectMConstants(MyOrdersFragment instance, Constants mConstants) {
        // Static so the field can be set without a provider. It overwrites any earlier value,
        // including with null.
        instance.mConstants = mConstants;
    }

    /**
     * Injects myOrdersPresenter.
     * @param instance target object, where the dependency has to be injected
     * @param myOrdersPresenter my orders presenter to set
     */
    public static void injectMyOrdersPresenter(MyOrdersFragment instance,
                                               MyOrdersPresenter myOrdersPresenter) {
        // Plain assignment with no check, so passing null clears the presenter field.
        instance.myOrdersPresenter = myOrdersPresenter;
    }
}
