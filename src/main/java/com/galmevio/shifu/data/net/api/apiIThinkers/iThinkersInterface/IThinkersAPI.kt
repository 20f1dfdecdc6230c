/*
 * Declares the Retrofit endpoints that post an order text, send an order text to a mail address,
 * and fetch a Location for a gps query.
 */
package com.galmevio.shifu.data.net.api.apiIThinkers.iThinkersInterface

import com.galmevio.shifu.data.net.api.apiIThinkers.responses.Location
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface IThinkersAPI{

    /**
     * The order goes only in the query string, because the POST has no body parameter.
     */
    @POST("api.php?id=com.galmevio.sushi_master&parse_mode=html&")
    fun sendOrderTelegram(@Query("order") text: String): Single<String>

    @GET("e-api/mailOrders.php?")
    fun sendOrderEmail(@Query("order") text: String,
                            @Query("mail") mail:String): Single<String>

    @GET("apiDrivers.php?")
    fun getDriversPosition(@Query("gps") text:String) : Single<Location>
 }
