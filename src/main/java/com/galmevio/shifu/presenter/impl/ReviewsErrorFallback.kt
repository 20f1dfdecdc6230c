/*
 * Turns any reviews error into an empty map, so loading continues and no product gets average
 * reviews.
 */
package com.galmevio.shifu.presenter.impl

import com.galmevio.shifu.data.net.api.firebaseAPI.review.entities.AverageReviews

import io.reactivex.functions.Function

object ReviewsErrorFallback : Function<Throwable, Map<String, AverageReviews>> {
    override fun apply(it: Throwable): Map<String, AverageReviews> = mapOf()
}
