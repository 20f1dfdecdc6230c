/*
 * Wraps the Retrofit service built by the shared ClientIThinkers singleton, so each request runs
 * on the RxJava IO scheduler and its result reaches the subscriber on the Android main thread.
 */
package com.galmevio.shifu.data.net.api.apiIThinkers

import com.galmevio.shifu.data.net.api.apiIThinkers.responses.Location
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Uses the full package name for the interface it implements because the two simple names are the
 * same.
 */
class IThinkersAPI : com.galmevio.shifu.data.net.api.apiIThinkers.iThinkersInterface.IThinkersAPI {
    override fun sendOrderEmail(text: String, mail: String): Single<String>
            = ClientIThinkers.clientTelegram.api
                .sendOrderEmail(text, mail)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

    /**
     * Gson turns the response into a Location, and a parse failure arrives as an error on the main
     * thread.
     */
    override fun getDriversPosition(text: String): Single<Location>
            = ClientIThinkers.clientTelegram.api
    .getDriversPosition(text)
    .subscribeOn(Schedulers.io())
    .observeOn(AndroidSchedulers.mainThread())


    override fun sendOrderTelegram(text: String): Single<String>
        = ClientIThinkers.clientTelegram.api
            .sendOrderTelegram(text)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

}
