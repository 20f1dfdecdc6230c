package com.galmevio.shifu.presenter.impl;

import androidx.annotation.NonNull;

import com.galmevio.shifu.domain.interactor.BasketUseCase;
import com.galmevio.shifu.domain.model.shifu.Product;
import com.galmevio.shifu.presenter.base.BasePresenter;
import com.galmevio.shifu.view.fragment.impl.AdditionalSalesFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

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

    /**
     * Returns up to four distinct random products from the given list that are not already in the
     * basket.
     */
    public List<Product> getAdditionalProducts(List<Product> listForAdditionalProduct) {
        Random random = new Random();
        List<Product> newListForAdditionalProduct = new ArrayList<>();
        for (Product product : listForAdditionalProduct) {
            if (!mBasketUseCase.getProductList().contains(product)) {
                newListForAdditionalProduct.add(product);
            }
        }
        List<Product> additionalProductList = new ArrayList<>();
        // A repeated pick steps i back and draws again.
        for (int i = 0; i < 4; i++) {
            if (i < newListForAdditionalProduct.size()) {
                int randNumber = random.nextInt(newListForAdditionalProduct.size());
                if (!additionalProductList.contains(newListForAdditionalProduct.get(randNumber))) {
                    additionalProductList.add(newListForAdditionalProduct.get(randNumber));
                } else {
                    i--;
                }
            }
        }
        return additionalProductList;
    }

    @Override
    public void setView(@NonNull AdditionalSalesFragment view) {

    }

    @Override
    public void unbindView() {

    }
}
