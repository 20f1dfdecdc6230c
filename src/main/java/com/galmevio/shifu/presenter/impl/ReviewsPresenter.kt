/*
 * Presents a product's reviews: bindView loads them once, counts them per star, and pushes
 * per-star percentages, the average and the list sorted highest rating first to the view, keeping
 * the sum and count for later. onReviewAdded posts a new review using that kept sum and count,
 * then writes an updated average. bindView must run first, since it sets the lateinit view and
 * product id the other handlers use.
 */
package com.galmevio.shifu.presenter.impl

import com.galmevio.shifu.App
import com.galmevio.shifu.data.net.api.firebaseAPI.review.IReviewApi
import com.galmevio.shifu.data.net.api.firebaseAPI.review.entities.AverageReviews
import com.galmevio.shifu.data.net.api.firebaseAPI.review.entities.Review
import com.galmevio.shifu.data.net.rxjava.RxCompositeDisposable
import com.galmevio.shifu.data.preference.IPreferencesManager
import com.galmevio.shifu.data.utils.AppLogger
import com.galmevio.shifu.domain.model.shifu.Product
import com.galmevio.shifu.presenter.base.IReviewsPresenter
import com.galmevio.shifu.presenter.contracts.IReviewsContract
import com.galmevio.shifu.view.event_manager.callback.EventGetProduct

import javax.inject.Inject

class ReviewsPresenter : IReviewsPresenter {

    @Inject
    lateinit var mReviewApi: IReviewApi
    @Inject
    lateinit var mPreferencesManager: IPreferencesManager
    private lateinit var mContract: IReviewsContract
    private lateinit var mProductId: String

    private val mDisposable = RxCompositeDisposable()
    private var mProduct: Product? = null
    /**
     * Weighted star total and review count from the last load; only bindView's success path writes
     * them.
     */
    private var mSum = 0.0
    private var mCount = 0

    init {
        App.getComponent().inject(this)
    }

    override fun bindView(contract: IReviewsContract, productId: String) {
        mContract = contract
        mProductId = productId
        mProduct = EventGetProduct.getProduct(productId)
        mContract.showProgress()
        mDisposable.add(mReviewApi.getDetailedReviews(productId).subscribe({
            mSum = 0.0
            mCount = 0
            // number of reviews per star rating (1..5)
            val ratingMap = HashMap<Int, Int>()
            // Seeding keys 1 to 5 makes every star show even with no reviews, and limits counting
            // to those keys.
            for (i in 1..5) ratingMap[i] = 0
            if (it.isNullOrEmpty()){
                mContract.hideProgress()
                return@subscribe
            }else {
                // The safe call skips any rating outside 1..5, so such reviews add nothing to the
                // count or sum.
                for (review in it) ratingMap[review.rating]?.let { v -> ratingMap[review.rating] = v + 1 }
                for (entry in ratingMap) {
                    mCount += entry.value
                    mSum += entry.key * entry.value
                }

                // Example: ratings 5, 5, 4 give counts 2 and 1, sum 14 and count 3, so 5 stars
                // shows 66.7 percent and the average is 4.67.
                for (entry in ratingMap) mContract.showRatingPercent(entry.value * 1.0 / mCount * 100, entry.key)

                // Updates the product object held under this id in place, only when it and its
                // averageReviews exist.
                mProduct?.averageReviews?.run {
                    rating = mSum / mCount
                    reviewsCount = mCount
                }
                mContract.showAverageValue(mSum / mCount)

                mContract.showReviews(it.sortedByDescending { review -> review.rating })
                mContract.hideProgress()
            }
        }, {
            AppLogger.e(it)
            AppLogger.toCrashlytics(it)
            mContract.hideProgress()
        }))
    }

    override fun unbindView() = mDisposable.dispose()

    override fun onBtnCloseClick() = mContract.close()

    override fun onBtnAddReviewClick() {
        if (mPreferencesManager.userNumber.isEmpty())
            mContract.showNeedLoginMsg()
        else
            mContract.showAddReview()
    }

    override fun onReviewAdded(review: Review) {
        // Snapshot taken before the request; the new average is (sum + rating) / (count + 1), e.g.
        // sum 14, count 3 and rating 2 give 16 / 4 = 4.0.
        val currentSum = mSum
        val currentCount = mCount
        mContract.showProgress()
        mDisposable.add(mReviewApi.addReview(mProductId, review)
                .flatMap {
                    val averageReviews = AverageReviews()
                    averageReviews.run {
                        reviewsCount = currentCount + 1
                        rating = (currentSum + review.rating) / reviewsCount
                    }
                    mReviewApi.setAverageReview(mProductId, averageReviews)
                }
                .subscribe({
                    mContract.hideProgress()
                    // it is the result of setAverageReview; false means the average was not
                    // stored.
                    if (!it)
                        mContract.showErrorAddingReview()
                }, {
                    AppLogger.e(it)
                    AppLogger.toCrashlytics(it)
                    mContract.hideProgress()
                    mContract.showErrorAddingReview()
                }))
    }
}
