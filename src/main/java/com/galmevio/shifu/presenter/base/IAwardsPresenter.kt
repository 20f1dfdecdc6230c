/*
 * Presenter of the awards screen: bound to AwardsContract, it handles the close tap, the info tap
 * and the tap on each award.
 */
package com.galmevio.shifu.presenter.base

import com.galmevio.shifu.data.entities.Award
import com.galmevio.shifu.presenter.contracts.AwardsContract

interface IAwardsPresenter {

    fun bindView(contract: AwardsContract)
    fun unbindView()

    fun onBtnCloseClick()
    fun onBtnInfoClick()
    fun onBtnAwardClick(award: Award)
}
