/*
 * Builds a Retrofit client for the Telegram Bot API and exposes it as api, typed with the
 * APIInterfacePoster interface. The constructor flag picks the bot token: the order case reads it
 * from the Constants singleton's telegramSettings, otherwise a fixed literal is used.
 */
package com.galmevio.shifu.data.net.api.apiTelegram

import com.galmevio.shifu.data.net.api.posterAPI.interfaceAPI.APIInterfacePoster
import com.galmevio.shifu.view.utils.constants.Constants
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class ClientTelegram(isForOrder: Boolean) {

    /**
     * Null only until init has run build; outside code can read it but not assign it, and a later
     * build call replaces it.
     */
    var api: APIInterfacePoster? = null
        private set

    init {
        if (isForOrder) {
            build(true)
        } else {
            build(false)
        }
    }

    fun build(isForOrder: Boolean) {
        var token: String? = null
        if (isForOrder) {
            // Requires telegramSettings to be loaded before construction, since a null there
            // throws here.
            token = Constants.getInstance().telegramSettings!!.token
        } else {
            token = "YOUR_TELEGRAM_BOT_TOKEN"
        }

        val interceptor = HttpLoggingInterceptor()
        interceptor.level = HttpLoggingInterceptor.Level.NONE

        val okhttpBuilder = OkHttpClient.Builder()
            .addInterceptor(interceptor)
            .build()

        // The token sits in the path, and Retrofit needs the trailing "/" to resolve relative
        // endpoints. A run may point the Bot API elsewhere with -Dtelegram.url=...
        val retrofit = Retrofit.Builder()
            .baseUrl(System.getProperty("telegram.url", "https://api.telegram.org/") + "bot" + token!! + "/")
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .client(okhttpBuilder)
            .build()


        api = retrofit.create(APIInterfacePoster::class.java)
    }
}
