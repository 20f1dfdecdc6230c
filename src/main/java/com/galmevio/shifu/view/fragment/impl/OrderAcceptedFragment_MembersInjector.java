package com.galmevio.shifu.view.fragment.impl;

import com.galmevio.shifu.presenter.impl.OrderAcceptedPresenter;
import com.galmevio.shifu.view.utils.constants.Constants;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Class OrderAcceptedFragment_MembersInjector is responsible
 * for providing and injecting required dependencies in OrderAcceptedFragment.
 */
public final class OrderAcceptedFragment_MembersInjector
        implements MembersInjector<OrderAcceptedFragment> {

    /**
     * Both providers are kept unevaluated, and nothing is fetched until injectMembers runs.
     */
    private final Provider<Constants> mConstantsProvider;
    private final Provider<OrderAcceptedPresenter> mOrderAcceptedPresenterProvider;

    public OrderAcceptedFragment_MembersInjector(
            Provider<Constants> mConstantsProvider,
            Provider<OrderAcceptedPresenter> mOrderAcceptedPresenterProvider) {
        this.mConstantsProvider = mConstantsProvider;
        this.mOrderAcceptedPresenterProvider = mOrderAcceptedPresenterProvider;
    }

    public static MembersInjector<OrderAcceptedFragment> create(
            Provider<Constants> mConstantsProvider,
            Provider<OrderAcceptedPresenter> mOrderAcceptedPresenterProvider) {
        return new OrderAcceptedFragment_MembersInjector(mConstantsProvider, mOrderAcceptedPresenterProvider);
    }

    @Override
    public void injectMembers(OrderAcceptedFragment instance) {
        // Fields are filled in this order, constants first. If the presenter provider throws, the
        // constants are already set.
        injectMConstants(instance, mConstantsProvider.get());
        injectMOrderAcceptedPresenter(instance, mOrderAcceptedPresenterProvider.get());
    }

    /**
     * Injects mConstants.
     *
     * @param instance   target object, where the dependency has to be injected
     * @param mConstants constants to set
     */
    public static void injectMConstants(OrderAcceptedFragment instance, Constants mConstants) {
        // Direct field write with no null check, so a null argument leaves the fragment without
        // constants.
        instance.mConstants = mConstants;
    }

    /**
     * Injects mOrderAcceptedPresenter.
     *
     * @param instance                target object, where the dependency has to be injected
     * @param mOrderAcceptedPresenter order accepted presenter to set
     */
    public static void injectMOrderAcceptedPresenter(OrderAcceptedFragment instance,
                                                     OrderAcceptedPresenter mOrderAcceptedPresenter) {
        // Replaces any presenter already held by the fragment, without notice.
        instance.mOrderAcceptedPresenter = mOrderAcceptedPresenter;
    }
}
