/*
 * Builds the app's data layer on the Poster API. It loads the menu as products, looks up, creates
 * and updates clients, sends orders and gathers recent order history. The API client, constants
 * and preferences are field-injected during construction, so every method can use them.
 * getProducts can first fetch storage leftovers and total them per ingredient in a map that
 * convertProductsPoster reads while building each product. Money from the API comes in hundredths
 * and is divided by 100 on the way in, and order payments are multiplied by 100 on the way out;
 * variant ids are joined as "productId:modificatorId" by convertProductsPoster and split back by
 * createPocterOrder.
 */
package com.galmevio.shifu.data.repository.impl

import com.galmevio.shifu.App
import com.galmevio.shifu.data.net.api.posterAPI.interfaceAPI.APIInterfacePoster
import com.galmevio.shifu.data.net.api.posterAPI.responses.InvolvedProduct
import com.galmevio.shifu.data.net.api.posterAPI.responses.Payment
import com.galmevio.shifu.data.net.api.posterAPI.responses.Promotion
import com.galmevio.shifu.data.net.api.posterAPI.responses.ResponsePostOrder
import com.galmevio.shifu.data.preference.IPreferencesManager
import com.galmevio.shifu.data.repository.base.IDataRepository
import com.galmevio.shifu.data.utils.AppLogger
import com.galmevio.shifu.domain.model.poster.pojo.ProductData.Response_
import com.galmevio.shifu.domain.model.poster.pojo.myOrders.Response
import com.galmevio.shifu.domain.model.shifu.PostOrderData
import com.galmevio.shifu.domain.model.shifu.PostOrderResponse
import com.galmevio.shifu.domain.model.shifu.Product
import com.galmevio.shifu.domain.model.shifu.User
import com.galmevio.shifu.view.adapter.expandablesMyOrders.models.MyOrdersChildModel
import com.galmevio.shifu.view.adapter.expandablesMyOrders.models.MyOrdersParentModel
import com.galmevio.shifu.view.utils.TextHelper
import com.galmevio.shifu.view.utils.constants.Constants

import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.text.SimpleDateFormat
import java.util.Calendar

import javax.inject.Inject

/**
 * The class and its two conversion helpers are open, so a subclass can replace how orders and
 * products are mapped.
 */
open class PosterDataRepository : IDataRepository {

    @Inject
    lateinit var mPosterApi: APIInterfacePoster
    @Inject
    lateinit var mConstants: Constants
    @Inject
    lateinit var mPreferencesManager: IPreferencesManager

    init {
        // Injection runs in the constructor; a lateinit field read before this would throw
        // UninitializedPropertyAccessException.
        App.getComponent().inject(this)
    }

