/*
 * Reads and writes delivery drivers' data under the "driversApp" node of a Firebase Realtime
 * Database, plus product descriptions, and exposes each as an RxJava Observable. Every call starts
 * its database work on the io scheduler and delivers results on the Android main thread.
 */
package com.galmevio.shifu.data.net.api.posterAPI.deliveryDB.impl

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseReference
import com.galmevio.shifu.App
import com.galmevio.shifu.data.net.api.posterAPI.deliveryDB.IDatabaseDelivery
import com.galmevio.shifu.domain.model.shifu.Descriptions.Descriptions
import com.galmevio.shifu.domain.model.shifu.DriversApp.Drivers
import com.galmevio.shifu.domain.model.shifu.DriversApp.Orders

import durdinapps.rxfirebase2.DataSnapshotMapper
import durdinapps.rxfirebase2.RxFirebaseDatabase

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import javax.inject.Inject

class DatabaseDelivery : IDatabaseDelivery {

    /**
     * Assigned through the injection call in init; if that call does not set it, any method that
     * touches it throws on the uninitialized lateinit field.
     */
    @Inject
    lateinit var reference: DatabaseReference

    init {
        App.getComponent().inject(this)
    }

    override fun getTrackerName(): DatabaseReference = reference.child("driversApp").child("tracker")

    override fun getDrivers(userNumber: String): Observable<Drivers> {
        // observeValueEvent keeps listening, so the stream emits a new Drivers object each time
        // that driver's node changes.
        return RxFirebaseDatabase.observeValueEvent(reference.child("driversApp").child("drivers").child(userNumber), Drivers::class.java)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .toObservable()
    }

    override fun getOrder(idOrder: String, countDays: String): Observable<Orders> {
        // Orders are keyed first by the countDays bucket, then by order id, and this stream also
        // re-emits on every change.
        return RxFirebaseDatabase.observeValueEvent(reference.child("driversApp").child("ordersData").child(countDays).child(idOrder), Orders::class.java)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .toObservable()
    }

    override fun setLocationDriverObservable(phoneNumber: String, location: String): Observable<DataSnapshot> {
        // The write's completion signal reaches subscribers three seconds after the write
        // finishes.
        return RxFirebaseDatabase.setValue(reference.child("driversApp").child("drivers").child(phoneNumber).child("location"), location)
                .delay(3, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .toObservable()
    }

    override fun getDescriptionForProducts(): Observable<Descriptions> {
        // Reads the node once and flattens the resulting list, so each Descriptions entry is
        // emitted separately.
        return RxFirebaseDatabase.observeSingleValueEvent(reference.child("productDescription"), DataSnapshotMapper.listOf(Descriptions::class.java))
                .toObservable()
                .flatMap { descriptions -> Observable.fromIterable(descriptions) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

}
