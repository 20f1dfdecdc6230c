/*
 * Reads app configuration from Firebase Realtime Database under the injected reference, with one
 * single-value read per call, so each stream reflects one snapshot and does not follow later
 * changes. The list methods turn the decoded list into one emission per item, subscribe on the io
 * scheduler and deliver on the Android main thread. currentVersion and settings leave threading to
 * the caller.
 */
package com.galmevio.shifu.data.net.api.firebaseAPI

import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.DataSnapshot
import com.galmevio.shifu.App
import com.galmevio.shifu.data.net.api.firebaseAPI.responces.Category
import com.galmevio.shifu.data.net.api.firebaseAPI.responces.City
import com.galmevio.shifu.data.net.api.firebaseAPI.responces.PromotionIiko
import com.galmevio.shifu.domain.model.firebase.pojo.Office
import com.galmevio.shifu.domain.model.shifu.firebaseModel.Settings
import com.galmevio.shifu.domain.model.shifu.firebaseModel.Terminal
import com.galmevio.shifu.domain.model.shifu.firebaseModel.UpdateControll
import durdinapps.rxfirebase2.DataSnapshotMapper
import durdinapps.rxfirebase2.RxFirebaseDatabase
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

/**
 * Class contain methods to get data from firebase
 */
class FirebaseSettings : IFirebaseSettings {

    /**
     * Filled by App's component in init, so it is set before any read method can run.
     */
    @Inject
    lateinit var reference: DatabaseReference

    init {
        App.getComponent().inject(this)
    }

    override fun currentVersion(): Single<UpdateControll> {
        return RxFirebaseDatabase.observeSingleValueEvent(
            reference.child("updateControll"), UpdateControll::class.java
        ).toSingle()
    }

    override fun settings(): Flowable<Settings> {
        return RxFirebaseDatabase.observeSingleValueEvent(
            reference.child("settings"),
            Function<DataSnapshot, Settings> {
                // The whole settings node is decoded first, and the lines below then overwrite
                // city and category by hand from their child nodes.
                val settings = it.getValue(Settings::class.java)!!

                // Each City child is decoded separately, and children that decode to null are
                // dropped, so the list only holds real entries.
                val cities = it.child("City").children.mapNotNull { child ->
                    child.getValue(City::class.java)
                }
                settings.city = cities
                settings.category = it.child("Category").getValue(Category::class.java)
                val categoryDrawable = HashMap<String, String>()

                // Builds a key-to-string map from the icons node. For example, a child "rolls"
                // with the value "ic_rolls" becomes categoryDrawable["rolls"] = "ic_rolls".
                it.child("Category").child("\u0441ategoriesIcons").children.forEach { child ->
                    val key = child.key!!
                    val value = child.getValue(String::class.java)!!
                    categoryDrawable[key] = value
                }

                settings.category?.apply {
                    // Keeps only the names of filterIngredients in their original order, and stays
                    // null when that list is null.
                    filterIngredientsList =
                        settings.category?.filterIngredients?.map { filter -> filter.name }
                }

                // When the Category node is absent, category is null and this map is discarded.
                settings.category?.categoriesDrawable = categoryDrawable
                settings
            }
        ).toFlowable()
    }

    override fun offices(): Observable<Office> {

        return RxFirebaseDatabase.observeSingleValueEvent(
            reference.child("office"),
            DataSnapshotMapper.listOf(Office::class.java)
        ).toObservable().flatMap { Observable.fromIterable(it) }
            .map { it }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    override fun promotionIiko(): Observable<PromotionIiko> {

        return RxFirebaseDatabase.observeSingleValueEvent(
            reference.child("promotions"),
            DataSnapshotMapper.listOf(PromotionIiko::class.java)
        ).toObservable().flatMap { Observable.fromIterable(it) }
            .map { it }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    override fun terminals(): io.reactivex.Observable<Terminal> {
        // A separate read of the terminals child of settings, independent of the settings()
        // stream.
        return RxFirebaseDatabase.observeSingleValueEvent(
            reference.child("settings").child("terminals"),
            DataSnapshotMapper.listOf(Terminal::class.java)
        ).toObservable().flatMap { Observable.fromIterable(it) }
            .map { it }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
