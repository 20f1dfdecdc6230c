/*
 * Implements the data repository against the iiko REST API, with Firebase supplying product
 * groupings and Plazius as an optional bonus source. Almost every public method follows the same
 * chain: request an access token using the credentials in mConstants, flatMap into the real call
 * on the io scheduler, then map the reply into app models. getProducts zips the iiko catalogue
 * with the Firebase groups and passes both through convertProductsIiko and groupProducts,
 * postOrder sends the request built by createOrderForIiko, and getMyOrders flattens the reply with
 * convertIikoHistory. getStreets, getProducts and getMyOrders deliver results on the Android main
 * thread; the other methods leave threading to the caller.
 */
package com.galmevio.shifu.data.repository.impl

import com.galmevio.shifu.App
import com.galmevio.shifu.data.net.api.apiPlazius.interfacePlazius.IPlaziusAPI
import com.galmevio.shifu.data.net.api.firebaseAPI.IFirebaseDataApi
import com.galmevio.shifu.data.net.api.firebaseAPI.responces.GroupedProducts
import com.galmevio.shifu.data.net.api.iikoAPI.iikoInterface.APIIikoInterface
import com.galmevio.shifu.data.preference.IPreferencesManager
import com.galmevio.shifu.data.repository.base.IDataRepository
import com.galmevio.shifu.data.utils.AppLogger
import com.galmevio.shifu.domain.model.iiko.pojo.CreateOrUpdateUserIiko.CreateOrUpdateUserIiko
import com.galmevio.shifu.domain.model.iiko.pojo.CreateOrUpdateUserIiko.Customer
import com.galmevio.shifu.domain.model.iiko.pojo.PostOrderToIiko.AddOrderToIiko
import com.galmevio.shifu.domain.model.iiko.pojo.PostOrderToIiko.Item
import com.galmevio.shifu.domain.model.iiko.pojo.PostOrderToIiko.Order
import com.galmevio.shifu.domain.model.iiko.pojo.PostOrderToIiko.PaymentItems
import com.galmevio.shifu.domain.model.iiko.pojo.PostOrderToIiko.PaymentType
import com.galmevio.shifu.domain.model.iiko.pojo.ProductsIiko.ProductListIiko
import com.galmevio.shifu.domain.model.iiko.pojo.ProductsIiko.ProductsIiko
import com.galmevio.shifu.domain.model.iiko.pojo.ResponceIikoHistoryOrdersUser.IikoHistoryOrdersUser
import com.galmevio.shifu.domain.model.poster.pojo.TransactionProducts.Response
import com.galmevio.shifu.domain.model.shifu.PostOrderData
import com.galmevio.shifu.domain.model.shifu.PostOrderResponse
import com.galmevio.shifu.domain.model.shifu.Product
import com.galmevio.shifu.domain.model.shifu.ProductGroupModifier
import com.galmevio.shifu.domain.model.shifu.ProductModifier
import com.galmevio.shifu.domain.model.shifu.User
import com.galmevio.shifu.view.adapter.expandablesMyOrders.models.MyOrdersChildModel
import com.galmevio.shifu.view.adapter.expandablesMyOrders.models.MyOrdersParentModel
import com.galmevio.shifu.view.utils.TextHelper
import com.galmevio.shifu.view.utils.TimeParser
import com.galmevio.shifu.view.utils.constants.Constants

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

class IikoDataRepository : IDataRepository {
    @Inject lateinit var mIikoApi: APIIikoInterface
    @Inject lateinit var mFirebaseDataApi: IFirebaseDataApi
    @Inject lateinit var mPlaziusAPI: IPlaziusAPI
    @Inject lateinit var mConstants: Constants
    @Inject lateinit var mPreferencesManager: IPreferencesManager


    /**
     * All fields are lateinit and only filled here by the App component, so the component must be
     * ready before this class is constructed; touching a field before injection throws
     * UninitializedPropertyAccessException.
     */
    init {
        App.getComponent().inject(this)
    }

