/*
 * Presenter of the add-review screen: bound with its contract, it handles the close and submit
 * taps.
 */
package com.galmevio.shifu.presenter.base

import com.galmevio.shifu.presenter.contracts.IAddReviewContract

interface IAddReviewPresenter {

    fun bindView(contract: IAddReviewContract)
    fun unbindView()

    fun onBtnCloseClick()
    fun onBtnAddReviewClick()
}
