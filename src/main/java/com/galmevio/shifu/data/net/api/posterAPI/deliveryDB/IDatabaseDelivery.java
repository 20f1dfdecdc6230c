/*
 * Delivery data as RxJava Observables: drivers by user number, an order by id and a day count
 * passed as a string, and product descriptions. setLocationDriverObservable takes a phone number
 * and a location string and emits DataSnapshot values.
 */
package com.galmevio.shifu.data.net.api.posterAPI.deliveryDB;

import com.galmevio.shifu.domain.model.shifu.Descriptions.Descriptions;
import com.galmevio.shifu.domain.model.shifu.DriversApp.Drivers;
import com.galmevio.shifu.domain.model.shifu.DriversApp.Orders;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseReference;

import io.reactivex.Observable;

/**
 * Delivery data in the Firebase database: drivers, their orders and positions, and the product
 * descriptions.
 */
public interface IDatabaseDelivery {

    /**
     * Unlike the other members, it returns a DatabaseReference directly, so callers attach their
     * own listeners.
     */
    DatabaseReference getTrackerName();

    Observable<Drivers> getDrivers(String userNumber);

    Observable<Orders> getOrder(String idOrder, String countDays);

    Observable<DataSnapshot> setLocationDriverObservable(String phoneNumber, String location);

    Observable<Descriptions> getDescriptionForProducts();
}
