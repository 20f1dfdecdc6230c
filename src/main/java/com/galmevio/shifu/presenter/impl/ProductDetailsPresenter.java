package com.galmevio.shifu.presenter.impl;

import androidx.annotation.NonNull;

import com.galmevio.shifu.data.dbSQL.impl.WishListDataBase;
import com.galmevio.shifu.data.preference.IPreferencesManager;
import com.galmevio.shifu.domain.interactor.BasketUseCase;
import com.galmevio.shifu.domain.model.shifu.Product;
import com.galmevio.shifu.presenter.base.BaseActivityPresenter;
import com.galmevio.shifu.view.activity.impl.ProductDetailsActivity;

/**
 * Writes the details screen's basket and wish-list changes through the basket use case and the
 * wish-list table.
 */
public class ProductDetailsPresenter implements BaseActivityPresenter<ProductDetailsActivity> {

    private BasketUseCase mBasketUseCase;
    private IPreferencesManager mPreferencesManager;
    private WishListDataBase mWishListDataBase;

    public ProductDetailsPresenter(BasketUseCase basketUseCase,
                                   IPreferencesManager preferencesManager,
                                   WishListDataBase wishListDataBase) {
        mBasketUseCase = basketUseCase;
        mPreferencesManager = preferencesManager;
        mWishListDataBase = wishListDataBase;
    }

    public IPreferencesManager getPreferencesManager() {
        return mPreferencesManager;
    }

    /**
     * Stores the product's new amount.
     */
    public void updateProduct(Product product) {
        mBasketUseCase.updateProductDB(product);
    }

    public void removeProduct(Product product) {
        mBasketUseCase.removeProduct(product);
    }

    /**
     * Puts the product in the basket and remembers it in the database.
     */
    public void toOrder(Product product) {
        mBasketUseCase.addProduct(product, true);
    }

    /**
     * The mark is kept on the product too, so the lists and this screen show it.
     */
    public void addProductToWish(Product product) {
        product.setWishCheck(true);
        mWishListDataBase.addProduct(product);
    }

    public void removeProductFromWish(Product product) {
        product.setWishCheck(false);
        mWishListDataBase.removeProductFromDB(product);
    }

    @Override
    public void setView(@NonNull ProductDetailsActivity view) {

    }

    @Override
    public void unbindView() {

    }
}
