/*
 * Holds one shared Retrofit client for the Plazius API, set up with lenient Gson, RxJava2 adapters
 * and a logger that records nothing. The JVM creates the instance the first time instance is read,
 * when it loads the nested holder object. The init block then calls build, so api is set before
 * any caller can read it.
 */
package com.galmevio.shifu.data.net.api.apiPlazius

import com.google.gson.GsonBuilder
import com.galmevio.shifu.data.net.api.apiPlazius.interfacePlazius.IPlaziusAPI
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class ClientPlazius {

    lateinit var api: IPlaziusAPI

    companion object{
        val instance: ClientPlazius
            get() = ClientHelper.CLIENT_PLAZIUS
    }

    private object ClientHelper {
        val CLIENT_PLAZIUS = ClientPlazius()
    }

    init {
        build()
    }

    fun build(){
        // Lenient mode lets Gson accept JSON that strict parsing would reject.
        val gson = GsonBuilder()
            .setLenient()
            .create()

        val logger = HttpLoggingInterceptor()
        // requests carry user secrets and access tokens, so nothing is logged
        logger.level = HttpLoggingInterceptor.Level.NONE

        val client = OkHttpClient.Builder()
            .addInterceptor(logger)
            .build()

        api = Retrofit.Builder()
            .baseUrl("https://api.plazius.ru:9900/api/0/")
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .client(client)
            .build()
            .create(IPlaziusAPI::class.java)
    }

}
