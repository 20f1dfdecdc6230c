/*
 * Handles a loading error. A missing user clears stored preferences and loading carries on. Any
 * other error is logged, reported to Crashlytics and shown as an alert.
 */
package com.galmevio.shifu.presenter.impl

import com.galmevio.shifu.data.utils.AppLogger
import com.galmevio.shifu.exceptions.UserNotFoundException

import io.reactivex.functions.Consumer

import org.jetbrains.anko.doAsync

class RetrieveDataErrorConsumer(
    private val presenter: SplashLoadingPresenter,
    private val promotionArrayList: ArrayList<Any>
) : Consumer<Throwable> {
    @Throws(Exception::class) override fun accept(e: Throwable) {
        if (e is UserNotFoundException) {
            presenter.preferencesManager.clearAll(presenter.mSplashLoading.activity!!)
            // These are the same finishing steps as the success path, but without category
            // filtering and sorting.
            presenter.doAsync {
                presenter.getPromotionProducts(presenter.mProductList, ArrayList(promotionArrayList.filterIsInstance<com.galmevio.shifu.data.net.api.posterAPI.responses.PromotionProduct>()))
            }
            presenter.setProducts()
            presenter.checkSelectedCategoryNotNull()
        } else {
            AppLogger.e(e)
            AppLogger.toCrashlytics("Error loading data from poster or promotion from firebase", e)
            presenter.mSplashLoading.showErrorAlert()
        }
    }
}