    /**
     * Any error from getUser maps to false, including network failures and the unknown bonus
     * system exception, so false does not by itself mean the user is absent.
     */
    override fun isUserExists(login: String): Single<Boolean> =
            getUser(login)
                    .map { true }
                    .onErrorReturn { false }

    /**
     * The lookup uses the formatted phone, but the User keeps the raw login as its phone;
     * firstOrError turns a chain that completes without emitting into NoSuchElementException.
     */
    override fun getUser(login: String): Single<User> {
        val mIikoUserId = mConstants.iikoUserId
        val mIikoSecret = mConstants.iikoPassword
        val mOrganizationIiko = mConstants.organizationIiko
        return mIikoApi.getIikoGetUserTokenObservable(mIikoUserId, mIikoSecret)
                .subscribeOn(Schedulers.io())
                .flatMap { token ->
                    mIikoApi.getUserIikoObservable(token, mOrganizationIiko, TextHelper.formatPhoneNumber(login))
                            .subscribeOn(Schedulers.io())
                }
                .map {
                    User().apply {
                        id = it.id
                        phone = login
                        firstName = it.name
                        // A null or empty birthday is kept unchanged; a value containing a dot is
                        // passed through TimeParser.parseDateFormat, and any other value is stored
                        // as received.
                        dbo = if (it.birthday.isNullOrEmpty()) {
                            it.birthday
                        } else {
                            if (it.birthday!!.contains(".")) TimeParser.parseDateFormat(it.birthday) else it.birthday
                        }
                        email = it.email
                        // Takes the first customer category whose name parses as a number, so
                        // categories named "VIP" and "5" give 5.0; with no numeric category, or no
                        // categories, staticBonusPercent is used.
                        discountPercent = it.categories?.firstOrNull { it.name?.toDoubleOrNull() != null }?.name?.toDouble()
                                ?: mConstants.staticBonusPercent
                        // Bonus is only filled when bonuses are enabled; Plazius is checked before
                        // iikoCard, and neither being set throws inside map, which fails the whole
                        // Single.
                        if (mConstants.isBonuses) {
                            bonus = (if (mConstants.isPlazius) {
                                // getPlaziusBonuses blocks, but this map runs downstream of the
                                // io-scheduled requests, so the wait happens on that io thread.
                                getPlaziusBonuses(this.phone)
                            } else if (mConstants.isIikoCard) {
                                it.walletBalances?.let {
                                    it.firstOrNull {
                                        // A wallet is matched by the configured bonusWalletId when
                                        // one is set, otherwise by programType "Bonus"; null
                                        // walletBalances or no matching wallet yields 0.0.
                                        return@firstOrNull if (mConstants.bonusWalletId != null) {
                                            mConstants.bonusWalletId == it.wallet.id
                                        } else {
                                            "Bonus" == it.wallet.programType
                                        }
                                    }?.balance
                                } ?: 0.0
                            } else {
                                throw RuntimeException("Unknown bonus system")
                            }).toString()
                        }

                    }
                }
                .firstOrError()

    }

    /**
     * The city is matched by the name saved in preferences; if none matches or it has no iiko id,
     * the !! throws inside flatMap and the Single errors instead of returning an empty list.
     */
    override fun getStreets(cityId: String): Single<List<String>> {
        val currentCityName = mPreferencesManager.userCityName
        val userCity = mConstants.citiesAvailable.firstOrNull { it.cityName == currentCityName }

        val mIikoUserId = mConstants.iikoUserId
        val mIikoSecret = mConstants.iikoPassword
        val mOrganizationIiko = mConstants.organizationIiko

        // One street with a null name also fails the whole list through the !! in the map below.
        return mIikoApi.getIikoGetUserTokenObservable(mIikoUserId, mIikoSecret)
                .subscribeOn(Schedulers.io())
                .flatMap { token ->
                    mIikoApi
                            .getStreetsListIikoObservable(token, mOrganizationIiko, userCity!!.cityIdIiko!!)
                            .subscribeOn(Schedulers.io()).toObservable()
                }
                .flatMap { Observable.fromIterable(it) }
                .map { it.name!! }
                .toList()
                .observeOn(AndroidSchedulers.mainThread())
    }


