package com.galmevio.shifu.view.fragment.impl;

import com.galmevio.shifu.presenter.impl.OrdersBasketPresenter;
import com.galmevio.shifu.view.utils.constants.Constants;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Class OrdersBasketFragment_MembersInjector is responsible
 * for providing and injecting required dependencies in OrdersBasketFragment.
 */
public final class OrdersBasketFragment_MembersInjector implements
        MembersInjector<OrdersBasketFragment> {

    /**
     * The presenter provider comes first here, unlike the other injectors where constants lead.
     * Arguments to create must follow this order.
     */
    private final Provider<OrdersBasketPresenter> mPresenterProvider;
    private final Provider<Constants> mConstantsProvider;

    public OrdersBasketFragment_MembersInjector(
            Provider<OrdersBasketPresenter> mPresenterProvider,
            Provider<Constants> mConstantsProvider) {
        this.mPresenterProvider = mPresenterProvider;
        this.mConstantsProvider = mConstantsProvider;
    }

    public static MembersInjector<OrdersBasketFragment> create(
            Provider<OrdersBasketPresenter> mPresenterProvider,
            Provider<Constants> mConstantsProvider) {
        return new OrdersBasketFragment_MembersInjector(mPresenterProvider, mConstantsProvider);
    }

    @Override
    public void injectMembers(OrdersBasketFragment instance) {
        // The presenter is injected before the constants, so the presenter field is already set if
        // the constants provider throws.
        injectMPresenter(instance, mPresenterProvider.get());
        injectMConstants(instance, mConstantsProvider.get());
    }

    /**
     * Injects mPresenter.
     * @param instance target object, where the dependency has to be injected
     * @param mPresenter presenter to set
     */
    public static void injectMPresenter(OrdersBasketFragment instance,
                                        OrdersBasketPresenter mPresenter) {
        // Direct assignment, so any existing presenter is replaced without notice.
        instance.mPresenter = mPresenter;
    }

    /**
     * Injects mConstants.
     * @param instance target object, where the dependency has to be injected
     * @param mConstants constants to set
     */
    public static void injectMConstants(OrdersBasketFragment instance, Constants mConstants) {
        // No null check, so a null argument clears the constants field.
        instance.mConstants = mConstants;
    }
}
