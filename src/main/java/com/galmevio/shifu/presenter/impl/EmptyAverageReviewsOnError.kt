/*
 * Error fallback that replaces any failure with an empty review map, so AttachAverageReviews
 * leaves every product unchanged.
 */
package com.galmevio.shifu.presenter.impl

import com.galmevio.shifu.data.net.api.firebaseAPI.review.entities.AverageReviews
import io.reactivex.functions.Function

object EmptyAverageReviewsOnError : Function<Throwable, Map<String, AverageReviews>> {
    override fun apply(it: Throwable): Map<String, AverageReviews> = emptyMap()
}