    override fun getProducts(): Observable<Product> {
            // Ingredient id to total leftover. It stays empty when leftovers are off, and is
            // filled before any product is converted when they are on.
            val sl = LinkedHashMap<String, Double>()

            val productObservable = mPosterApi.productList
                    .map { it.response }
                    .flatMap { Observable.fromIterable(it) }
                    // visible at the configured spot, either directly or through the first modification
                    .filter {
                        (!it.spots.isNullOrEmpty() && it.spots.firstOrNull { s -> s.spotId == mConstants.spotId }?.visible.equals("1")) ||
                                (!it.modifications.isNullOrEmpty() && it.modifications[0].spots?.firstOrNull{it.spotId == mConstants.spotId}?.visible.equals("1"))
                    }
                    .filter {
                        // Products whose menu category id is "0" are dropped.
                        it.menuCategoryId != "0"
                    }
                    .filter {
                        // Categories and products listed in the constants are excluded by id.
                        !mConstants.hiddenCategories.contains(it.menuCategoryId)
                    }
                    .filter {
                        !mConstants.hiddenProducts.contains(it.productId)
                    }
                    .map { convertProductsPoster(it, sl) }

            // With leftovers off, products are emitted at once and storageLeftovers is never set.
            if (!mConstants.isStorageLeftovers){
                return productObservable
            }

            // With a storage list there is one request per storage, merged by flatMap and
            // collected into a single list. Otherwise a single call covers all storages.
            val slObs =  if (mConstants.storagesIds != null){
                Flowable.fromIterable(mConstants.storagesIds)
                        .flatMap { leftoverId ->
                            mPosterApi.getStorageLeftovers(leftoverId)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                        }
                        .flatMap { Flowable.fromIterable(it.response) }
                        .toList()
                        .toObservable()
            } else {
                mPosterApi.storageLeftovers
                        .flatMap { Flowable.fromIterable(it.response) }
                        .toList()
                        .toObservable()
            }

            return slObs
                    // sums the leftovers of each ingredient, negative values count as zero
                    .doOnNext {
                            it.forEach {i ->
                                val sum = sl[i.ingredient_id] ?: 0.0
                                // Which field is read depends on whether a storage list is
                                // configured; null or unparseable values count as 0.0.
                                val left = if (mConstants.storagesIds != null){
                                    i.storageIngredientLeft?.toDoubleOrNull() ?: 0.0
                                } else {
                                    i.ingredient_left?.toDoubleOrNull() ?: 0.0
                                }
                                // For example, an ingredient with "2.5" in one storage and "-1" in
                                // another totals 2.5.
                                sl[i.ingredient_id] = when {
                                    left > 0 -> sum + left
                                    else -> sum
                                }
                            }
                    }
                    .flatMap {
                        // toList emits exactly one list, so the product stream is subscribed once,
                        // and only after the map is complete.
                        productObservable
                    }
        }

    /**
     * Every error from getUser becomes false, including a network failure and the empty result
     * from firstOrError.
     */
    override fun isUserExists(login: String): Single<Boolean> =
            getUser(login)
                    .map { true }
                    .onErrorReturn { false }

    override fun getUser(login: String): Single<User> {
        // The formatted number is used only for the request; the User keeps the raw login as its
        // phone.
        val phone = TextHelper.formatPhoneNumber(login)

        return mPosterApi.getUser(phone)
                .map {
                    User().apply {
                        id = it.clientId
                        setPhone(login)
                        dbo = it.birthday
                        email = it.email
                        // Falls back to the last name when the first name is null or empty.
                        firstName = if (!it.firstname.isNullOrEmpty()) it.firstname else it.lastname
                        lastName = it.lastname
                        // Hundredths to units: "1250" becomes "12.5", and a non-numeric value
                        // becomes "0.0".
                        bonus = ((it.bonus.toDoubleOrNull() ?: 0.0) / 100.0).toString()
                        cardNumber = it.cardNumber
                        totalPayedSum = (it.totalPayedSum.toDoubleOrNull() ?: 0.0) / 100.0
                        discountPercent = it.clientGroupsDiscount.toDoubleOrNull() ?: 0.0
                    }
                }
                .firstOrError()
    }

    override fun getStreets(cityId: String): Single<List<String>> {
       // Returns an empty list for any city.
       return Single.just(mutableListOf())
    }

    override fun createUser(user: User): Single<Boolean> {
        // newClientGroupId must be set, because the !! below throws before any request is made.
        val groupId = mConstants.newClientGroupId
        val city = mPreferencesManager.userCityName

        AppLogger.asJson("Poster create user", user)

        return mPosterApi.addClient(user.firstName, user.phone,
                sex = 0,
                clientGroupId = groupId!!,
                email = user.email,
                birthday = user.dbo,
                city = city,
                cardNumber = user.cardNumber)
                .map { it.response != null }
    }

