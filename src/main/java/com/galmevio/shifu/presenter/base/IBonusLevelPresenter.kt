/*
 * Presenter for the bonus-level screen: it is bound to a view and receives that view's button
 * clicks.
 */
package com.galmevio.shifu.presenter.base

import com.galmevio.shifu.presenter.contracts.BonusLevelContract

interface IBonusLevelPresenter {

    fun bindView(contract: BonusLevelContract)
    fun unbindView()

    fun onBtnBonusLevelsClick()
    fun onBtnCloseClick()
}
