/*
 * Reads the "products" and "categories" nodes of the Firebase Realtime Database once each and
 * emits each as a map from child key to deserialized entity. Both methods work the same way. The
 * injected DatabaseReference is filled in from init through the app component, so it is set before
 * either method can run.
 */
package com.galmevio.shifu.data.net.api.firebaseAPI.admin

import com.google.firebase.database.DatabaseReference
import com.galmevio.shifu.App
import com.galmevio.shifu.data.net.api.firebaseAPI.admin.entities.FirebaseCategory
import com.galmevio.shifu.data.net.api.firebaseAPI.admin.entities.FirebaseProduct
import durdinapps.rxfirebase2.RxFirebaseDatabase
import io.reactivex.Single
import javax.inject.Inject

class FirebaseAdminApi : IFirebaseAdminApi {

    @Inject
    lateinit var databaseReference: DatabaseReference

    init {
        App.getComponent().inject(this)
    }

    override fun getProducts(): Single<Map<String, FirebaseProduct>> {
        val categoriesReference = databaseReference.child("products")
        return RxFirebaseDatabase.observeSingleValueEvent(categoriesReference) { dataSnapshot ->
            val map = HashMap<String, FirebaseProduct>()
            // Each child's key becomes the map key. A missing key or a value that reads as null
            // makes !! throw inside the mapper, which fails the Single.
            dataSnapshot.children.associateTo(map) {
                it.key!! to it.getValue(FirebaseProduct::class.java)!!
            }.toMap()
        }.toSingle()
    }

    override fun getCategories(): Single<Map<String, FirebaseCategory>> {
        val categoriesReference = databaseReference.child("categories")
        return RxFirebaseDatabase.observeSingleValueEvent(categoriesReference) { dataSnapshot ->
            val map = HashMap<String, FirebaseCategory>()
            dataSnapshot.children.associateTo(map) {
                it.key!! to it.getValue(FirebaseCategory::class.java)!!
            }.toMap()
        }.toSingle()
    }
}
