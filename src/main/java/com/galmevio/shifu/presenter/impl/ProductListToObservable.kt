/*
 * Flattening function that turns an emitted product list into an Observable that emits each
 * product in list order.
 */
package com.galmevio.shifu.presenter.impl

import com.galmevio.shifu.domain.model.shifu.Product
import io.reactivex.Observable
import io.reactivex.functions.Function

object ProductListToObservable : Function<List<Product>, Observable<Product>> {
    override fun apply(it: List<Product>): Observable<Product> = Observable.fromIterable(it)
}
