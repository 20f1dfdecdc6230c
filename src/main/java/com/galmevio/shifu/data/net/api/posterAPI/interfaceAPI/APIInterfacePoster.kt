/*
 * Declares the Retrofit endpoints for the shop's account, order, menu, storage and promotion
 * calls, plus two sendMessage posts that return the telegram Result type. Every path is relative,
 * so the host comes from whichever Retrofit instance creates this interface. Most calls fix
 * format=json in the path and add their arguments as query or form fields. Single suits one-shot
 * requests, Observable and Flowable rely on an RxJava call adapter, and getProductListCall returns
 * a plain Call that the caller must execute or enqueue.
 */
package com.galmevio.shifu.data.net.api.posterAPI.interfaceAPI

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

import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface APIInterfacePoster {

    /**
     * The phone number becomes a "phone" query parameter after the fixed format=json; the Single
     * emits one User or an error.
     */
    @GET("api/clients.getClients?format=json")
    fun getContactList(
        @Query("phone") phone: String
    ): Single<User>

    @FormUrlEncoded
    @POST("api/clients.updateClient?format=json")
    fun postEditProfileGroup(
        @Field("client_id") client_id: Int,
        @Field("country") mCountry: String
    ): Single<EditProfile>

    @FormUrlEncoded
    @POST("api/clients.updateClient?format=json")
    fun postEditProfile(
        @Field("client_name") client_name: String,
        @Field("client_id") clientId: Int,
        @Field("email") email: String,
        @Field("birthday") birthday: String,
        @Field("city") city: String
    ): Single<EditProfile>

    @GET("api/clients.getClientInfo?format=json")
    fun getUserInfoObservable(
        @Query("client_id") client_id: Int
    ): Observable<UserInfo>

    /**
     * Same fields as postEditProfile plus card_number.
     */
    @FormUrlEncoded
    @POST("api/clients.updateClient?format=json")
    fun updateClient(
        @Field("client_name") name: String,
        @Field("client_id") clientId: Int, @Field("email") email: String,
        @Field("birthday") birthday: String,
        @Field("city") city: String,
        @Field("card_number") cardNumber: String
    ): Single<EditProfile>

    /**
     * The token goes into the URL query, while client_id and count go in the form body, both
     * passed as strings.
     */
    @FormUrlEncoded
    @POST("api/clients.changeClientBonus?format=json")
    fun changeUserBonuses(
        @Query("token") token: String,
        @Field("client_id") client_id: String,
        @Field("count") count: String
    ): Single<Result>

    /**
     * Retrofit appends text and chat_id after parse_mode=html and URL-encodes the text;
     * sendOrderTelegram uses the same path and parameters.
     */
    @POST("sendMessage?&parse_mode=html")
    fun sendApplicationTelegram(
        @Query("text") text: String,
        @Query("chat_id") chat_id: String
    ): Single<Result>

    fun getProduct(): Observable<Response_>

    /**
     * With no form encoding, the whole ResponsePostOrder is serialized as the request body by the
     * instance's converter.
     */
    @POST("api/incomingOrders.createIncomingOrder?format=json")
    fun postOrder(@Body rp: ResponsePostOrder): Single<ResponcePosterOrder>

    @POST("sendMessage?&parse_mode=html")
    fun sendOrderTelegram(
        @Query("text") text: String,
        @Query("chat_id") chat_id: String
    ): Single<Result>

    fun getUserInfoSingle(
        @Query("client_id") client_id: Int
    ): Observable<ResponseUserInfo>


    @get:GET("api/menu.getProducts?format=json")
    val productList: Observable<ResponseProducts>

    /**
     * Unlike getStorageLeftovers, this sends neither format=json nor a storage_id.
     */
    @get:GET("api/storage.getStorageLeftovers")
    val storageLeftovers: Flowable<ResponseStorageLeftovers>

    /**
     * One of two addClient overloads; this one also sends card_number, and Kotlin picks the
     * overload by argument count.
     */
    @FormUrlEncoded
    @POST("api/clients.createClient?format=json")
    fun addClient(
        @Field("client_name") name: String,
        @Field("phone") phone: String,
        @Field("client_sex") sex: Int,
        @Field("client_groups_id_client") clientGroupId: String,
        @Field("email") email: String,
        @Field("birthday") birthday: String,
        @Field("city") city: String,
        @Field("card_number") cardNumber: String
    ): Single<CreateNewUsers>

    fun getUser(@Query("phone") phone: String)
            : Flowable<Response>

    /**
     * The path fixes status=2 and type=clients; the id and the date range are added as query
     * parameters.
     */
    @GET("api/dash.getTransactions?status=2&type=clients")
    fun getMyOrders(
        @Query("id") id: Int,
        @Query("date_from") date_from: String,
        @Query("date_to") date_to: String
    ): Observable<ResponseMyOrders>

    fun getPromotions(
    ): Flowable<PromotionProduct>

    /**
     * Uses the same path as productList but returns a Call instead of a stream.
     */
    @GET("api/menu.getProducts?format=json")
    fun getProductListCall(
    ): Call<ResponseProducts>

    @GET("api/clients.getPromotions?format=json")
    fun getPromotionsObservable(): Flowable<Responce>

    /**
     * Retrofit appends transaction_id after the trailing "?" in the path.
     */
    @GET("api/dash.getTransactionProducts?")
    fun getTransactionProducts(@Query("transaction_id") transaction_id: Int): Observable<TransactionProducts>

    @GET("api/storage.getStorageLeftovers")
    fun getStorageLeftovers(
        @Query("storage_id") id: String
    ): Flowable<ResponseStorageLeftovers>

    /**
     * This overload sends the same client fields but leaves out card_number.
     */
    @FormUrlEncoded
    @POST("api/clients.createClient?format=json")
    fun addClient(
        @Field("client_name") client_name: String,
        @Field("phone") phone: String,
        @Field("client_sex") client_sex: Int,
        @Field("client_groups_id_client") client_groups_id_client: String,
        @Field("email") mEmail: String,
        @Field("birthday") mDbo: String,
        @Field("city") cityName: String
    ): Single<CreateNewUsers>

}
