/*
 * Turns the products node of the Realtime Database, read once, into Product objects for the
 * current spot. getProducts lists every ProductPanda under "products", drops those hidden at this
 * spot, divides prices by the divider from mConstants with a spot price taking precedence, and
 * emits on the Android main thread after subscribing on the io scheduler; its fields are injected
 * in the constructor.
 */
package com.galmevio.shifu.data.net.api.pandaAPI.impl;

import androidx.annotation.NonNull;

import com.google.firebase.database.DatabaseReference;
import com.galmevio.shifu.App;
import com.galmevio.shifu.data.net.api.pandaAPI.interfaces.IFirebasePanda;
import com.galmevio.shifu.domain.model.panda.pojo.ProductPanda;
import com.galmevio.shifu.domain.model.poster.pojo.ProductData.Spot;
import com.galmevio.shifu.domain.model.shifu.Product;
import com.galmevio.shifu.view.utils.constants.Constants;

import durdinapps.rxfirebase2.DataSnapshotMapper;
import durdinapps.rxfirebase2.RxFirebaseDatabase;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class FirebasePanda implements IFirebasePanda {

    @Inject Constants mConstants;
    @Inject DatabaseReference firebaseDatabase;

    public FirebasePanda() {
        App.getComponent().inject(this);
    }

    @NonNull
    @Override
    public Observable<Product> getProducts() {
        // spotId and priceDiv are read when getProducts is called, not when the stream is
        // subscribed, so a later change to either needs a new call.
        String spotId = Constants.Companion.getInstance().getSpotId();

        int priceDiv = mConstants.getPriceDivider();
        return RxFirebaseDatabase.observeSingleValueEvent(
                firebaseDatabase.child("products"),
                DataSnapshotMapper.listOf(ProductPanda.class))
                .toObservable()
                .flatMap(Observable::fromIterable)
                .filter(productPanda -> {
                    List<Spot> spots = productPanda.getSpots();

                    if (spots != null) {
                        Spot spot = getSpotById(productPanda.getSpots(), spotId);

                        return spot != null && "1".equals(spot.getVisible());
                    }
                    return true;
                })
                .map(productPanda -> {
                    ArrayList<String> sostav = new ArrayList<>();
                    sostav.add(productPanda.getDescription());
                    // Division is in double: a price of "2500" with a divider of 100 gives 25.0. A
                    // missing base price gives 0, and text that is not a number makes parseDouble
                    // throw, which ends the stream with an error.
                    double price = productPanda.getPrice() != null
                            ? Double.parseDouble(productPanda.getPrice()) / priceDiv
                            : 0;

                    // a spot-specific price overrides the base price
                    Spot spot = getSpotById(productPanda.getSpots(), spotId);
                    // A spot entry with a null price leaves the base price in place.
                    if (spot != null && spot.getPrice() != null) {
                        price = Double.parseDouble(spot.getPrice()) / priceDiv;
                    }
                    return new Product(
                            productPanda.getName(),
                            sostav,
                            productPanda.getPhoto(),
                            price,
                            productPanda.getId(),
                            productPanda.getCategoryName(),
                            String.valueOf(productPanda.getMenuCategoryId())
                    );
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Returns the first spot whose id equals spotId, so a later duplicate is never reached; a null
     * list or null spotId returns null.
     */
    private Spot getSpotById(List<Spot> spots, String spotId) {
        if (spots != null && spotId != null)
            for (Spot spot : spots) {
                if (spotId.equals(spot.getSpotId())) {
                    return spot;
                }
            }
        return null;
    }
}
