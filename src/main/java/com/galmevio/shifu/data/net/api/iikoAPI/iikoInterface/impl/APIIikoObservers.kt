/*
 * Wraps the shared iiko Retrofit proxy without changing what it returns, with one exception:
 * getProductListIiko turns the nomenclature reply into Product objects, filtered and priced for
 * one city's points. All other overrides pass their arguments through unchanged and only add
 * scheduling. observeOn is applied last, so operators a caller chains afterwards also run on the
 * main thread unless the caller switches again.
 */
package com.galmevio.shifu.data.net.api.iikoAPI.iikoInterface.impl

import com.galmevio.shifu.data.net.api.iikoAPI.ClientIiko
import com.galmevio.shifu.data.net.api.iikoAPI.iikoInterface.APIIikoInterface
import com.galmevio.shifu.domain.model.iiko.pojo.CreateOrUpdateUserIiko.CreateOrUpdateUserIiko
import com.galmevio.shifu.domain.model.iiko.pojo.PostOrderToIiko.AddOrderToIiko
import com.galmevio.shifu.domain.model.iiko.pojo.PostOrderToIiko.DeliveryId
import com.galmevio.shifu.domain.model.iiko.pojo.ProductsIiko.ProductsIiko
import com.galmevio.shifu.domain.model.iiko.pojo.ResponceIikoHistoryOrdersUser.IikoHistoryOrdersUser
import com.galmevio.shifu.domain.model.iiko.pojo.ResponcePostOrderToIiko.ResponceAddOrderToIiko
import com.galmevio.shifu.domain.model.iiko.pojo.ResponceUser.ResponseUserIiko
import com.galmevio.shifu.domain.model.iiko.pojo.StreetsIiko.StreetsIiko
import com.galmevio.shifu.domain.model.shifu.Product
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The iiko API calls: each request runs on the io scheduler and its result is delivered on the
 * main thread.
 */
class APIIikoObservers : APIIikoInterface {

    /**
     * Read on every call rather than stored. Every instance therefore uses the one ClientIiko
     * singleton, which builds its proxy once, on first access.
     */
    private val api: APIIikoInterface
        get() = ClientIiko.instance.apiIiko

    override fun getIikoGetUserTokenObservable(user_id: String, user_secret: String): Observable<String> =
            api.getIikoGetUserTokenObservable(user_id, user_secret)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())

    override fun getStreetsListIikoObservable(access_token: String, organization: String, city: String): Single<List<StreetsIiko>> =
            api.getStreetsListIikoObservable(access_token, organization, city)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())

    override fun getProductListIikoObservable(org_id: String, access_token: String): Observable<ProductsIiko> =
            api.getProductListIikoObservable(org_id, access_token)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())

    /**
     * The nomenclature as products: those sold at the given points, each priced at the last of
     * those points that has a price of its own.
     */
    override fun getProductListIiko(access_token: String, cityPoints: ArrayList<DeliveryId>, org_id: String): Observable<Product> {
        // Terminal ids of the city's delivery points. Both the sale filter and the price lookup
        // below test against this list.
        val terminals = cityPoints.map { it.terminalID }
        // One nomenclature reply becomes one Product for each product kept. A product is dropped
        // when any of its prohibitedToSaleOn entries names one of the terminals, and kept when
        // that list is null. With terminals A and B, a ban on C keeps the product and a ban on B
        // drops it.
        return api.getProductListIikoObservable(org_id, access_token)
                .flatMap { nomenclature ->
                    Observable.fromIterable(nomenclature.products)
                            .filter { productIiko -> productIiko.prohibitedToSaleOn?.none { terminals.contains(it.terminalId) } ?: true }
                            .map { productIiko ->
                                Product("").apply {
                                    idProduct = productIiko.id
                                    // A null name or description becomes an empty string, and the
                                    // description becomes a one-element list.
                                    name = productIiko.name ?: ""
                                    description = arrayListOf(productIiko.description ?: "")
                                    // The photo is the last image's URL, or null when there are no
                                    // images.
                                    photo = productIiko.images?.lastOrNull()?.imageUrl
                                    // Takes the price of the last entry whose terminal matches. It
                                    // falls back to the base price when no entry matches, when the
                                    // list is null, or when the matched price is null. Entries A
                                    // 100, C 90, B 120 with terminals A and B give 120.
                                    price = productIiko.differentPricesOn?.lastOrNull { terminals.contains(it.terminalId) }?.price
                                            ?: productIiko.price
                                    // A missing weight becomes 0.0; any other weight is scaled by
                                    // 1000, so 0.25 becomes 250.0.
                                    weight = (productIiko.weight ?: 0.0) * 1000
                                    categoryId = productIiko.parentGroup
                                    // The name of the first group whose id equals the product's
                                    // parentGroup. It is null when groups is null or when no group
                                    // matches.
                                    categoryName = nomenclature.groups?.firstOrNull { it.id == productIiko.parentGroup }?.name
                                    // A missing sort order defaults to 0.
                                    orderSort = productIiko.order ?: 0
                                }
                            }
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    override fun postOrderToIikoObservable(addOrderToIiko: AddOrderToIiko, access_token: String, request_timeout: String): Observable<ResponceAddOrderToIiko> =
            api.postOrderToIikoObservable(addOrderToIiko, access_token, request_timeout)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())

    override fun getUserIikoObservable(access_token: String, organization: String, phone: String): Observable<ResponseUserIiko> =
            api.getUserIikoObservable(access_token, organization, phone)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())

    override fun createOrUpdateUserObservable(rp: CreateOrUpdateUserIiko, access_token: String, organization: String): Single<String> =
            api.createOrUpdateUserObservable(rp, access_token, organization)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())

    override fun getIikoHistoryOrdersUserObservable(access_token: String, organization: String, phone: String): Observable<IikoHistoryOrdersUser> =
            api.getIikoHistoryOrdersUserObservable(access_token, organization, phone)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
}
