package com.galmevio.shifu.presenter.contracts

import com.galmevio.shifu.data.net.api.firebaseAPI.review.entities.Review

interface IReviewsContract {

    fun showProgress()
    fun hideProgress()
    /**
     * Share of reviews, in percent, that gave the product this many stars (1..5).
     */
    fun showRatingPercent(percent: Double, rating: Int)
    fun showAverageValue(value: Double)
    fun showReviews(reviews: List<Review>)
    fun close()
    fun showNeedLoginMsg()
    fun showAddReview()
    fun showErrorAddingReview()

}
