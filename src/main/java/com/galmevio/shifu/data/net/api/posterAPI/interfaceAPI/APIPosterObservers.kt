/*
 * Every Poster call forwards to one lazily built proxy and adds scheduling. getProduct,
 * getUserInfoSingle, getUser and getPromotions build on the wrapped calls and flatten their
 * response lists into single items, so their own operators run on the main thread.
 * getProductListCall alone returns a raw Call with no Rx scheduling. Each instance builds its own
 * client on first use, so creating many instances repeats that work.
 */
package com.galmevio.shifu.data.net.api.posterAPI.interfaceAPI

import com.galmevio.shifu.data.net.api.apiTelegram.ClientTelegram
import com.galmevio.shifu.data.net.api.posterAPI.responses.PromotionProduct
import com.galmevio.shifu.data.net.api.posterAPI.responses.ResponcePosterOrder
import com.galmevio.shifu.data.net.api.posterAPI.responses.ResponsePostOrder
import com.galmevio.shifu.data.net.api.posterAPI.responses.ResponseStorageLeftovers
import com.galmevio.shifu.data.net.api.posterAPI.responses.ResponseUserInfo
import com.galmevio.shifu.domain.model.poster.pojo.ProductData.ResponseProducts
import com.galmevio.shifu.domain.model.poster.pojo.ProductData.Response_
import com.galmevio.shifu.domain.model.poster.pojo.ResponcePromotions.Responce
import com.galmevio.shifu.domain.model.poster.pojo.TransactionProducts.TransactionProducts
import com.galmevio.shifu.domain.model.poster.pojo.myOrders.ResponseMyOrders
import com.galmevio.shifu.domain.model.poster.pojo.user.CreateNewUsers
import com.galmevio.shifu.domain.model.poster.pojo.user.EditProfile
import com.galmevio.shifu.domain.model.poster.pojo.user.Response
import com.galmevio.shifu.domain.model.poster.pojo.user.User
import com.galmevio.shifu.domain.model.poster.pojo.user.UserInfo
import com.galmevio.shifu.domain.model.telegram.pojo.Result
import com.galmevio.shifu.view.utils.constants.Constants

import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import okhttp3.OkHttpClient

import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Poster calls through a Retrofit proxy whose base URL is Constants.domainAPI; every request gets
 * the Poster token as its "token" query parameter. Requests run on the io scheduler and results
 * arrive on the main thread. The Telegram calls go through ClientTelegram instead.
 */
class APIPosterObservers : APIInterfacePoster {

    /**
     * Kotlin's lazy is synchronized by default, so concurrent first calls still build only one
     * proxy. domainAPI is read at that moment, and later changes to it do not reach an instance
     * that is already built.
     */
    private val api: APIInterfacePoster by lazy { build() }

    private fun build(): APIInterfacePoster {
        // The interceptor reads tokenAPI on each request, so a new token takes effect without
        // rebuilding the client.
        val client = OkHttpClient.Builder()
            .addInterceptor { chain ->
                val request = chain.request()
                // setQueryParameter replaces any token already on the URL instead of adding a
                // second one. A request carrying token=x leaves with the current token in its
                // place.
                val url = request.url().newBuilder()
                    .setQueryParameter("token", Constants.getInstance().tokenAPI)
                    .build()
                // Only the URL changes; the method, headers and body are copied from the original
                // request.
                chain.proceed(request.newBuilder().url(url).build())
            }
            .build()

        // The base URL must end in "/", the endpoint paths are relative to it.
        return Retrofit.Builder()
            .baseUrl(Constants.getInstance().domainAPI)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .client(client)
            .build()
            .create(APIInterfacePoster::class.java)
    }

