/*
 * Presenter of the bonus-levels screen; its one action closes the screen.
 */
package com.galmevio.shifu.presenter.base

import com.galmevio.shifu.presenter.contracts.BonusLevelsContract

interface IBonusLevelsPresenter {

    fun bindView(contract: BonusLevelsContract)
    fun unbindView()

    fun onBtnCloseClick()
}
