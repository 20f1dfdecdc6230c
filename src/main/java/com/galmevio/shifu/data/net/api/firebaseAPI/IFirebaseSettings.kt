/*
 * Supplies remote configuration through RxJava. The version check arrives as a Single and the
 * settings as a Flowable. Offices, iiko promotions and terminals arrive as Observables of Office,
 * PromotionIiko and Terminal values.
 */
package com.galmevio.shifu.data.net.api.firebaseAPI

import com.galmevio.shifu.data.net.api.firebaseAPI.responces.PromotionIiko
import com.galmevio.shifu.domain.model.firebase.pojo.Office
import com.galmevio.shifu.domain.model.shifu.firebaseModel.Settings
import com.galmevio.shifu.domain.model.shifu.firebaseModel.Terminal
import com.galmevio.shifu.domain.model.shifu.firebaseModel.UpdateControll
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single

interface IFirebaseSettings {
    fun currentVersion(): Single<UpdateControll>
    fun settings(): Flowable<Settings>
    fun offices(): Observable<Office>
    fun promotionIiko(): Observable<PromotionIiko>
    fun terminals(): Observable<Terminal>
}
