/*
 * Its single method leaves the stream's element type open as Observable<*>.
 */
package com.galmevio.shifu.data.net.api.posterAPI.deliveryDB

import io.reactivex.Observable

interface IEstimateDatabase {
    fun getDriver(differentDays: String, userNumber: String): Observable<*>
}
