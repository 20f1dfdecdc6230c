package com.galmevio.shifu.data.net.api.apiIThinkers

import com.google.gson.GsonBuilder
import com.galmevio.shifu.data.net.api.apiIThinkers.iThinkersInterface.IThinkersAPI
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class ClientIThinkers {
    lateinit var api: IThinkersAPI

    /**
     * Every access returns the same instance. It is built once, on first use, when the JVM
     * initialises the holder object.
     */
    companion object {
        val clientTelegram: ClientIThinkers
            get() = ClientHelper.CLIENT_TELEGRAM
    }

    private object ClientHelper {
        val CLIENT_TELEGRAM = ClientIThinkers()
    }

    /**
     * Runs build() during construction so api is set before anyone can read it. Reading an unset
     * lateinit throws.
     */
    init {
        build()
    }

    fun build() {

        // Lenient parsing lets String-typed endpoints accept bare, unquoted text as well as strict
        // JSON.
        val gson = GsonBuilder()
            .setLenient()
            .create()

        val logger = HttpLoggingInterceptor()
        // NONE keeps requests, including the order and mail query values, out of the device log.
        logger.level = HttpLoggingInterceptor.Level.NONE

        val client = OkHttpClient.Builder()
            .addInterceptor(logger)
            .build()

        // Retrofit rejects a base URL that doesn't end in "/". A run may point it elsewhere with
        // -Dithinkers.url=...
        api = Retrofit.Builder()
            .baseUrl(System.getProperty("ithinkers.url", "https://shop-api.example/"))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .client(client)
            .build()
            .create(IThinkersAPI::class.java)

    }
}
