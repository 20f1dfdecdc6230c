/*
 * Backs the order-accepted screen with pass-through actions: clearing the stored basket, updating
 * the saved order count and exposing the preferences manager. It holds no view state, and setView
 * and unbindView do nothing.
 */
package com.galmevio.shifu.presenter.impl;

import com.galmevio.shifu.data.preference.IPreferencesManager;
import com.galmevio.shifu.domain.interactor.BasketUseCase;
import com.galmevio.shifu.presenter.base.BasePresenter;
import com.galmevio.shifu.view.fragment.impl.OrderAcceptedFragment;

public class OrderAcceptedPresenter implements BasePresenter<OrderAcceptedFragment> {

    private IPreferencesManager mPreferencesManager;
    private BasketUseCase mBasketUseCase;

    public OrderAcceptedPresenter(IPreferencesManager wrapper, BasketUseCase basketUseCase) {
        this.mPreferencesManager = wrapper;
        this.mBasketUseCase = basketUseCase;
    }

    @Override
    public void setView(OrderAcceptedFragment view) {

    }

    @Override
    public void unbindView() {

    }


    public void cleanBasket() {
        mBasketUseCase.clearBasketDB();
    }

    public IPreferencesManager getPreferencesManager(){
        return mPreferencesManager;
    }

    /**
     * Takes no argument, so how the stored count changes is decided inside the preferences
     * manager.
     */
    public void setCountOrders(){
        mPreferencesManager.setCountOrders();
    }
}