    /**
     * The request body is built eagerly from user before subscription, so later changes to user
     * are not sent; the first reply maps to true and errors pass through unchanged.
     */
    override fun createUser(user: User): Single<Boolean> {
        val mIikoUserId = mConstants.iikoUserId
        val mIikoSecret = mConstants.iikoPassword
        val mOrganizationIiko = mConstants.organizationIiko
        val addedUser = CreateOrUpdateUserIiko()

        val customerCreateOrUpdateUserIiko = Customer().apply {
            email = user.email
            name = user.getmFirstName()
            phone = TextHelper.formatPhoneNumber(user.getmPhone())
            birthday = user.dbo
        }
        addedUser.customer = customerCreateOrUpdateUserIiko

        return mIikoApi.getIikoGetUserTokenObservable(mIikoUserId, mIikoSecret)
                .subscribeOn(Schedulers.io())
                .flatMap { token ->
                    mIikoApi.createOrUpdateUserObservable(addedUser, token, mOrganizationIiko)
                            .subscribeOn(Schedulers.io())
                            .toObservable()
                }
                .map { true }
                .firstOrError()
    }

    /**
     * Reuses createUser, since it sends the same create-or-update request.
     */
    override fun updateUser(user: User) = createUser(user)

    /**
     * The order is built and logged at call time, even if the result is never subscribed.
     */
    override fun postOrder(postOrderData: PostOrderData): Single<PostOrderResponse> {
        val login = mConstants.iikoUserId
        val secret = mConstants.iikoPassword
        val order = createOrderForIiko(postOrderData)
        AppLogger.asJson("Iiko order request", order)
        return mIikoApi.getIikoGetUserTokenObservable(login, secret)
                .subscribeOn(Schedulers.io())
                .flatMap { token ->
                    mIikoApi.postOrderToIikoObservable(order, token, "00:00:10")
                            .subscribeOn(Schedulers.io())
                }
                .map {
                    PostOrderResponse().apply {
                        orderId = it.orderId
                        sum = it.sum
                        status = true
                    }
                }
                .first(PostOrderResponse())
    }

    override fun getProducts(): Observable<Product> {
        val mIikoUserId = mConstants.iikoUserId
        val mIikoSecret = mConstants.iikoPassword
        val mOrganizationIiko = mConstants.organizationIiko
        // A Firebase failure becomes an empty list, so grouping is skipped and plain products
        // still load; an iiko failure fails the whole stream. zip pairs the first emission of each
        // source.
        return Observable.zip(
                mFirebaseDataApi.getGroupedProducts().onErrorReturn { emptyList() }.toObservable(),
                mIikoApi.getIikoGetUserTokenObservable(mIikoUserId, mIikoSecret)
                        .subscribeOn(Schedulers.io())
                        .flatMap { token ->
                            mIikoApi.getProductListIikoObservable(mOrganizationIiko, token)
                                    .subscribeOn(Schedulers.io())
                        }
                        .map { convertProductsIiko(it) },
                BiFunction<List<GroupedProducts>, List<Product>, List<Product>> { groupedProducts, products ->
                    groupProducts(groupedProducts, products.toMutableList())
                })
                .flatMap { Observable.fromIterable(it) }
                .observeOn(AndroidSchedulers.mainThread())
    }

