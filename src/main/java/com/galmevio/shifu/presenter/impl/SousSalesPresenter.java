package com.galmevio.shifu.presenter.impl;

import androidx.annotation.NonNull;

import com.galmevio.shifu.domain.interactor.BasketUseCase;
import com.galmevio.shifu.domain.model.shifu.Product;
import com.galmevio.shifu.presenter.base.BasePresenter;
import com.galmevio.shifu.view.fragment.impl.factory.SousSalesFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Offers the soy-sauce products (those Constants lists, kept in ProductListSingleton) before
 * checkout.
 */
public class SousSalesPresenter implements BasePresenter<SousSalesFragment> {

    private BasketUseCase mBasketUseCase;

    public SousSalesPresenter(BasketUseCase basketUseCase) {
        mBasketUseCase = basketUseCase;
    }

    public BasketUseCase getBasketUseCase() {
        return mBasketUseCase;
    }

    /**
     * Returns every product of the given list that is not already in the basket, in list order.
     */
    public List<Product> getAdditionalProducts(List<Product> sousProducts) {
        List<Product> sousProductList = new ArrayList<>();
        for (Product product : sousProducts) {
            if (!mBasketUseCase.getProductList().contains(product)) {
                sousProductList.add(product);
            }
        }
        return sousProductList;
    }

    @Override
    public void setView(@NonNull SousSalesFragment view) {

    }

    @Override
    public void unbindView() {

    }
}
