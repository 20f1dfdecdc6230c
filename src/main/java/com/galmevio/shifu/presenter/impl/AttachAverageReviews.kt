/*
 * Sets each product's averageReviews from the map entry keyed by its idProduct and leaves products
 * without an entry untouched. It returns the same list, changed in place, so it can serve as an
 * RxJava combiner.
 */
package com.galmevio.shifu.presenter.impl

import com.galmevio.shifu.data.net.api.firebaseAPI.review.entities.AverageReviews
import com.galmevio.shifu.domain.model.shifu.Product
import io.reactivex.functions.BiFunction

object AttachAverageReviews : BiFunction<List<Product>, Map<String, AverageReviews>, List<Product>> {
    override fun apply(productList: List<Product>, avrMap: Map<String, AverageReviews>): List<Product> {
        productList.forEach { product ->
            avrMap[product.idProduct]?.let { avr ->
                product.averageReviews = avr
            }
        }
        return productList
    }
}
