/*
 * Observes the Firebase node holding one day bucket of driver order data and hands each change to
 * subscribers on the Android main thread.
 */
package com.galmevio.shifu.data.net.api.posterAPI.deliveryDB.impl

import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.galmevio.shifu.App
import com.galmevio.shifu.data.net.api.posterAPI.deliveryDB.IEstimateDatabase

import durdinapps.rxfirebase2.RxFirebaseDatabase

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class EstimateDatabase : IEstimateDatabase {

    /**
     * Starts as the default database root, and the injection call in init runs after this
     * initializer.
     */
    var reference: DatabaseReference = FirebaseDatabase.getInstance().reference

    init {
        App.getComponent().inject(this)
    }

    override fun getDriver(differentDays: String, userNumber: String): Observable<*> {
        // Emits the raw DataSnapshot of the whole differentDays bucket on every change.
        return RxFirebaseDatabase.observeValueEvent(reference.child("driversApp").child("ordersData").child(differentDays))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .toObservable()
    }

}
