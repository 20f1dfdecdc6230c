/*
 * Talks to YooKassa's payments API over Retrofit: YandexKassaService declares the create, status
 * and capture calls, and YandexApi implements IYandexKassaAPI on top of it. Each call builds a
 * fresh client from the current city settings, so a settings change takes effect on the next call.
 * Results come back as RxJava Singles that do the network work on the io scheduler and deliver on
 * the main thread.
 */
package com.galmevio.shifu.data.net.api.yandexKassa.impl

import com.galmevio.shifu.data.net.api.yandexKassa.interfaces.IYandexKassaAPI
import com.galmevio.shifu.domain.model.yandex.createPay.Amount
import com.galmevio.shifu.domain.model.yandex.createPay.CreatePay
import com.galmevio.shifu.domain.model.yandex.createPay.PaymentResponse
import com.galmevio.shifu.view.utils.constants.Constants

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import okhttp3.Credentials
import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * The YooKassa REST endpoints YandexApi uses.
 */
internal interface YandexKassaService {

    /**
     * The idempotence key travels as a header, while Gson writes the CreatePay body.
     */
    @POST("payments")
    fun createPay(@Header("Idempotence-Key") idempotenceKey: String, @Body createPay: CreatePay): Single<PaymentResponse>

    /**
     * A GET that reads a payment's current state, so it takes no idempotence key.
     */
    @GET("payments/{payment_id}")
    fun checkStatus(@Path("payment_id") paymentId: String): Single<PaymentResponse>

    /**
     * The body is {"amount": {...}}.
     */
    @POST("payments/{payment_id}/capture")
    fun confirmPay(@Path("payment_id") paymentId: String,
                   @Header("Idempotence-Key") idempotenceKey: String,
                   @Body body: Map<String, Amount>): Single<PaymentResponse>
}

/**
 * Each call signs in with the shop id and secret key of the city's Yandex settings, runs on the
 * io scheduler and delivers on the main thread. The YooKassa address is a setting: a run may point
 * it elsewhere with -Dyookassa.url=...
 */
class YandexApi : IYandexKassaAPI {

    /**
     * Builds a new client and service on every call from the shop id and secret key read at that
     * moment. Missing Yandex settings turn into empty strings, so the request is still sent, with
     * Basic credentials for an empty id and key.
     */
    private fun api(): YandexKassaService {
        val yandex = Constants.getInstance().cardPaymentSystem?.yandex
        // Credentials.basic gives "Basic " followed by the Base64 of "id:key".
        val credentials = Credentials.basic(yandex?.shopId ?: "", yandex?.secretKey ?: "")
        // The interceptor puts the Authorization header on every request this client sends,
        // replacing any earlier value under that name.
        val client = OkHttpClient.Builder()
            .addInterceptor { chain ->
                chain.proceed(chain.request().newBuilder().header("Authorization", credentials).build())
            }
            .build()

        // Retrofit needs a base URL ending in a slash so that relative paths such as payments
        // resolve under v3; an override passed with -D must end in one too.
        return Retrofit.Builder()
            .baseUrl(System.getProperty("yookassa.url", "https://api.yookassa.ru/v3/"))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .client(client)
            .build()
            .create(YandexKassaService::class.java)
    }

    /**
     * subscribeOn moves the HTTP call onto the io pool; observeOn hands the PaymentResponse or the
     * error to the main thread.
     */
    override fun createPay(idempotenceKey: String, createPay: CreatePay): Single<PaymentResponse> =
        api().createPay(idempotenceKey, createPay)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    override fun checkStatus(paymentId: String): Single<PaymentResponse> =
        api().checkStatus(paymentId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * The one-entry map gives the capture body its single amount key; paymentId picks the payment
     * to capture.
     */
    override fun confirmPay(paymentId: String, idempotenceKey: String, amount: Amount): Single<PaymentResponse> =
        api().confirmPay(paymentId, idempotenceKey, mapOf("amount" to amount))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}
