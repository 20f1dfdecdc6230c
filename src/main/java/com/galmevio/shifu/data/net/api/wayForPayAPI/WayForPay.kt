/*
 * Implements WayForPayInterface in two ways. Payment posting delegates to the interface held by
 * ClientWayForPay.getInstance(). checkStatus builds its own OkHttp client and Retrofit instance
 * against the fixed base URL. Its Single runs the request on the io scheduler and delivers the
 * result on the Android main thread, so UI code can subscribe directly.
 */
package com.galmevio.shifu.data.net.api.wayForPayAPI

import com.galmevio.shifu.data.net.api.wayForPayAPI.entities.CheckStatusRequest
import com.galmevio.shifu.data.net.api.wayForPayAPI.entities.CheckStatusResponse

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.ResponseBody
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class WayForPay: WayForPayInterface {

    /**
     * Returns a Call that has not run yet; the caller must execute or enqueue it.
     */
    override fun postPaymentWayForPay(wayForPayBody: RequestBody): Call<ResponseBody> {
        return ClientWayForPay.getInstance().apiWayForPay.postPaymentWayForPay(wayForPayBody)
    }

    override fun checkStatus(checkStatusRequest: CheckStatusRequest): Single<CheckStatusResponse> {
        val interceptor = HttpLoggingInterceptor()
        // BODY level logs the headers and full bodies of both the request and the response.
        interceptor.level = HttpLoggingInterceptor.Level.BODY
        val client = OkHttpClient.Builder()
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .connectTimeout(60, TimeUnit.SECONDS)
            .addInterceptor(interceptor)
            .build()

        // A new client and Retrofit instance are created on each checkStatus call, so no
        // connection pool or configuration is shared between calls.
        val ret = Retrofit.Builder()
            .baseUrl("https://api.wayforpay.com/")
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .client(client)
            .build().create(WayForPayInterface::class.java)
        return ret.checkStatus(checkStatusRequest).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }
}
