/*
 * Loads every child of the "banners" node once from the injected Firebase DatabaseReference and
 * emits them as a list in a Single.
 */
package com.galmevio.shifu.data.net.api.firebaseAPI.promotions

import com.google.firebase.database.DatabaseReference
import com.galmevio.shifu.App
import com.galmevio.shifu.data.net.api.firebaseAPI.promotions.entities.Banner
import durdinapps.rxfirebase2.RxFirebaseDatabase
import io.reactivex.Single
import javax.inject.Inject

class PromotionsApi : IPromotionsApi {

    @Inject
    lateinit var databaseReference: DatabaseReference

    init {
        App.getComponent().inject(this)
    }

    override fun getBanners(): Single<List<Banner>> {
        val bannerReference = databaseReference.child("banners")
        return RxFirebaseDatabase.observeSingleValueEvent(bannerReference) {
            // Any child that reads as null makes !! throw, failing the Single.
            it.children.map { it.getValue(Banner::class.java)!! }
        }.toSingle()
    }
}
