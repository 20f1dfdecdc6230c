/*
 * Supplies data from a Firebase admin API and local preferences: the catalog is fetched remotely,
 * while the user record lives only in IPreferencesManager. getProducts zips the product and
 * category requests and turns them through groupProducts into Product models for the configured
 * spot and the phone language. It then emits them one by one on the main thread. groupProducts
 * also refills the shared category icon map in Constants. Posting orders and reading order history
 * fail with UnsupportedOperationException, isUserExists always answers false, and streets come
 * back empty.
 */
package com.galmevio.shifu.data.repository.impl

import com.galmevio.shifu.App
import com.galmevio.shifu.data.net.api.firebaseAPI.admin.IFirebaseAdminApi
import com.galmevio.shifu.data.net.api.firebaseAPI.admin.entities.FirebaseCategory
import com.galmevio.shifu.data.net.api.firebaseAPI.admin.entities.FirebaseProduct
import com.galmevio.shifu.data.preference.IPreferencesManager
import com.galmevio.shifu.data.repository.base.IDataRepository
import com.galmevio.shifu.data.utils.AppLogger
import com.galmevio.shifu.domain.model.shifu.PostOrderData
import com.galmevio.shifu.domain.model.shifu.PostOrderResponse
import com.galmevio.shifu.domain.model.shifu.Product
import com.galmevio.shifu.domain.model.shifu.User
import com.galmevio.shifu.exceptions.UserNotFoundException
import com.galmevio.shifu.view.adapter.expandablesMyOrders.models.MyOrdersParentModel
import com.galmevio.shifu.view.utils.constants.Constants

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction

import java.util.Locale

import javax.inject.Inject

open class FirebaseDataRepository : IDataRepository {

    @Inject lateinit var mPreferencesManager: IPreferencesManager
    @Inject lateinit var mFirebaseAdminApi: IFirebaseAdminApi
    @Inject lateinit var mConstants: Constants

    /**
     * Injection runs at construction, so the lateinit fields are set before any method can use
     * them.
     */
    init {
        App.getComponent().inject(this)
    }

    override fun getProducts(): Observable<Product> {
        val productsSource = mFirebaseAdminApi.getProducts()
                .toObservable()

        val categoriesSource = mFirebaseAdminApi.getCategories()
                .toObservable()

        // zip waits for one result from each request; an error from either, or an exception thrown
        // while grouping, ends the stream with onError.
        return Observable.zip(productsSource, categoriesSource, BiFunction<Map<String, FirebaseProduct>, Map<String, FirebaseCategory>, List<Product>> { productsMap, categoriesMap ->
            groupProducts(productsMap, categoriesMap)
        })
                .flatMap { Observable.fromIterable(it) }
                .observeOn(AndroidSchedulers.mainThread())
    }

    override fun isUserExists(login: String): Single<Boolean> = Single.just(false)

    override fun getUser(login: String): Single<User> {
        val user = mPreferencesManager.user
        val userPhone = user.getmPhone()
        // A stored user with an empty phone counts as absent, so callers get UserNotFoundException
        // rather than a blank user.
        return if (userPhone.isEmpty()) Single.error(UserNotFoundException())
        else Single.just(user)
    }

    override fun getStreets(cityId: String): Single<List<String>> = Single.just(mutableListOf())

    /**
     * Creation and update both overwrite the single stored user and always succeed.
     */
    override fun createUser(user: User): Single<Boolean> {
        mPreferencesManager.user = user
        return Single.just(true)
    }

    override fun updateUser(user: User): Single<Boolean> {
        mPreferencesManager.user = user
        return Single.just(true)
    }

    override fun postOrder(postOrderData: PostOrderData): Single<PostOrderResponse> = Single.error(UnsupportedOperationException())

    override fun getMyOrders(login: String): Single<List<MyOrdersParentModel>> = Single.error(UnsupportedOperationException())

    private fun groupProducts(productsMap: Map<String, FirebaseProduct>, categoriesMap: Map<String, FirebaseCategory>): List<Product> {
        val locale = Locale.getDefault()
        val language = locale.language.toLowerCase()
        val defaultLanguage = mConstants.defaultLanguage
        AppLogger.log("Phone language : $language")
        AppLogger.log("Default language : $defaultLanguage")

        // Cleared first so icons from an earlier fetch do not remain; entries are keyed by
        // category id.
        mConstants.categoriesDrawable.clear()
        categoriesMap.entries.forEach { mConstants.categoriesDrawable.put(it.key, it.value.icon) }

        // only products marked visible ("1") at the configured spot are kept
        return productsMap.entries
                .filter { entry -> entry.value.spots.find { it?.spotId == mConstants.spotId }?.visible == "1" }
                .associateBy({ it.key }, { it.value })
                .map {
                    val productModel = Product("")
                    productModel.idProduct = it.key

                    it.value.let {
                        productModel.photo = it.photo
                        productModel.categoryId = it.menuCategoryId
                        // Falls back from the phone language to the default language, then to the
                        // first stored name, then to an empty string; e.g. phone "fr", names for
                        // "en" and "de", default "en" gives the "en" name.
                        productModel.name = it.name?.get(language) ?: it.name?.get(defaultLanguage) ?: (if (it.name.isNotEmpty()) it.name.values.elementAt(0) else "")

                        productModel.description =arrayListOf<String>().also { descriptions ->
                            it.description?.get(language)?.let { description -> descriptions.add(description) }
                            // At most one description is added: the phone-language one, or else
                            // the first available.
                            if (descriptions.isEmpty() && !it.description.isNullOrEmpty()) descriptions.add(it.description.values.elementAt(0))
                        }
                        // Prices are stored in hundredths, so "1250" becomes 12.5; a missing price
                        // gives 0.0, and a non-numeric one throws and fails the whole stream.
                        productModel.price = (it.spots?.find { it?.spotId == mConstants.spotId }?.price ?: "0").toDouble() / 100

                        // If the category id is absent from categoriesMap, categoryName is not set
                        // here.
                        categoriesMap.get(it.menuCategoryId)?.let { categoryModel ->
                            productModel.categoryName = categoryModel.name?.get(language) ?: categoryModel.name?.get(defaultLanguage) ?: (if (categoryModel.name.isNullOrEmpty()) "" else categoryModel.name?.values?.elementAt(0))
                        }
                    }

                    return@map productModel
                }

    }
}
