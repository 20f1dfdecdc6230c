/*
 * Checks the rating and comment entered in the add-review view. When both are present, it builds a
 * Review stamped with the current time and the stored user name and phone. The Review goes back to
 * the view through closeWithResult and is not sent from here. Dependencies are injected on
 * construction, and bindView must run before any click handler because mContract is lateinit.
 */
package com.galmevio.shifu.presenter.impl

import com.galmevio.shifu.App
import com.galmevio.shifu.data.net.api.firebaseAPI.review.entities.Review
import com.galmevio.shifu.data.net.rxjava.RxCompositeDisposable
import com.galmevio.shifu.data.preference.IPreferencesManager
import com.galmevio.shifu.presenter.base.IAddReviewPresenter
import com.galmevio.shifu.presenter.contracts.IAddReviewContract
import javax.inject.Inject

class AddReviewPresenter : IAddReviewPresenter {

    @Inject
    lateinit var mPreferencesManager: IPreferencesManager

    private val mDisposable = RxCompositeDisposable()
    private lateinit var mContract: IAddReviewContract

    init {
        // Fills mPreferencesManager, which onBtnAddReviewClick reads.
        App.getComponent().inject(this)
    }

    override fun bindView(contract: IAddReviewContract) {
        mContract = contract
    }

    override fun unbindView() {
        mDisposable.dispose()
    }

    override fun onBtnCloseClick() {
        mContract.close()
    }

    override fun onBtnAddReviewClick() {
        val rating = mContract.getRating()
        val comment = mContract.getComment()
        when {
            // A rating of 0 means nothing was rated, and this check comes first. If both the
            // rating and the comment are missing, only the rate-it message appears.
            rating == 0 -> mContract.showRateItMsg()
            comment.isEmpty() -> mContract.showAddReviewMsg()
            else -> {
                val review = Review().apply {
                    setRating(rating)
                    setTextReview(comment)
                    // Converts milliseconds to whole seconds by integer division, so 12,999 ms
                    // becomes 12.
                    setTimestamp(System.currentTimeMillis() / 1000)
                    setName(mPreferencesManager.userName)
                    setPhone(mPreferencesManager.userNumber)
                }
                mContract.closeWithResult(review)
            }
        }
    }
}
