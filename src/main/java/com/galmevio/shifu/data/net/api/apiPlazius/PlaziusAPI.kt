/*
 * Forwards token and bonus requests to the shared ClientPlazius api, running each one on the IO
 * scheduler and delivering results on the Android main thread.
 */
package com.galmevio.shifu.data.net.api.apiPlazius

import com.galmevio.shifu.data.net.api.apiPlazius.interfacePlazius.IPlaziusAPI
import com.galmevio.shifu.data.net.api.apiPlazius.responses.UserBonusePlazius
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class PlaziusAPI : IPlaziusAPI {

    override fun getToken(user_id:String, user_secret:String): Observable<String>
            = ClientPlazius.instance.api
                .getToken(user_id, user_secret)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

    /**
     * Each call returns a new Observable, and nothing is sent until it is subscribed. Errors reach
     * the subscriber on the main thread.
     */
    override fun getBonuses(access_token:String, organization:String, phone: String): Observable<UserBonusePlazius>
            = ClientPlazius.instance.api
                .getBonuses(access_token, organization, phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
}
