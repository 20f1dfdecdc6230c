package com.galmevio.shifu.presenter.base

import com.galmevio.shifu.data.net.api.firebaseAPI.review.entities.Review
import com.galmevio.shifu.presenter.contracts.IReviewsContract

interface IReviewsPresenter {

    /**
     * Binds the view together with the product whose reviews are shown.
     */
    fun bindView(contract: IReviewsContract, productId: String)
    fun unbindView()

    fun onBtnCloseClick()
    fun onBtnAddReviewClick()
    fun onReviewAdded(review: Review)
}
