/*
 * Hands the fragment the basket use case and offered products, chosen from the given candidates
 * against the basket's current products. Binding a view stores nothing.
 */
package com.galmevio.shifu.presenter.impl;

import androidx.annotation.NonNull;

import com.galmevio.shifu.domain.interactor.BasketUseCase;
import com.galmevio.shifu.domain.model.shifu.Product;
import com.galmevio.shifu.presenter.base.BasePresenter;
import com.galmevio.shifu.view.fragment.impl.AdditionalSalesFragment;

import java.util.List;

/**
 * Offers products from the additional-products list before checkout.
 */
public class AdditionalSalesPresenter implements BasePresenter<AdditionalSalesFragment> {

    private BasketUseCase mBasketUseCase;

    public AdditionalSalesPresenter(BasketUseCase basketUseCase) {
        mBasketUseCase = basketUseCase;
    }

    public BasketUseCase getBasketUseCase() {
        return mBasketUseCase;
    }

    public List<Product> getAdditionalProducts(List<Product> listForAdditionalProduct) {
        // The basket's product list is fetched anew on each call and passed along with the
        // candidates, so the pick reflects the basket at that moment.
        return OrdersBasketPresenter.pickAdditionalProducts(listForAdditionalProduct, mBasketUseCase.getProductList());
    }

    @Override
    public void setView(@NonNull AdditionalSalesFragment view) {

    }

    @Override
    public void unbindView() {

    }
}
