package com.galmevio.shifu.presenter.contracts

import com.galmevio.shifu.data.net.api.firebaseAPI.review.entities.Review

interface IAddReviewContract {

    fun close()
    /**
     * Hands the finished review back to the screen that opened this one.
     */
    fun closeWithResult(review: Review)
    fun getRating(): Int
    fun getComment(): String
    fun showRateItMsg()
    fun showAddReviewMsg()

}
