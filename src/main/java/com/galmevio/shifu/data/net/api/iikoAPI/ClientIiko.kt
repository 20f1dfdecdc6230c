package com.galmevio.shifu.data.net.api.iikoAPI

import com.google.gson.GsonBuilder
import com.galmevio.shifu.data.net.api.iikoAPI.iikoInterface.APIIikoInterface
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The one Retrofit client of the iiko API.
 */
class ClientIiko {

    lateinit var apiIiko: APIIikoInterface

    companion object {
        @JvmStatic
        val instance: ClientIiko
            get() = ClientHelper.CLIENT_IIKO
    }

    private object ClientHelper {
        val CLIENT_IIKO = ClientIiko()
    }

    init {
        build()
    }

    fun build() {
        // Lenient Gson also reads the bare token string that auth/access_token returns.
        val gson = GsonBuilder()
            .setLenient()
            .create()

        val logger = HttpLoggingInterceptor()
        // requests carry user secrets and access tokens, so nothing is logged
        logger.level = HttpLoggingInterceptor.Level.NONE

        val client = OkHttpClient.Builder()
            .addInterceptor(logger)
            .build()

        apiIiko = Retrofit.Builder()
            .baseUrl("https://iiko.biz:9900/api/0/")
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .client(client)
            .build()
            .create(APIIikoInterface::class.java)
    }
}
