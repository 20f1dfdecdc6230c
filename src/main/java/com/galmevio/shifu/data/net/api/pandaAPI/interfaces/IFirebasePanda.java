package com.galmevio.shifu.data.net.api.pandaAPI.interfaces;

import androidx.annotation.NonNull;

import com.galmevio.shifu.domain.model.shifu.Product;

import io.reactivex.Observable;

/**
 * Products of the FrontPad menu kept in the Firebase database.
 */
public interface IFirebasePanda {

    @NonNull
    Observable<Product> getProducts();
}
