/*
 * Runs the splash screen's startup. checkCurrentVersion either shows an update alert or tells
 * SplashLoading to continue. getSettingsToProject copies remote settings into the shared Constants
 * object, picks the user's city through setUserCity, then starts a catalogue load through
 * getProducts or retrieveData, and starts loadAwards. Both load paths rebuild the presenter's
 * product list, category list and per-category map, publish the results to ProductListSingleton,
 * and finish with checkInDatabase. Subscriptions are held in DisposableManager, mDisposable and
 * iikoDisposable, and unbindView disposes all three.
 */
package com.galmevio.shifu.presenter.impl

import android.text.TextUtils

import androidx.collection.ArrayMap

import com.crashlytics.android.Crashlytics
import com.crashlytics.android.answers.Answers
import com.crashlytics.android.answers.CustomEvent
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.messaging.FirebaseMessaging
import com.galmevio.shifu.App
import com.galmevio.shifu.Singleton.ProductListSingleton
import com.galmevio.shifu.data.dbSQL.impl.BasketDataBase
import com.galmevio.shifu.data.dbSQL.impl.WishListDataBase
import com.galmevio.shifu.data.net.api.firebaseAPI.IFirebaseSettings
import com.galmevio.shifu.data.net.api.firebaseAPI.awards.IAwardsApi
import com.galmevio.shifu.data.net.api.firebaseAPI.awards.entities.AwardsInfo
import com.galmevio.shifu.data.net.api.firebaseAPI.awards.entities.UserAwardsInfo
import com.galmevio.shifu.data.net.api.firebaseAPI.responces.City
import com.galmevio.shifu.data.net.api.firebaseAPI.responces.PromotionIiko
import com.galmevio.shifu.data.net.api.firebaseAPI.review.IReviewApi
import com.galmevio.shifu.data.net.api.firebaseAPI.review.entities.AverageReviews
import com.galmevio.shifu.data.net.api.iikoAPI.iikoInterface.impl.APIIikoObservers
import com.galmevio.shifu.data.net.api.pandaAPI.interfaces.IFirebasePanda
import com.galmevio.shifu.data.net.api.posterAPI.deliveryDB.IDatabaseDelivery
import com.galmevio.shifu.data.net.api.posterAPI.interfaceAPI.APIInterfacePoster
import com.galmevio.shifu.data.net.api.posterAPI.responses.PromotionProduct
import com.galmevio.shifu.data.net.rxjava.DisposableManager
import com.galmevio.shifu.data.net.rxjava.RxCompositeDisposable
import com.galmevio.shifu.data.preference.IPreferencesManager
import com.galmevio.shifu.data.repository.base.IDataRepository
import com.galmevio.shifu.data.utils.AppLogger
import com.galmevio.shifu.domain.interactor.BasketUseCase
import com.galmevio.shifu.domain.interactor.IDataBaseUseCase
import com.galmevio.shifu.domain.model.iiko.pojo.PostOrderToIiko.DeliveryId
import com.galmevio.shifu.domain.model.poster.pojo.user.Response
import com.galmevio.shifu.domain.model.shifu.Categories
import com.galmevio.shifu.domain.model.shifu.Modifier
import com.galmevio.shifu.domain.model.shifu.Product
import com.galmevio.shifu.domain.model.shifu.ProductLikeDislike
import com.galmevio.shifu.domain.model.shifu.Purchase
import com.galmevio.shifu.domain.model.shifu.SelectedCategories
import com.galmevio.shifu.domain.model.shifu.User
import com.galmevio.shifu.domain.model.shifu.firebaseModel.CitiesAvailable
import com.galmevio.shifu.presenter.base.BasePresenter
import com.galmevio.shifu.view.adapter.expandablesMyOrders.models.MyOrdersParentModel
import com.galmevio.shifu.view.event_manager.EventManager
import com.galmevio.shifu.view.fragment.impl.SplashLoading
import com.galmevio.shifu.view.utils.constants.BonusSystems
import com.galmevio.shifu.view.utils.constants.Constants
import com.galmevio.shifu.view.utils.constants.PaymentTypes

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function3

import java.text.SimpleDateFormat
import java.util.Calendar

import javax.inject.Inject

import kotlin.jvm.internal.Ref

import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

