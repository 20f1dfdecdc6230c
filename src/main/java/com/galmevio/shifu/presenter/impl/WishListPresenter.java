/*
 * Builds the product list for the wish-list screen and clears that list. getDBProductList reads
 * the stored ids and resolves each one through EventGetProduct, so its result depends on the
 * catalogue already being loaded. clearWishList undoes each entry both on the product object and
 * in the table. In this class, the preferences and the basket use case are reached only through
 * the getters.
 */
package com.galmevio.shifu.presenter.impl;

import androidx.annotation.NonNull;

import com.galmevio.shifu.data.dbSQL.impl.WishListDataBase;
import com.galmevio.shifu.data.preference.IPreferencesManager;
import com.galmevio.shifu.domain.interactor.BasketUseCase;
import com.galmevio.shifu.domain.model.shifu.Product;
import com.galmevio.shifu.presenter.base.BaseActivityPresenter;
import com.galmevio.shifu.view.activity.impl.WishListActivity;
import com.galmevio.shifu.view.event_manager.callback.EventGetProduct;

import java.util.ArrayList;

/**
 * The wish list: the product ids kept in the wish-list table, matched to the loaded catalogue.
 */
public class WishListPresenter implements BaseActivityPresenter<WishListActivity> {

    private IPreferencesManager mPreferencesManager;
    private BasketUseCase mBasketUseCase;
    private WishListDataBase mWishListDataBase;

    public WishListPresenter(IPreferencesManager preferencesManager,
                             BasketUseCase basketUseCase,
                             WishListDataBase wishListDataBase) {
        mPreferencesManager = preferencesManager;
        mBasketUseCase = basketUseCase;
        mWishListDataBase = wishListDataBase;
    }

    public IPreferencesManager getPreferencesManager() {
        return mPreferencesManager;
    }

    public BasketUseCase getBasketUseCase() {
        return mBasketUseCase;
    }

    /**
     * Ids whose product is not in the current catalogue are left out.
     */
    public ArrayList<Product> getDBProductList() {
        ArrayList<Product> productList = new ArrayList<>();
        // The result follows the order of the table's list. An empty table gives an empty list,
        // never null.
        for (String idProduct : mWishListDataBase.getProductList()) {
            Product product = EventGetProduct.Companion.getProduct(idProduct);
            if (product != null) {
                productList.add(product);
            }
        }
        return productList;
    }

    /**
     * The wish flag is cleared on each product as well as in the table, as removeProductFromWish
     * does in ProductDetailsPresenter. The caller's list itself is not changed.
     */
    public void clearWishList(ArrayList<Product> productList) {
        for (Product product : productList) {
            product.setWishCheck(false);
            mWishListDataBase.removeProductFromDB(product);
        }
    }

    /**
     * No view is kept, so unbindView has nothing to release.
     */
    @Override
    public void setView(@NonNull WishListActivity view) {

    }

    @Override
    public void unbindView() {

    }
}
