/*
 * Retrofit contract for two POSTs. "pay" sends a prebuilt RequestBody and returns a raw Call.
 * "api" serializes a CheckStatusRequest through the converter and returns a Single.
 */
package com.galmevio.shifu.data.net.api.wayForPayAPI

import com.galmevio.shifu.data.net.api.wayForPayAPI.entities.CheckStatusRequest
import com.galmevio.shifu.data.net.api.wayForPayAPI.entities.CheckStatusResponse

import io.reactivex.Single

import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface WayForPayInterface {

    @POST("pay")
    fun postPaymentWayForPay(@Body wayForPayBody: RequestBody): Call<ResponseBody>

    @POST("api")
    fun checkStatus(@Body checkStatusRequest: CheckStatusRequest): Single<CheckStatusResponse>
}