    override fun getMyOrders(login: String): Single<List<MyOrdersParentModel>> {
        val mIikoUserId = mConstants.iikoUserId
        val mIikoSecret = mConstants.iikoPassword
        val mOrganizationIiko = mConstants.organizationIiko
        // login is passed as given, without the TextHelper.formatPhoneNumber step used in getUser.
        return mIikoApi.getIikoGetUserTokenObservable(mIikoUserId, mIikoSecret)
                .subscribeOn(Schedulers.io())
                .flatMap { token ->
                    mIikoApi.getIikoHistoryOrdersUserObservable(token, mOrganizationIiko, login)
                            .subscribeOn(Schedulers.io())
                }
                .map { convertIikoHistory(it) }
                .firstOrError()
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Builds the complete iiko order: customer and organization, optional address, marketing
     * source and delivery terminal, payment items, order fields and one item per product.
     */
    protected fun createOrderForIiko(postOrderData: PostOrderData): AddOrderToIiko {
        val phone = postOrderData.user.phone
        val organizationIiko = mConstants.organizationIiko
        val mCustomer = com.galmevio.shifu.domain.model.iiko.pojo.PostOrderToIiko.Customer().apply {
            this.phone = phone
            name = postOrderData.user.firstName
            id = postOrderData.user.id
        }

        val addOrderToIiko = AddOrderToIiko().apply {
            this.customer = mCustomer
            organization = organizationIiko
        }

        val orderPostIiko = Order()
        postOrderData.address?.let {
            orderPostIiko.address = it
        }

        postOrderData.marketingSource?.let {
            orderPostIiko.marketingSource = it
        }

        // Delivery orders are never self-service; for pickup, isSelfService is true only when the
        // configured street or home is empty, otherwise false.
        if (postOrderData.isDelivery) {
            orderPostIiko.isSelfService = false
        } else {
            orderPostIiko.isSelfService = mConstants.street.isEmpty() || mConstants.home.isEmpty()
        }

        postOrderData.deliveryId?.let {
            addOrderToIiko.deliveryTerminalId = it.terminalID
        }

        val paymentItems = arrayListOf<PaymentItems>()

        // The 0.01 threshold stops a zero or rounding-residue cash amount such as 0.005 from
        // producing a payment item.
        if (postOrderData.money > 0.01) {
            paymentItems += PaymentItems().apply {
                sum = TextHelper.getInstance().formatDoubleToIikoPrice(postOrderData.money)
                isProcessedExternally = postOrderData.payState
                paymentType = PaymentType(postOrderData.payMethodId)
            }
        }

        // The bonus payment type and the JSON lookup data depend on the bonus system, with
        // iikoCard checked first; with neither set, no bonus item is added and the bonus amount is
        // not sent.
        if (postOrderData.bonuses > 0) {
            val bonusPaymentType: String?
            val additionalData: String?
            if (mConstants.isIikoCard) {
                bonusPaymentType = mConstants.bonusPaymentIdIiko
                // The phone is inserted into the JSON text as is, without escaping.
                additionalData = "{\"searchScope\": \"PHONE\", \"credential\": \"$phone\"}"
            } else if (mConstants.isPlazius) {
                bonusPaymentType = mConstants.bonusPaymentIdPlazius
                additionalData = "{\"externalIdType\": \"PHONE\", \"externalId\": \"$phone\"}"
            } else {
                bonusPaymentType = null
                additionalData = null
            }
            bonusPaymentType?.let {
                val bonusesSum = TextHelper.getInstance().formatDoubleToIikoPrice(postOrderData.bonuses)

                paymentItems += PaymentItems().apply {
                    sum = bonusesSum
                    isProcessedExternally = false
                    this.additionalData = additionalData
                    paymentType = PaymentType(bonusPaymentType)
                }
            }
        }

        orderPostIiko.paymentItems = paymentItems
        orderPostIiko.apply {
            this.phone = phone
            personsCount = postOrderData.qtyPerson.toString()
            // discountCardTypeId is only overwritten when a discount is present; otherwise the
            // Order keeps its default.
            postOrderData.discountPercent?.let { discountCardTypeId = it }
            this.comment = postOrderData.comment
            // TimeParser.convertTime supplies the date and time; ":00" appends the seconds field.
            this.date = "${TimeParser.convertTime(postOrderData.date)}:00"
        }


        orderPostIiko.items =
                postOrderData.products.map { iikoItem -> Item.from(iikoItem) }

        addOrderToIiko.order = orderPostIiko
        return addOrderToIiko
    }

    /**
     * For each Firebase group, gathers the listed products as variants of one new product, removes
     * them from the flat list and appends the group product at the end; the products argument is
     * modified in place.
     */
    protected fun groupProducts(groupedProducts: List<GroupedProducts>, products: MutableList<Product>): List<Product> {
        if (groupedProducts.isEmpty()) {
            return products
        }
        groupedProducts.forEach { groupedProduct ->
            val newProduct = Product("")
            newProduct.name = groupedProduct.name
            // A group whose products list is null throws through the !!; ids not found in the list
            // are skipped.
            for (i in 0 until groupedProduct.products?.size!!) {
                val sourceProduct = products.firstOrNull { it.idProduct == groupedProduct.products!![i] }

                if (sourceProduct != null) {
                    // Category, photo, price and the "g"-prefixed id come only from the group's
                    // first listed id; if that id is missing, these fields keep their defaults
                    // while later variants are still added.
                    if (i == 0) {
                        newProduct.categoryId = sourceProduct.categoryId
                        newProduct.categoryName = sourceProduct.categoryName
                        newProduct.photo = sourceProduct.photo
                        newProduct.idProduct = "g${sourceProduct.idProduct}"
                        newProduct.price = sourceProduct.price
                    }
                    // The description comes from the first matched variant, reached while it is
                    // still null or empty.
                    if (newProduct.description.isNullOrEmpty()) {
                        newProduct.description = sourceProduct.description
                    }
                    newProduct.productVariants!!.add(sourceProduct)
                    // Removing the match means a product listed in two groups becomes a variant
                    // only of the first.
                    products.remove(sourceProduct)
                }
            }
            // A group with no matched products is not added.
            if (!newProduct.productVariants.isNullOrEmpty()) {
                products.add(newProduct)
            }
        }
        return products
    }

    /**
     * Turns the iiko catalogue into Product objects, dropping products prohibited on any terminal
     * in pointStoreList and resolving modifier names, prices and categories from the same
     * catalogue.
     */
    protected fun convertProductsIiko(productsIiko: ProductsIiko): List<Product> {
        val stopList = mConstants.pointStoreList
        val pointsStore = mConstants.pointsStore
        val priceList = pointsStore.map { it.terminalID }
        return productsIiko.products
                .filter { productIiko ->
                    return@filter productIiko.prohibitedToSaleOn?.firstOrNull {
                        // The product is dropped when any prohibitedToSaleOn terminalId equals the
                        // id of a point in pointStoreList.
                        it.terminalId == stopList.firstOrNull { pointStore -> pointStore.id == it.terminalId }?.id
                    } == null
                }
                .map { productIiko: ProductListIiko ->
                    val product = Product("")
                    // Modifier names and prices come from the catalogue entry with the modifier's
                    // id; an unknown id gives "" and 0.0.
                    productIiko.modifiers?.forEach { modifier ->
                        val modifierItem =
                                productsIiko.products.firstOrNull { it.id == modifier.modifierId }
                        val modifierName = modifierItem?.name ?: ""
                        val modifierPrice = modifierItem?.price ?: 0.0
                        product.modifiers.add(ProductModifier(modifier, modifierName, modifierPrice))
                    }
                    productIiko.groupModifiers?.forEach { groupModifier ->
                        var modifierGroupName =
                                productsIiko.groups?.firstOrNull { it.id == groupModifier.modifierId }?.name
                        if (modifierGroupName == null) {
                            modifierGroupName = ""
                        }

                        val modifiers = mutableListOf<ProductModifier>()

                        groupModifier.childModifiers?.forEach { modifier ->
                            val modifierItem =
                                    productsIiko.products.firstOrNull { it.id == modifier.modifierId }
                            val modifierName = modifierItem?.name ?: ""
                            val modifierPrice = modifierItem?.price ?: 0.0
                            modifiers.add(ProductModifier(modifier, modifierName, modifierPrice))
                        }
                        product.groupModifiers.add(ProductGroupModifier(groupModifier, modifierGroupName, modifiers))
                    }
                    product.name = productIiko.name!!
                    // Weight is multiplied by 1000, so 0.25 becomes 250.0; a missing weight gives
                    // 0.0.
                    product.weight = (productIiko.weight ?: 0.0) * 1000
                    product.idProduct = productIiko.id
                    // The last image wins; with no images a fixed placeholder image address is
                    // used.
                    product.photo = if (productIiko.images.isNullOrEmpty()) {
                        "https://upload.wikimedia.org/wikipedia/commons/a/ac/No_image_available.svg"
                    } else {
                        productIiko.images!!.last().imageUrl
                    }
                    product.spots = 1
                    product.price = productIiko.price

                    // prices set for the store's own terminals override the base price
                    if (productIiko.differentPricesOn?.isNotEmpty() == true) {
                        // Runs synchronously in list order, so when several of the store's
                        // terminals have prices, the last one wins.
                        Observable.fromIterable(productIiko.differentPricesOn)
                                .filter { priceList.contains(it.terminalId) }
                                .forEach { product.price = it.price }
                    }

                    if (!productIiko.parentGroup.isNullOrEmpty()) {
                        // blockingFirst throws NoSuchElementException when parentGroup matches no
                        // group, which aborts the whole conversion; the same group is looked up
                        // twice, for name and order.
                        product.categoryName = Observable
                                .fromIterable(productsIiko.groups)
                                .filter { it.id == productIiko.parentGroup }
                                .blockingFirst()
                                .name
                        product.categoryId = productIiko.parentGroup
                        product.order = Observable
                                .fromIterable(productsIiko.groups)
                                .filter { it.id == productIiko.parentGroup }
                                .blockingFirst()
                                .order
                    }
                    // Description is always a one-element list, holding "" when iiko has none.
                    product.description = if (productIiko.description.isNullOrEmpty())
                        arrayListOf("") else arrayListOf(productIiko.description)
                    // A null order throws through the !!, failing the whole catalogue conversion.
                    product.orderSort = productIiko.order!!
                    product
                }
    }

    /**
     * Flattens every delivery of every customer into one parent row, keeping the delivery date,
     * total and status.
     */
    protected fun convertIikoHistory(iikoHistory: IikoHistoryOrdersUser): List<MyOrdersParentModel> {
        val ordersHistory = arrayListOf<MyOrdersParentModel>()
        iikoHistory.customersDeliveryHistory.forEach { customer ->
            customer.deliveryHistory.forEach { delivery ->
                val productsHistory = arrayListOf<MyOrdersChildModel>()
                delivery.items.forEach { item ->
                    if (item.sum > 1) {
                        productsHistory.add(
                                MyOrdersChildModel(
                                        delivery.sum.toString(), Response().apply {
                                    // The amount is rounded up and printed as a Double, so 1.5
                                    // becomes "2.0".
                                    num = Math.ceil(item.amount).toString()
                                    payedSum = "11"
                                    productId = item.id
                                    productName = item.name
                                    productSum = item.sum.toString()
                                })
                        )
                    }
                }
                // A delivery whose items are all left out still gets a parent row with an empty
                // child list.
                ordersHistory.add(MyOrdersParentModel(delivery.date, delivery.sum.toString(), productsHistory, delivery.status))
            }
        }
        return ordersHistory
    }

    /**
     * Blocks the calling thread through the token and balance requests; a stream that completes
     * empty gives 0.0, while an error is rethrown by blockingFirst and fails getUser.
     */
    private fun getPlaziusBonuses(login: String): Double {
        val organizationIdPlazius = mConstants.organizationPlazius
        return mPlaziusAPI.getToken(mConstants.plaziusUserId, mConstants.plaziusPassword)
                .map {
                    mPlaziusAPI.getBonuses(it, organizationIdPlazius, login)
                }
                .flatMap { it }
                .map { it.balance }
                .blockingFirst(0.0)
    }
}
