package com.galmevio.shifu.data.net.api.wayForPayAPI

import android.os.Handler
import android.os.Looper

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * One shared WayForPay client for the payment page, whose "pay" endpoint is on
 * secure.wayforpay.com.
 */
class ClientWayForPay {

    lateinit var apiWayForPay: WayForPayInterface

    companion object {
        @JvmStatic
        fun getInstance(): ClientWayForPay = ClientHelper.CLIENT_WAY_FOR_PAY
    }

    private object ClientHelper {
        val CLIENT_WAY_FOR_PAY = ClientWayForPay()
    }

    init {
        build()
    }

    fun build() {
        val interceptor = HttpLoggingInterceptor()
        interceptor.level = HttpLoggingInterceptor.Level.NONE

        val client = OkHttpClient.Builder()
            .addInterceptor(interceptor)
            .build()

        // Callbacks of an enqueued call come on the main thread, as Retrofit gives them on Android.
        val mainThread = Handler(Looper.getMainLooper())
        apiWayForPay = Retrofit.Builder()
            .baseUrl(System.getProperty("wayforpay.url", "https://secure.wayforpay.com/"))
            .callbackExecutor { mainThread.post(it) }
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .client(client)
            .build()
            .create(WayForPayInterface::class.java)
    }
}