    override fun updateUser(user: User): Single<Boolean> {
        val city = mPreferencesManager.userCityName

        AppLogger.asJson("Poster update user", user)

        // Without a card number the profile-edit call is used; with one, updateClient also sends
        // the card. user.id must be numeric for toInt.
        val req = if(user.cardNumber.isNullOrEmpty()){
            mPosterApi.postEditProfile(user.firstName,
                    clientId = user.id.toInt(),
                    email = user.email,
                    birthday = user.dbo,
                    city = city)
        } else {
            mPosterApi.updateClient(user.firstName,
                    clientId = user.id.toInt(),
                    email = user.email,
                    birthday = user.dbo,
                    city = city,
                    cardNumber = user.cardNumber)
        }

        return req.map { it.response != null }
    }

    override fun postOrder(postOrderData: PostOrderData): Single<PostOrderResponse> {
        // The order is mapped to the Poster request format by the overridable createPocterOrder.
        val posterOrder = createPocterOrder(postOrderData)

        AppLogger.asJson("Poster order:", posterOrder)

        return mPosterApi.postOrder(posterOrder)
                .map {
                    // Both outcomes carry the original order data, so the caller can retry or show
                    // it.
                    if (it.response != null) {
                        PostOrderResponse(true, postOrderData)
                    } else {
                        PostOrderResponse(false, postOrderData)
                    }
                }
    }

    override fun getMyOrders(login: String): Single<List<MyOrdersParentModel>> {
        // The client id is read from preferences; the login argument is not used to pick the
        // client.
        val userId = mPreferencesManager.userId
        // Only orders placed at the configured spot are kept.
        val cityId = mConstants.spotId

        val formatter = SimpleDateFormat("yyyy-MM-dd")

        // orders of the last two months
        val calendar = Calendar.getInstance()
        // Calendar is lenient by default, so January minus two months rolls back to November of
        // the previous year.
        calendar.set(Calendar.MONTH, calendar.get(Calendar.MONTH) - 2)

        // Both bounds use the yyyy-MM-dd format; the end bound is today.
        val to = formatter.format(Calendar.getInstance().timeInMillis)

        return mPosterApi.getMyOrders(userId, formatter.format(calendar.timeInMillis), to)
                .flatMap { response ->
                    if (response.response != null) {
                        // A null order list is treated as no orders.
                        Observable.fromIterable(response.response)
                    } else {
                        Observable.empty<Response>()
                    }
                }
                .filter {
                    // Each kept order starts its own getTransactionProducts request. flatMap
                    // merges them, so the final list follows completion order, not date order.
                    it.spotId == cityId
                }
                .flatMap { myOrder ->
                    mPosterApi.getTransactionProducts(myOrder.transactionId.toInt())
                            .flatMap { response ->
                                if (response.response != null) {
                                    Observable.fromIterable(response.response)
                                } else {
                                    // An order with no product list still yields a parent with an
                                    // empty child list.
                                    Observable.empty<com.galmevio.shifu.domain.model.poster.pojo.TransactionProducts.Response>()
                                }
                            }
                            .map { MyOrdersChildModel(it.payedSum, it) }
                            .toList()
                            .map { MyOrdersParentModel(myOrder.dateCloseDate, myOrder.sum,
                                    myOrder.transactionId, it) }
                            .toObservable()
                }
                .toList()
    }