    /**
     * getUser flattens this reply into one Response for each client found.
     */
    override fun getContactList(phone: String): Single<User> =
        api.getContactList(phone)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    override fun postEditProfileGroup(client_id: Int, mCountry: String): Single<EditProfile> =
        api.postEditProfileGroup(client_id, mCountry)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    override fun postEditProfile(client_name: String, clientId: Int, email: String, birthday: String, city: String): Single<EditProfile> =
        api.postEditProfile(client_name, clientId, email, birthday, city)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * getUserInfoSingle flattens this reply into its ResponseUserInfo items.
     */
    override fun getUserInfoObservable(client_id: Int): Observable<UserInfo> =
        api.getUserInfoObservable(client_id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    override fun updateClient(name: String, clientId: Int, email: String, birthday: String, city: String, cardNumber: String): Single<EditProfile> =
        api.updateClient(name, clientId, email, birthday, city, cardNumber)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    override fun changeUserBonuses(token: String, client_id: String, count: String): Single<Result> =
        api.changeUserBonuses(token, client_id, count)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * A new ClientTelegram is created on each call. The !! throws NullPointerException at once,
     * before any stream exists, if its api is null.
     */
    override fun sendApplicationTelegram(text: String, chat_id: String): Single<Result> =
        ClientTelegram(false).api!!
            .sendApplicationTelegram(text, chat_id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * Builds on productList, so the request already runs on io while this flatMap runs on the main
     * thread. Each reply's list is emitted item by item, and an empty list emits nothing.
     */
    override fun getProduct(): Observable<Response_> =
        productList.flatMap { Observable.fromIterable(it.response) }

    override fun postOrder(rp: ResponsePostOrder): Single<ResponcePosterOrder> =
        api.postOrder(rp)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * Same pattern as sendApplicationTelegram, but with a ClientTelegram constructed with true.
     */
    override fun sendOrderTelegram(text: String, chat_id: String): Single<Result> =
        ClientTelegram(true).api!!
            .sendOrderTelegram(text, chat_id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * The one client that clients.getClientInfo lists.
     */
    override fun getUserInfoSingle(client_id: Int): Observable<ResponseUserInfo> =
        getUserInfoObservable(client_id).flatMap { Observable.fromIterable(it.response) }

    /**
     * A getter, not a stored stream. Every read builds a new chain, and each subscription sends
     * its own request.
     */
    override val productList: Observable<ResponseProducts>
        get() = api.productList
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * The variant without a storage id; getStorageLeftovers takes one and passes it to the proxy.
     */
    override val storageLeftovers: Flowable<ResponseStorageLeftovers>
        get() = api.storageLeftovers
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * The eight-argument overload, which includes a card number; the seven-argument one further
     * down leaves it out.
     */
    override fun addClient(name: String, phone: String, sex: Int, clientGroupId: String, email: String, birthday: String, city: String, cardNumber: String): Single<CreateNewUsers> =
        api.addClient(name, phone, sex, clientGroupId, email, birthday, city, cardNumber)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * Every client clients.getClients finds for the phone; none when the phone is unknown.
     */
    override fun getUser(phone: String): Flowable<Response> =
        getContactList(phone).flatMapPublisher { Flowable.fromIterable(it.response) }

    override fun getMyOrders(id: Int, date_from: String, date_to: String): Observable<ResponseMyOrders> =
        api.getMyOrders(id, date_from, date_to)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * One PromotionProduct per Poster promotion: the ids of the products its conditions name
     * (type "1"), its id, end date and discount value.
     */
    override fun getPromotions(): Flowable<PromotionProduct> =
        getPromotionsObservable()
            .flatMap { Flowable.fromIterable(it.response) }
            .map { promotion ->
                PromotionProduct(
                    promotion.params?.conditions.orEmpty().filter { it.type == "1" }.map { it.id },
                    promotion.promotionId,
                    promotion.dateEnd,
                    promotion.params?.discountValue)
            }

    /**
     * Not scheduled: enqueue runs the call on OkHttp's threads, and Retrofit on Android delivers
     * callbacks on the main thread. A Call can run only once, so GetProductList asks for a new one
     * each time.
     */
    override fun getProductListCall(): Call<ResponseProducts> = api.getProductListCall()

    /**
     * getPromotions maps this stream, so its map runs on the main thread.
     */
    override fun getPromotionsObservable(): Flowable<Responce> =
        api.getPromotionsObservable()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    override fun getTransactionProducts(transaction_id: Int): Observable<TransactionProducts> =
        api.getTransactionProducts(transaction_id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    override fun getStorageLeftovers(id: String): Flowable<ResponseStorageLeftovers> =
        api.getStorageLeftovers(id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * Kotlin chooses between the two addClient overloads by the number of arguments.
     */
    override fun addClient(client_name: String, phone: String, client_sex: Int, client_groups_id_client: String, mEmail: String, mDbo: String, cityName: String): Single<CreateNewUsers> =
        api.addClient(client_name, phone, client_sex, client_groups_id_client, mEmail, mDbo, cityName)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}