class SplashLoadingPresenter(private val mDatabaseUseCase: IDataBaseUseCase,
                             val mBasketUseCase: BasketUseCase,
                             private val mApiIiko: APIIikoObservers,
                             val preferencesManager: IPreferencesManager,
                             private val mIDatabaseDelivery: IDatabaseDelivery,
                             private val mIFirebasePanda: IFirebasePanda,
                             internal val mWishListDataBase: WishListDataBase,
                             internal val mBasketDataBase: BasketDataBase,
                             private val mFirebaseSettings: IFirebaseSettings
) : BasePresenter<SplashLoading> {

    /**
     * Set only by setView. Any callback that reaches the view before setView has run throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var mSplashLoading: SplashLoading

    /**
     * Holds the description stream and the catalogue load. getProducts registers the catalogue
     * load under PRODUCT_OBSERVABLE_ID and checks for it before starting another one.
     */
    private val mDisposable = RxCompositeDisposable()
    /**
     * Captured in onSubscribe of the token and promotion merge, so that unbindView and onError can
     * dispose it.
     */
    private var iikoDisposable: Disposable? = null

    /**
     * Replaced with a new list at the start of each load rather than cleared, so any holder of an
     * earlier list keeps that list's old contents.
     */
    var mProductList : ArrayList<Product>
    /**
     * Reset in retrieveData's doOnSubscribe. getProducts builds its modifier list in a local
     * variable instead.
     */
    internal  var mModifireList : ArrayList<Product>
    /**
     * Filled with products whose ids appear in the additionalProducts and sousProducts id lists
     * from Constants.
     */
    internal var mAdditionalProductList = ArrayList<Product>()
    internal var mSousProductList = ArrayList<Product>()
    /**
     * Categories in display order. setProducts prunes it against mArrayLists, and getProducts
     * rebuilds it filtered by menu type and sorted.
     */
    internal var mCategoriesListMain = ArrayList<Categories>()
    /**
     * Maps a category id to the products in that category. A category with no key here is dropped
     * by setProducts.
     */
    internal var mArrayLists = ArrayMap<String, ArrayList<Product>>()
    /**
     * These injected fields are lateinit. Reading one before inject(this) runs in init throws.
     */
    @Inject
    lateinit var apiPosterInterface : APIInterfacePoster
    @Inject
    lateinit var mDataRepository: IDataRepository
    @Inject
    lateinit var mReviewApi: IReviewApi
    @Inject
    lateinit var mAwardsApi: IAwardsApi
    @Inject
    lateinit var mConstants: Constants
    @Inject
    lateinit var mProductListSingleton: ProductListSingleton

    internal val tag = "tag"

    init {
        // Injection must come first, because setView and both load paths read the injected fields.
        App.getComponent().inject(this)
        mProductList = ArrayList()
        mModifireList = ArrayList()
    }

    override fun setView(t: SplashLoading) {
        mSplashLoading = t
        // getProducts adds to defaultProducts without clearing it. Clearing it when a view is
        // bound keeps a second load from adding the same defaults again.
        mProductListSingleton.defaultProducts.clear()
    }

    /**
     * Builds a list of Flowable sources and concatenates them. Each source is added only if its
     * feature flag or input is present. The result, error and completion callbacks are helper
     * objects that receive this presenter and write into its lists.
     */
    private fun retrieveData(cityIds: String?) {
        val listProducts = ArrayList<Flowable<*>>()
        // The stored number with "+" removed, so "+123" becomes "123". An empty number skips the
        // user request.
        var phone = preferencesManager.userNumber.replace("+", "")
        // Filled by RetrieveDataConsumer: the ratings map (empty until it arrives) and the
        // promotions.
        val averageReviews = Ref.ObjectRef<Map<String, AverageReviews>?>()
        averageReviews.element = emptyMap()
        val promotionArrayList = ArrayList<Any>()
        // The id lists are read once here, so the consumer uses the values present when the load
        // started.
        val additionalProductsArr = Constants.getInstance().additionalProducts
        val sousProductsArr = Constants.getInstance().sousProducts
        val menuTypeId = preferencesManager.menuTypeId
        // Picks the menu type. It is null when there are no menu types. Otherwise it is the type
        // whose id equals the saved menuTypeId, or the first type if none matches. With type ids
        // [A, B], saved B gives B and saved C gives A.
        val type = if (mConstants.menuTypes.isNullOrEmpty()) null else mConstants.menuTypes?.find { it.id != null && it.id == menuTypeId} ?: mConstants.menuTypes!![0]


        // Rating errors become an empty map, so a failed ratings call does not end the concat
        // before the products load.
        if (mConstants.loadRating) {
            listProducts.add(mReviewApi.averageReviews
                    .onErrorReturn { emptyMap() }
                    .toFlowable())
        }
        // BUFFER keeps every product emitted while the consumer is busy, instead of dropping or
        // failing on backpressure.
        listProducts.add(mDataRepository.getProducts().toFlowable(BackpressureStrategy.BUFFER))


        if(Constants.getInstance().isPromotion) {
            listProducts.add(apiPosterInterface.getPromotions())
        }

        if (phone.isNotEmpty()) {
            listProducts.add(apiPosterInterface.getUser(phone))

        }

        // Clears the basket use case's purchases before the new catalogue arrives.
        mBasketUseCase.removeAllPurchases()

        // concat subscribes to its sources one at a time in the order they were added: ratings,
        // products, promotions, then the user. RetrieveDataAction runs only after the last one
        // completes, so every source has been collected before promotions are matched to products.
        DisposableManager.add(Flowable.concat(listProducts)
                .doOnSubscribe {
                    // The lists are reset when the concat is subscribed, not earlier. The consumer
                    // therefore always writes into new lists, and the old ones stay untouched
                    // until that point.
                    mProductList = ArrayList()
                    mModifireList = ArrayList()
                    mArrayLists = ArrayMap()
                    mCategoriesListMain = ArrayList()
                    // When storage leftovers are on, category "1000" is placed first and given an
                    // empty list in the map. Because it has a key, setProducts never prunes it,
                    // even if no product lands in it.
                    if (Constants.getInstance().isStorageLeftovers) {
                        mCategoriesListMain.add(Categories("1000", "В наличии"))
                        mArrayLists["1000"] = ArrayList()
                    }
                    mAdditionalProductList = ArrayList()
                    mSousProductList = ArrayList()
                }
                .doOnError { e1 ->
                    AppLogger.e(e1)
                    // Only logs. The error still reaches RetrieveDataErrorConsumer afterward.
                    AppLogger.toCrashlytics("Error loading products from Poster", e1)
                }
                .subscribe(RetrieveDataConsumer(this, averageReviews, additionalProductsArr, sousProductsArr, promotionArrayList),
                        RetrieveDataErrorConsumer(this, promotionArrayList),
                        RetrieveDataAction(this, type, promotionArrayList)))
    }

    /**
     * For each promotion, collects the products whose idProduct appears in that promotion's
     * productId, marks them as discounted, and publishes the collection. For example, with
     * productId ["5","7"] and products 5, 6 and 7, products 5 and 7 are marked. The Product
     * objects are changed in place, so every list that holds them sees the discount. A product
     * matched by two promotions is added twice and keeps the later promotion's values.
     */
    internal fun getPromotionProducts(products: ArrayList<Product>, promotions: ArrayList<PromotionProduct>) {
        val promotionProducts = ArrayList<Product>()
        promotions.forEach {promotion ->
            val filterProductsList = ArrayList<Product>()
            products.forEach { product ->
                if (promotion.productId.contains(product.idProduct)) {
                    filterProductsList.add(product)
                }
            }
            filterProductsList.forEach { promotionProduct ->
                promotionProduct.isDiscount = true
                // promotionId must be numeric, because toInt throws NumberFormatException
                // otherwise.
                promotionProduct.promotionId = promotion.promotionId.toInt()
                promotionProduct.endDate = promotion.getDateEnd()
                // An unparseable value becomes 0.0. "15" gives 15.0 and "abc" gives 0.0.
                promotionProduct.discountValue = promotion.discountValue.toDoubleOrNull() ?: 0.0
                promotionProducts.add(promotionProduct)
            }
        }
        // Replaces the singleton's whole promotions list with the products matched by this call.
        ProductListSingleton.getInstance().setPromotionsList(promotionProducts)
    }

    internal fun setProducts() {
        // Iterates over a copy because removing from mCategoriesListMain while iterating it would
        // throw ConcurrentModificationException.
        for (categories in ArrayList(mCategoriesListMain)) {
            if (mArrayLists[categories.categoryId] == null) {
                mCategoriesListMain.remove(categories)
            }
        }
        // Runs only after pruning, so the database task sees the final category list.
        checkInDatabase()
    }


    /**
     * Keeps the current selected category if it is still in mCategoriesListMain. Otherwise it
     * selects the first category. A null selection counts as not found. An empty category list
     * leaves the selection as it is.
     */
    internal fun checkSelectedCategoryNotNull() {
        var check = false
        val selectedCategories = ProductListSingleton.getInstance().selectedCategories
        for (categories in mCategoriesListMain) {
            if (selectedCategories != null && categories.categoryId == selectedCategories.categoryId) {
                check = true
                break
            }
        }
        if (!check && mCategoriesListMain.isNotEmpty()) {
            val categoryId = mCategoriesListMain[0].categoryId
            val categoryName = mCategoriesListMain[0].categoryName
            ProductListSingleton.getInstance().selectedCategories = SelectedCategories(categoryId, categoryName, true)
        }
    }

    /**
     * Runs on a background thread: CheckInDatabaseTask restores the saved basket and wish-list
     * marks, then reports success to the splash screen.
     */
    private fun checkInDatabase() {
        doAsync(task = CheckInDatabaseTask(this))
    }

    /**
     * Returns the first match in list order. Within each product, its variants are searched before
     * the product itself. For example, a product "10" with variant "10-1" returns the variant for
     * id "10-1" and the product for id "10". It returns null when nothing matches.
     */
    internal fun findProduct(id: String?, products: ArrayList<Product>): Product? {
        for (product in products) {
            if (product.productVariants != null && !product.productVariants.isEmpty()) {
                for (product1 in product.productVariants) {
                    if (product1.idProduct == id) {
                        return product1
                    }
                }
            }
            if (product.idProduct == id) {
                return product
            }
        }
        return null
    }

    /**
     * Subscribes to a push topic named after the digits of the phone, so "+123" gives
     * "/topics/123". It stores the discount group and number, and may then give the user a card
     * number.
     */
    internal fun checkUser(user: Response) {
        val mFirebaseMessaging = FirebaseMessaging.getInstance()
        mFirebaseMessaging.subscribeToTopic("/topics/" + user.phoneNumber.replace("+", ""))
        preferencesManager.bonusUser = user.clientGroupsDiscount
        preferencesManager.userNumber = user.phoneNumber
        val bonusForNewUser = Constants.getInstance().isBonusForNewUser
        // New-user bonus on, and a country set that differs from the configured countryValue: the
        // card is issued only if the user has orders in the last three months. Every other case
        // issues it at once.
        if (bonusForNewUser && user.country != null && user.country != (Constants.getInstance().countryValue)) {
            val c = Calendar.getInstance()
            val calendar = Calendar.getInstance()
            // Calendar is lenient by default, so subtracting 3 from month 1 (February) gives -2,
            // which rolls back to November of the previous year.
            calendar.set(Calendar.MONTH, calendar.get(Calendar.MONTH) - 3)
            val userId = preferencesManager.userId
            val from = getDate(calendar.timeInMillis)
            val to = getDate(c.timeInMillis)
            // The range runs from three months ago to today, both formatted by getDate.
            DisposableManager.add(apiPosterInterface.getMyOrders(userId, from, to)
                    .subscribe({ myOrderResponseList ->
                        if (myOrderResponseList.response.isNotEmpty()) {
                            preferencesManager.bonusUser = user.clientGroupsDiscount
                            preferencesManager.userNumber = user.phoneNumber
                            // A missing card number or "0" means the user has no card. The new
                            // card number is the current time in milliseconds as text, for example
                            // "1234567890123".
                            if (user.cardNumber.isNullOrEmpty() || user.cardNumber == "0") {
                                val mUser = User()
                                mUser.id = user.clientId
                                mUser.phone = user.phone
                                mUser.dbo = user.birthday
                                mUser.email = user.email
                                // Uses the last name when the first name is null or empty.
                                mUser.firstName = if (!user.firstname.isNullOrEmpty()) user.firstname else user.lastname
                                mUser.cardNumber = System.currentTimeMillis().toString()
                                // The update's result and errors both go to empty handlers, so the
                                // outcome is not reported to the view.
                                mDataRepository.updateUser(mUser).subscribe({}, {})
                            }
                        }
                    }, {
                    }))
        } else {
            // Same card issuing as the order-history branch above, but without the order check.
            if (user.cardNumber.isNullOrEmpty() || user.cardNumber == "0") {
                val mUser = User()
                mUser.id = user.clientId
                mUser.phone = user.phone
                mUser.dbo = user.birthday
                mUser.email = user.email
                mUser.firstName = if (!user.firstname.isNullOrEmpty()) user.firstname else user.lastname
                mUser.cardNumber = System.currentTimeMillis().toString()
                mDataRepository.updateUser(mUser).subscribe({ }, { })
            }
        }
    }

    /**
     * Formats the instant as yyyy-MM-dd (four-digit year, two-digit month and day) in the device's
     * default time zone.
     */
    private fun getDate(milliSeconds: Long): String{
        val formatter = SimpleDateFormat("yyyy-MM-dd")
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = milliSeconds
        return  formatter.format(calendar.time)
    }

    private fun getProductToPandaSx() {
        getProducts()
    }

    /**
     * Merges the token request with the promotion stream. mergeDelayError lets both finish before
     * any error is delivered. A String item is the token and is saved to preferences.
     * PromotionIiko items are collected. Completion continues to the product load.
     */
    private fun getUserTokenIiko() {
        val iikoGetUserTokenObservable = mApiIiko.getIikoGetUserTokenObservable(mConstants.iikoUserId,
                mConstants.iikoPassword)

        val promotionTaskIiko = mFirebaseSettings.promotionIiko()

        val promotionIikoList = ArrayList<PromotionIiko>()
        Observable.mergeDelayError<Any>(iikoGetUserTokenObservable, promotionTaskIiko)
                .subscribe(object : Observer<Any> {
                    var tokenIsGot = false
                    override fun onSubscribe(d: Disposable) {
                        iikoDisposable = d
                    }

                    override fun onNext(o: Any) {
                        if (o is String) {
                            tokenIsGot = true
                            preferencesManager.tokenIiko = o
                        }
                        if (o is PromotionIiko) {
                            promotionIikoList.add(o)
                        }
                    }

                    override fun onError(throwable: Throwable) {
                        // If the token arrived before the error, loading still continues with the
                        // saved token. Only a missing token shows the error alert.
                        if (tokenIsGot) {
                            getProductsIiko(preferencesManager.tokenIiko, promotionIikoList)
                        } else {
                            Crashlytics.log("Error getting token for iiko")
                            mSplashLoading.showErrorAlert()
                        }
                        AppLogger.e(throwable)
                        AppLogger.toCrashlytics(throwable)
                        iikoDisposable!!.dispose()
                    }

                    override fun onComplete() {
                        getProductsIiko(preferencesManager.tokenIiko, promotionIikoList)
                    }
                })
    }

    private fun getProductsIiko(token: String?, promotionIikoList: List<PromotionIiko>) {
        getProducts()
    }

    /**
     * Streams key/value pairs into a map and hands the map to mConstants only on completion. On
     * error the map is never set. A repeated key keeps its last value.
     */
    fun getDescriptionsForProducts() {
        val descriptionArrayMap = ArrayMap<String, Any>()
        mDisposable.add(mIDatabaseDelivery.descriptionForProducts
                .doOnComplete { mConstants.setDescriptionProducts(descriptionArrayMap) }
                .subscribe({ s -> descriptionArrayMap[s.key] = s.value },
                        { throwable -> AppLogger.e(throwable) }))
    }


    /**
     * Parses the remote android version as a double and compares it with 1.2. A remote "1.3" shows
     * the update alert with its description, while "1.2" or "1.0" continues to loadData. A
     * non-numeric value or a failed request also continues to loadData, so the splash is not
     * stopped in those cases.
     */
    fun checkCurrentVersion() {
        DisposableManager.add(mFirebaseSettings.currentVersion()
                .subscribe(
                        { controll ->
                            try {
                                if (("1.2").toDouble() < controll.android!!.toDouble()) {
                                    mSplashLoading.showAlertUpdateControl(controll.descriptionAndroid)
                                } else {
                                    mSplashLoading.loadData()
                                }
                            } catch (e: NumberFormatException) {
                                AppLogger.toCrashlytics("Wrong android version field in firebase", e)
                                mSplashLoading.loadData()
                            }
                        },
                        { throwable ->
                            AppLogger.toCrashlytics("Error loading version from firebase", throwable)
                            mSplashLoading.loadData()
                            AppLogger.e(throwable)
                        }))
    }

    /**
     * Copies remote settings into Constants. Each field marked with !! is mandatory. A null one
     * throws a NullPointerException that the catch below turns into the error alert. Fields
     * assigned before the failing line stay set, and no product load or awards load starts.
     */
    fun getSettingsToProject() {
        DisposableManager.add(mFirebaseSettings.settings()
                .subscribe({ s ->
                    try {
                        Constants.getInstance().isSaveAddresses = s?.appSettings?.isSaveAddresses!!
                        // Stored as 100 times the remote value, so a remote 3 becomes 300.
                        Constants.getInstance().bonusProcentForNewUser = (s.appSettings?.bonusProcent!!) * 100
                        val bonusesAvailableToPay = s.appSettings?.bonusesAvailableToPay
                        // Overwritten only when present, so a missing value keeps the current
                        // discountOnOrder.
                        if (bonusesAvailableToPay != null) {
                            Constants.getInstance().discountOnOrder = bonusesAvailableToPay
                        }
                        Constants.getInstance().isAllowBonusesForDelivery = s.appSettings?.allowBonusesForDelivery!!
                        Constants.getInstance().basketReminderPushPostpone = s.appSettings?.basketReminderPushPostpone!!
                        Constants.getInstance().isBonusForNewUser = s.appSettings?.bonusForNewUser!!
                        Constants.getInstance().bonusesHidden = s.appSettings?.bonusesHidden!!
                        Constants.getInstance().isCardTerminalCourier = s.appSettings?.cardTerminalCourier!!
                        Constants.getInstance().isDelivery = s.appSettings?.delivery!!
                        Constants.getInstance().deliveryItemId = s.appSettings?.deliveryItemId
                        Constants.getInstance().isFilter = s.appSettings?.filter!!
                        Constants.getInstance().isFilterIngredients = s.appSettings?.filterIngredients!!
                        Constants.getInstance().freeDeliveryItemId = s.appSettings!!.freeDeliveryItemId
                        Constants.getInstance().productFeedbackPushEnabled = s.appSettings?.isProductFeedbackPushEnabled!!
                        Constants.getInstance().shareApp = s.appSettings?.isShareApp!!
                        Constants.getInstance().newClientGroupId = s.appSettings!!.newClientGroupId
                        Constants.getInstance().isOrderAutoTime = s.appSettings?.orderAutoTime!!
                        Constants.getInstance().isOrderBelowLimitAvailableToOrderWithPhone = s.appSettings?.orderBelowLimitAvailableToOrderWithPhone!!
                        Constants.getInstance().isOrderList = s.appSettings?.orderList!!
                        Constants.getInstance().isOrderPostpone = s.appSettings?.orderPostpone!!
                        Constants.getInstance().isPickup = s.appSettings?.pickup!!
                        Constants.getInstance().isPromotion = s.appSettings?.promotion!!
                        Constants.getInstance().reviewNotifPostpone = s.appSettings?.reviewNotifPostpone!!
                        Constants.getInstance().isSaveStatisticToGAI = s.appSettings?.saveStatisticToGAI!!
                        Constants.getInstance().isSearch = s.appSettings?.search!!
                        Constants.getInstance().isSendOrdersToMail = s.appSettings?.sendOrdersToMail!!
                        Constants.getInstance().sumDeliveryCash = s.appSettings?.sumDeliveryCash!!
                        Constants.getInstance().isWishList = s.appSettings?.wishList!!

                        // Fields wrapped in let change only when the remote value is present. When
                        // absent, Constants keeps its current value. Fields assigned directly,
                        // such as bonusWalletId, bannersCategoryId and loyaltyConditionsLink, are
                        // set even to null.
                        s.cardPayment?.let { mConstants.cardPayment = it }
                        s.authentication?.let { mConstants.isAuthentication = it }
                        s.appSettings?.let { app ->
                            app.isPushHistoryOn?.let { mConstants.isPushHistoryOn = it }
                            app.isShowCallButton?.let { mConstants.isShowCallButton = it}
                            app.telegramJobLink?.let { mConstants.telegramJobLink = it}
                            app.isTerminalsForPickupEnabled?.let { mConstants.isTerminalsForPickupEnabled = it }
                            app.showIikoOrderStatus?.let { mConstants.isShowIikoOrderStatus = it }
                            app.promotionsProductCategoryId?.let {mConstants.promotionCategoryId = it }
                            app.blockModifiers?.let {mConstants.blockModifiers = it }
                            app.orderForFutureDaysAllowed?.let { mConstants.orderForFutureDaysAllowed = it }
                            app.defaultLanguage?.let { mConstants.defaultLanguage = it }
                            app.offerAgreement?.let { Constants.getInstance().offerAgreement = it }
                            app.offerAgreementLink?.let { Constants.getInstance().offerAgreementLink = it }
                            app.wantSameApp?.let { mConstants.wantThisApp = it }
                            // retrieveData reads isStorageLeftovers when its concat is subscribed,
                            // so it must be set before the load started further down.
                            app.storageLeftovers?.let { mConstants.isStorageLeftovers = it }
                            app.errorAlertDescription?.let { mConstants.errorAlertDescription = it }
                            app.pickupDiscount?.let { mConstants.pickupDiscount = it }
                            app.deliveryDiscount?.let { mConstants.deliveryDiscount = it }
                            app.pickupDiscountID?.let { mConstants.pickupDiscountID = it }
                            app.deliveryDiscountId?.let { mConstants.deliveryDiscountId = it }
                            app.qrCodeEnable?.let { mConstants.qrCodeEnable = it }
                            app.giftProductId?.let { mConstants.giftProductId = it }
                            app.isGiftForNewUserEnabled?.let { mConstants.isGiftForNewUser = it }
                            app.productScreenAnimUrl?.let { mConstants.productScreenAnimUrl = it }
                            app.productScreenAnimEnable?.let { mConstants.productScreenAnimEnable = it }
                            app.isTerminalsForDeliveryEnabled?.let { mConstants.isTerminalsForDeliveryEnabled = it }
                            app.staticBonusPercent?.let { mConstants.staticBonusPercent = it }
                            app.showPlacedOrderDeliveryInfo?.let { mConstants.showPlacedOrderDeliveryInfo = it }
                            app.enableDiscountForCard?.let {mConstants.enableDiscountForCard = it }
                            app.addPointToComment?.let {mConstants.addPointToComment = it }
                            // Both load paths read loadRating when building their sources, which
                            // is why it is set before the load call below.
                            app.loadRating?.let { mConstants.loadRating = it }
                            app.citySwitcher?.let { mConstants.citySwitcher = it }
                            app.canChangeBirthday?.let { mConstants.canChangeBirthday = it }
                            app.hideProfileImage?.let { mConstants.hideProfileImage = it }
                            app.discounts?.let { mConstants.discounts = it }
                            mConstants.bonusWalletId = app.bonusWalletId
                            app.blockCurrentDayOrder?.let { mConstants.blockCurrentDayOrder = it }
                            app.branchLink?.let { mConstants.branchLink = it }
                            app.numberOfSticks?.let { mConstants.numberOfSticks = it}
                            app.numberTrainingSticks?.let { mConstants.numberTrainingSticks = it }
                            app.emailFieldEnable?.let { mConstants.emailFieldEnable = it }
                            app.allowBonusesForCardPayment?.let { mConstants.allowBonusesForCardPayment = it }
                            mConstants.bannersCategoryId = app.bannersCategoryId
                            mConstants.loyaltyConditionsLink = app.loyaltyConditionsLink
                            app.authenticationSkipButtonEnable?.let { mConstants.authenticationSkipButtonEnable = it }
                            app.isAdditionalAddressFieldsEnabled?.let { mConstants.isAdditionalAddressFieldsEnabled = it }

                            // Codes 1 to 4 map to the named systems. Any other number, such as 0
                            // or 5, gives NONE. A missing value leaves the current system.
                            app.bonusesSystem?.let {
                                mConstants.bonusSystem = when(it){
                                    1 -> BonusSystems.POSTER_BONUSES
                                    2 -> BonusSystems.POSTER_DISCOUNT
                                    3 -> BonusSystems.IIKO_CARD
                                    4 -> BonusSystems.PLAZIUS
                                    else -> BonusSystems.NONE
                                }
                            }

                        }
                        // category is optional only in this block. The s.category!! uses below
                        // throw when it is missing, so a settings response without a category ends
                        // in the error alert.
                        s.category?.let { categories ->
                            categories.defaultProducts?.let { mConstants.defaultProducts = it }
                            categories.categoriesOrder?.let { mConstants.categoriesOrder = it }
                        }
                        Constants.getInstance().isSendTelegramMessage = s.appSettings?.sendTelegramMessage!!
                        s.category!!.additionalProducts?.let {
                            Constants.getInstance().additionalProducts = it
                        }

                        s.category!!.hiddenProducts?.let {
                            Constants.getInstance().hiddenProducts = it
                        }

                        s.category!!.hiddenCategories?.let {
                            Constants.getInstance().hiddenCategories = it
                        }

                        s.category!!.filterIngredientsList?.let {
                            Constants.getInstance().filterIngredientsList = it
                        }

                        s.category!!.wrongIngredientslist?.let {
                            Constants.getInstance().wrongIngredientsList = it
                        }
                        Constants.getInstance().categoriesDrawable = s.category!!.categoriesDrawable

                        Constants.getInstance().isHowToWorkAppEnable = s.appSettings?.isHowToWorkAppEnable!!
                        Constants.getInstance().isOrderAutoTime = s.appSettings?.orderAutoTime!!
                        Constants.getInstance().isOpenAppAlert = s.appSettings?.openAppAlert!!
                        Constants.getInstance().orderTimeIntervalDelivery = s.appSettings?.orderTimeIntervalDelivery!!
                        Constants.getInstance().orderTimeIntervalPickup = s.appSettings?.orderTimeIntervalPickup!!
                        Constants.getInstance().closedSpotAlertDescription = s.appSettings!!.closedSpotAlertDescription.toString()
                        Constants.getInstance().customCategory = s.appSettings?.customCategory!!
                        Constants.getInstance().countryValue = s.appSettings?.countryValue!!
                        s.appSettings!!.hideBonusesReceived?.let {
                            Constants.getInstance().hideBonusesReceived = it
                        }
                        // Each city is added to the available list. A city whose name equals the
                        // saved userCityName is applied through setUserCity, and if several share
                        // that name, the last one applied wins. If none matches, the first city is
                        // applied.
                        val citiesAvailables = ArrayList<CitiesAvailable>()
                        var userCityName: Boolean = false
                        for (city in s.city) {
                            // A city's name, orderAvailable and spot_id are mandatory. A null in
                            // any of them ends the whole settings step in the error alert.
                            citiesAvailables.add(CitiesAvailable(city?.name!!, city.orderAvailable!!, city.spot_id!!))
                            if (preferencesManager.userCityName == city.name) {
                                setUserCity(city)
                                userCityName = true
                            }
                        }
                        if (!userCityName) {
                            setUserCity(s.city[0]!!)
                        }
                        when {
                            mConstants.isIiko -> getProducts()
                            mConstants.isFirebase -> getProducts()
                            mConstants.isFrontPad -> getProducts()
                            else -> retrieveData(Constants.getInstance().spotId)
                        }
                        loadAwards()
                        Constants.getInstance().citiesAvailable = citiesAvailables
                    } catch (e: NullPointerException) {
                        AppLogger.e(e)
                        AppLogger.toCrashlytics("Some important app settings are null", e)
                        mSplashLoading.showErrorAlert()
                    }
                }, { throwable ->
                    AppLogger.e(throwable)
                    AppLogger.toCrashlytics("Error loading settings from firebase", throwable)
                    mSplashLoading.showErrorAlert()
                }))
    }


    /**
     * Copies the chosen city's values into Constants. It has its own catch, so a null mandatory
     * city field shows the error alert, but getSettingsToProject does not see the exception and
     * still starts the product load. Values assigned before the failing line remain.
     */
    private fun setUserCity(city: City) {
        try {

            preferencesManager.orderLimit = city.orderLimit!!
            Constants.getInstance().orderLimit = city.orderLimit!!
            // The city's delivery is the delivery price. The delivery flag from the settings is
            // overwritten by accessToDelivery when that is present.
            Constants.getInstance().delivery = city.delivery!!
            Constants.getInstance().isCard = city.card!!
            Constants.getInstance().deliveryFreeLimit = city.deliveryFreeLimit!!
            Constants.getInstance().deliveryLimit = city.deliveryLimit!!
            Constants.getInstance().email = city.email!!
            Constants.getInstance().showDeliveryInfo = city.showDeliveryInfo!!
            Constants.getInstance().facebook = city.facebook
            Constants.getInstance().telegram = city.telegram
            city.cash?.let { Constants.getInstance().cash = it}
            city.cashOrCardForPickup?.let {Constants.getInstance().cashOrCardForPickup = it }
            city.street?.let { Constants.getInstance().street = it }
            city.home?.let { Constants.getInstance().home = it }
            city.accessToDelivery?.let { Constants.getInstance().isDelivery = it }
            city.accessToPickup?.let { Constants.getInstance().isPickup = it }
            city.orderAvailable?.let { Constants.getInstance().orderAvailable = it }

            Constants.getInstance().instagram = city.instagram
            Constants.getInstance().vkontakte = city.vkontakte
            Constants.getInstance().spotId = city.spot_id!!
            Constants.getInstance().isCallMeCheckBoxEnabled = city.isCallMeCheckBoxEnabled!!
            Constants.getInstance().addressLocation = city.addressLocation
            Constants.getInstance().lat = city.lat!!
            Constants.getInstance().long = city.long!!
            Constants.getInstance().phone = city.phone
            Constants.getInstance().telegramSettings = city.telegramSettings!!
            Constants.getInstance().firNotificationKey = city.firNotificationKey

            city.workingHours?.let { Constants.getInstance().workingHours = it }

            city.brandId?.let { mConstants.brandId = it }
            city.checkStreet?.let {  mConstants.checkStreet = it }
            mConstants.cardPaymentSystem = city.cardPaymentSystem
            // The payment type comes from the first provider, in the order of the when branches,
            // whose data is valid. If none is valid, typeOfPayment keeps its current value.
            city.cardPaymentSystem?.let { cardPayment ->
                val liqPay = cardPayment.liqPay
                val yandex = cardPayment.yandex
                val wayForPay = cardPayment.wayForPay
                val fondy = cardPayment.fondy

                when {
                    liqPay != null && liqPay.isDataValid -> mConstants.typeOfPayment = PaymentTypes.LIQPAY
                    yandex != null && yandex.isDataValid -> mConstants.typeOfPayment = PaymentTypes.YANDEX
                    wayForPay != null && wayForPay.isDataValid -> mConstants.typeOfPayment = PaymentTypes.WAYFORPAY
                    fondy != null && fondy.isDataValid -> mConstants.typeOfPayment = PaymentTypes.FONDY
                }
            }
            mConstants.menuTypes = city.menuTypes
            mConstants.deliveryZones = city.deliveryZone
            mConstants.categoriesStock = city.categoriesStock
            city.sendOrderEmail?.let {  Constants.getInstance().sendOrderEmail = it }
            Constants.getInstance().address = city.address!!
            val prices = ArrayList<DeliveryId>()
            // Each delivery terminal becomes a DeliveryId built from its id, address and active
            // flag, in the city's order.
            for (deliveryTerminal in city.deliveryTerminals) {
                prices.add(DeliveryId(
                        deliveryTerminal.id,
                        deliveryTerminal.address,
                        deliveryTerminal.active
                ))

            }
            Constants.getInstance().setPointsStore(prices)
            mConstants.pointStoreList = city.deliveryTerminals
            val pointStoreId = preferencesManager.pointStoreId
            val deliveryTerminals = mConstants.pointStoreList
            // A terminal whose active is null makes !! throw, which the catch turns into the error
            // alert.
            val anyActiveTerminal = deliveryTerminals.any { item -> item.active!! }
            // Points are shown only when every active terminal has storages
            mConstants.showPointsOnProductsScreen = anyActiveTerminal && !deliveryTerminals.any { item -> item.active!! && item.storagesIds == null }
            if (mConstants.showPointsOnProductsScreen) {
                // Uses the saved terminal's storages only if that terminal is still active.
                val storagesIds = if (pointStoreId != null) deliveryTerminals.firstOrNull { it.active!! && it.id == pointStoreId }?.storagesIds else null
                mConstants.storagesIds = storagesIds
                if (mConstants.storagesIds == null) {
                    // The !! cannot fail here, because showPointsOnProductsScreen being true means
                    // at least one active terminal has storages. That terminal's id is saved as
                    // the new choice.
                    val firstActiveTerminalWithStoresIds = deliveryTerminals.firstOrNull { it.active!! && it.storagesIds != null }
                    preferencesManager.pointStoreId = firstActiveTerminalWithStoresIds!!.id
                    mConstants.storagesIds = firstActiveTerminalWithStoresIds.storagesIds
                }
            } else {
                // Without points on the product screen, the city-wide storages apply.
                mConstants.storagesIds = city.storagesIds
            }
        } catch (e: NullPointerException) {
            AppLogger.e(e)
            AppLogger.toCrashlytics("Some important city settings are null", e)
            mSplashLoading.showErrorAlert()
        }
    }

    /**
     * Disposes every subscription in DisposableManager, including those from checkUser and
     * checkCurrentVersion, then the token merge and mDisposable.
     */
    override fun unbindView() {
        DisposableManager.dispose()
        if (iikoDisposable != null) {
            iikoDisposable!!.dispose()
        }
        mDisposable.dispose()
    }

    /**
     * Loads the whole catalogue. The early return keeps a second call from starting while one is
     * registered. The shared lists are reset, and the products are then streamed through banner,
     * default, promotion, gift and hidden filters. They are grouped by category, and on completion
     * the categories are filtered by menu type, ordered and published.
     */
    private fun getProducts() {
        if (!TextUtils.isEmpty(preferencesManager.userIdIiko)) {
            Answers.getInstance().logCustom(CustomEvent(preferencesManager.userCityName))
        }

        // Only one catalogue load can be registered under this id, so a repeat call returns here
        // without resetting anything.
        if (mDisposable.contains(PRODUCT_OBSERVABLE_ID))
            return

        mProductList = ArrayList()
        mCategoriesListMain = ArrayList()

        mArrayLists = ArrayMap()
        mAdditionalProductList = ArrayList()
        mSousProductList = ArrayList()

        // The banners and promotions lists are only appended to in the pipeline below, so they are
        // emptied here first.
        mProductListSingleton.banners.clear()

        mProductListSingleton.setPromotionsList(ArrayList())

        val mModifiersList = ArrayList<Product>()
        val mCategoriesList = ArrayList<Categories>()


        val menuTypeId = preferencesManager.menuTypeId
        val type = if (mConstants.menuTypes.isNullOrEmpty()) null else mConstants.menuTypes?.find { it.id != null && it.id == menuTypeId} ?: mConstants.menuTypes!![0]

        // toList gathers all products into one list, so zip gets a single item to pair.
        val productsObservable  = mDataRepository.getProducts().toList().toObservable()

        val averageReviewsObservable = if (mConstants.loadRating) {
            mReviewApi.averageReviews.onErrorReturn { _ -> emptyMap() }.toObservable()
        } else {
            // With ratings off, one empty map is emitted so that zip still gets a partner and
            // proceeds.
            Observable.just(emptyMap())
        }

        // zip waits until both the products and the ratings have arrived, then passes on only the
        // products.
        val promotionsAndProductsZip = Observable.zip(
                productsObservable,
                averageReviewsObservable,
                BiFunction { products, reviews -> products }
        )

        mDisposable.add(promotionsAndProductsZip
                .flatMap { Observable.fromIterable(it) }
                .filter { product ->
                    //Создаем список и добавляем туда продукты с categoryId == mConstants.getBannersCategoryId()
                    if(!mConstants.bannersCategoryId.isNullOrEmpty() && mConstants.bannersCategoryId == product.categoryId){
                        // A banner-category product leaves the menu stream when add returns true.
                        // It passes on only if add returns false.
                        return@filter !mProductListSingleton.banners.add(product)
                    }
                    true
                }
                .doOnNext{
                    //Тут список с дефолтными товарами (Поставляется в фильтр как ProductId) ↴
                    if(mConstants.defaultProducts.contains(it.idProduct)) {
                        mProductListSingleton.defaultProducts.add(it)
                    }
                }
                .doOnNext {
                    // Products in the promotion category are copied to promotionsList and also
                    // stay in the menu stream.
                    if (!mConstants.promotionCategoryId.isNullOrEmpty() && it.categoryId == mConstants.promotionCategoryId) {
                        mProductListSingleton.promotionsList.add(it)
                    }
                }
                .filter {
                    // The gift product is kept in the singleton and removed from the menu.
                    if (it.idProduct == mConstants.giftProductId) {
                        mProductListSingleton.giftProduct = it
                    }
                    mConstants.giftProductId != it.idProduct
                }
                .filter { product ->
                    //Тут отфильтровываем скрытые категории ↴
                    !mConstants.hiddenCategories.contains(product.categoryId)
                }
                .filter { product ->
                    //Тут отфильтровываем скрытые товары ↴
                    !mConstants.hiddenProducts.contains(product.idProduct)
                }
                .subscribe({ result ->
                    mProductList.add(result)
                    // The modifier list receives every product that passes the filters, not only
                    // modifiers.
                    mModifiersList.add(result)
                    if (Constants.getInstance().additionalProducts.contains(result.idProduct)) {
                        mAdditionalProductList.add(result)
                    }
                    if (Constants.getInstance().sousProducts.contains(result.idProduct)) {
                        mSousProductList.add(result)
                    }

                    // A product without a categoryId stays in mProductList but is placed in no
                    // category.
                    if (result.categoryId != null) {
                        if (!mArrayLists.containsKey(result.categoryId)) {
                            // The first product seen from the custom category makes that category
                            // the selected one.
                            if (Constants.getInstance().customCategory == result.categoryId) {
                                mProductListSingleton.setSelectedCategories(SelectedCategories(result.categoryId!!, result.categoryName!!, true))
                            }
                            val products = ArrayList<Product>()
                            products.add(result)
                            mArrayLists[result.categoryId] = products
                            // Categories are listed in the order their first product arrived.
                            mCategoriesList.add(Categories(result.categoryId!!, result.categoryName!!))
                        } else
                            mArrayLists[result.categoryId]?.add(result)
                    }
                },{ e ->
                    AppLogger.e(e)
                    AppLogger.toCrashlytics("Error loading products from server", e)
                    mSplashLoading.showErrorAlert()

                },{
                    // The full category list is published before the menu-type filter, and the
                    // filtered list becomes mCategoriesListMain.
                    mProductListSingleton.setModifireList(mModifiersList)
                    mProductListSingleton.setCategoryList(mCategoriesList)

                    // Keeps every category when there is no menu type. Otherwise it keeps only the
                    // type's categories, so ids ["1","3"] keep categories 1 and 3 and drop 2.
                    val filtredCategories = mCategoriesList.filter { type == null || type.categoriesIds.contains(it.categoryId) }.toMutableList() as ArrayList<Categories>

                    mCategoriesListMain = ArrayList(filtredCategories)
                    // Each id in categoriesOrder gives its category that position. ["3","1"] sets
                    // category 3 to 0 and category 1 to 1. Categories not listed keep their
                    // existing order value.
                    mConstants.categoriesOrder?.let {
                        var index = 0
                        for (categoryId in it) {
                            mCategoriesListMain.firstOrNull { it.categoryId == categoryId }?.order = index
                            index += 1
                        }
                    }
                    // The sort is stable, so categories with equal order keep their arrival order.
                    mCategoriesListMain.sortWith(Comparator { a, b -> a.order - b.order })
                    mProductListSingleton.setCategoriesList(mCategoriesListMain)
                    // checkInDatabase only starts its background task.
                    // checkSelectedCategoryNotNull runs at once on this thread without waiting for
                    // it.
                    checkInDatabase()
                    checkSelectedCategoryNotNull()

                    })
        ,PRODUCT_OBSERVABLE_ID)
    }

    /**
     * Runs only for a signed-in Firebase user. Failures of the user awards request and the orders
     * request fall back to empty values, but a failure of getInfo fails the zip and goes to the
     * empty error handler. Up-to-date awards are kept as they are. Otherwise they are rebuilt from
     * the awards info and the orders, saved, stored in mConstants, and announced through
     * EventManager.
     */
    private fun loadAwards() {
        val mAuth = FirebaseAuth.getInstance()
        if (mAuth.currentUser != null) {
            val phone = preferencesManager.userNumber
            val userAwardsSingle = mAwardsApi.getInfo()
            val userAwardsInfoSingle = mAwardsApi.getUserAwardsInfo(phone)
                    .onErrorReturn { UserAwardsInfo() }
            val ordersSingle = mDataRepository
                    .getMyOrders(phone)
                    .onErrorReturn { emptyList() }
            // Not kept in mDisposable: the menu replaces the splash, which disposes it, before a
            // client's orders are read; the toolbar is told when the awards come.
            Single.zip(userAwardsSingle, userAwardsInfoSingle, ordersSingle, Function3<AwardsInfo, UserAwardsInfo, List<MyOrdersParentModel>, UserAwardsInfo> { awardsInfo, userAwardsInfo, ordersList ->
                if (userAwardsInfo.upToDate()) {
                    userAwardsInfo
                } else {
                    userAwardsInfo.build(awardsInfo, ordersList)
                }
            })
                    .flatMap { userAwardsInfo -> mAwardsApi.setUserAwardsInfo(phone, userAwardsInfo) }
                    .subscribe({
                        mConstants.awardsInfo = it
                        EventManager.getInstance().showAwards()
                    }, { })
        }
    }

    private companion object {
        /**
         * Key under which getProducts registers its load in mDisposable.
         */
        private const val PRODUCT_OBSERVABLE_ID = 1
    }
}