    protected open fun createPocterOrder(postOrderData: PostOrderData): ResponsePostOrder {
        val posterOrder = ResponsePostOrder()
        // The delivery terminal wins when present; otherwise the city value is sent as the spot.
        posterOrder.spotId = postOrderData.deliveryId?.terminalID ?: postOrderData.city
        posterOrder.firstName = postOrderData.user.firstName
        posterOrder.lastName = postOrderData.user.lastName
        posterOrder.phone = postOrderData.user.phone
        posterOrder.comment = postOrderData.comment
        // Payment is attached only when a method is chosen; 150.5 becomes 15050.0 hundredths.
        // payMethodId must be numeric for Integer.valueOf.
        if (postOrderData.payMethodId != null)
            posterOrder.payment = Payment(Integer.valueOf(postOrderData.payMethodId!!),
                    postOrderData.money * 100.0, postOrderData.currency)

        posterOrder.products = postOrderData.products
                .map {
                    val p = com.galmevio.shifu.data.net.api.posterAPI.responses.Product()
                    // "productId:modificatorId" for product variants
                    val ids = it.idProduct?.split(":")

                    // "12:3" gives product 12 with modificator 3. "12", or any id that splits into
                    // other than two parts, is sent whole. A null id leaves productId null.
                    if (ids != null && ids.size == 2) {
                        p.productId = ids[0]
                        p.modificatorId = ids[1]
                    } else {
                        p.productId = it.idProduct
                    }

                    p.count = it.amount.toString()

                    p
                }

        // Each discounted line is also sent as its own promotion with one involved product. That
        // id keeps the full string, including any ":modificatorId".
        posterOrder.promotion = postOrderData.products
                .filter { it.isDiscount }
                .map {
                    val involvedProduct = InvolvedProduct()
                    involvedProduct.id = it.idProduct
                    involvedProduct.count = it.amount.toString()

                    Promotion().apply {
                        id = it.promotionId.toString()
                        involvedProducts = arrayListOf(involvedProduct)
                    }
                }

        return posterOrder
    }

    protected open fun convertProductsPoster(res: Response_, sl: Map<String, Double>): Product {
        // Builds one parent product and, when there are modifications, one variant product for
        // each.
        val product = Product("")

       if (res.productProductionDescription != null)
           product.description = arrayListOf(res.productProductionDescription)

        product.name = res.productName
        product.amount = 0
        product.idProduct = res.productId
        // The photo URL is the API domain followed by the original photo path.
        product.photo = mConstants.domainAPI + res.photoOrigin

        if (!res.modifications.isNullOrEmpty()) {
            for (po in res.modifications) {
                val pm = Product("")

                // This joined id is what createPocterOrder splits apart when ordering.
                pm.idProduct = res.productId + ":" + po.modificatorId
                pm.name = po.modificatorName ?: product.name
                pm.photo = mConstants.domainAPI + res.photoOrigin

                // prices are given in hundredths
                val prise = po.spots?.firstOrNull { it.spotId == mConstants.spotId }?.price?: "0"
                // "4500" becomes 45.0, and a missing spot price becomes 0.0. A non-numeric price
                // throws and ends the stream with an error.
                pm.price = prise.toDouble() / 100

                product.productVariants.add(pm)
            }

            // The parent shows the price of the first modification priced at this spot, not the
            // lowest one; with none, it shows 0.
            val priceModif = res.modifications
                    .firstOrNull { it.spots?.any { it.spotId == mConstants.spotId } == true }
                    ?.spots?.firstOrNull { it.spotId == mConstants.spotId }?.price ?: "0"

            product.price = priceModif.toDouble() / 100
        } else {
            // Without modifications, the price comes from the product's own spot entry.
            val price = res.spots.firstOrNull { it.spotId == mConstants.spotId }?.price ?: "0"
            product.price = price.toDouble() / 100
        }

        product.categoryId = res.menuCategoryId
        product.categoryName(res.categoryName)
        // parseInt throws on a non-numeric sortOrder or weightFlag, which ends getProducts with an
        // error.
        product.orderSort = Integer.parseInt(res.sortOrder)
        product.weightFlag = Integer.parseInt(res.weightFlag)

        if (mConstants.isStorageLeftovers){
            val stockCategories = mConstants.categoriesStock
            // With no stock category list every product gets a leftover value; otherwise only
            // listed categories do, and the rest keep their default. An ingredient with no total
            // gets 0.0.
            if (stockCategories == null){
                product.storageLeftovers = sl[res.ingredientId]?: 0.0
            } else {
                if (product.categoryId?.let { stockCategories.contains(it) } == true){
                    product.storageLeftovers = sl[res.ingredientId]?: 0.0
                }

            }
        }

        return product
    }

}
