/*
 * Declares review storage: a one-shot map of average ratings keyed by product id, a stream of one
 * product's detailed reviews, and writes that report success as a Boolean.
 */
package com.galmevio.shifu.data.net.api.firebaseAPI.review

import com.galmevio.shifu.data.net.api.firebaseAPI.review.entities.AverageReviews
import com.galmevio.shifu.data.net.api.firebaseAPI.review.entities.Review
import io.reactivex.Flowable
import io.reactivex.Single

interface IReviewApi {
    val averageReviews: Single<Map<String, AverageReviews>>
    fun getDetailedReviews(productId: String): Flowable<List<Review>>
    fun addReview(productId: String, review: Review): Single<Boolean>
    fun setAverageReview(productId: String, averageReviews: AverageReviews): Single<Boolean>
}
