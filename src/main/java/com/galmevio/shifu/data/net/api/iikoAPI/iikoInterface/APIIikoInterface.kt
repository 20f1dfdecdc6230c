/*
 * Declares Retrofit endpoints for the iiko delivery service: one call fetches an access token, and
 * the others pass that token, usually with an organization id, to load streets, the product
 * nomenclature, customer records and delivery history, or to post orders. Each annotated method
 * maps to one HTTP request built from its annotated arguments.
 */
package com.galmevio.shifu.data.net.api.iikoAPI.iikoInterface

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
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface APIIikoInterface {
    /**
     * Returns the token as a String; every annotated endpoint below takes it as the access_token
     * query value.
     */
    @GET("auth/access_token?")
    fun getIikoGetUserTokenObservable(
        @Query("user_id") user_id: String,
        @Query("user_secret") user_secret: String
    ): Observable<String>

    @GET("streets/streets?")
    fun getStreetsListIikoObservable(
        @Query("access_token") access_token: String,
        @Query("organization") organization: String,
        @Query("city") city: String
    ): Single<List<StreetsIiko>>

    /**
     * The organization goes into the {orgid} path segment here, while the other calls send it as
     * an "organization" query value.
     */
    @GET("nomenclature/{orgid}?")
    fun getProductListIikoObservable(
        @Path("orgid") org_id: String,
        @Query("access_token") access_token: String,
    ): Observable<ProductsIiko>

    fun getProductListIiko(
        access_token: String,
        cityPoints: ArrayList<DeliveryId>,
        org_id: String
    ): Observable<Product>

    /**
     * The order goes in the request body, and the token and request_timeout travel as query
     * values, with the timeout passed as text.
     */
    @POST("orders/add?")
    fun postOrderToIikoObservable(
        @Body addOrderToIiko: AddOrderToIiko,
        @Query("access_token") access_token: String,
        @Query("request_timeout") request_timeout: String
    ): Observable<ResponceAddOrderToIiko>

    @GET("customers/get_customer_by_phone?")
    fun getUserIikoObservable(
        @Query("access_token") access_token: String,
        @Query("organization") organization: String,
        @Query("phone") phone: String
    ): Observable<ResponseUserIiko>

    /**
     * The customer record goes in the body, and the reply arrives as a single String.
     */
    @POST("customers/create_or_update?")
    fun createOrUpdateUserObservable(
        @Body rp: CreateOrUpdateUserIiko,
        @Query("access_token") access_token: String,
        @Query("organization") organization: String
    ): Single<String>

    /**
     * Looks up past deliveries by the customer's phone number within one organization.
     */
    @GET("orders/deliveryHistoryByPhone?")
    fun getIikoHistoryOrdersUserObservable(
        @Query("access_token") access_token: String,
        @Query("organization") organization: String,
        @Query("phone") phone: String
    ): Observable<IikoHistoryOrdersUser>

}
