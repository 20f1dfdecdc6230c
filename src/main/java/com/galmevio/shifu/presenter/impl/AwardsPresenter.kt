/*
 * Fills the awards view as soon as it is bound. It reads the awards info from the injected
 * Constants and, when that info exists, shows the available balance. It also shows a list of Award
 * items, built by matching each count's id against Awards. If the info is null, nothing is shown.
 * After binding, each click is passed straight to the view.
 */
package com.galmevio.shifu.presenter.impl

import com.galmevio.shifu.App
import com.galmevio.shifu.data.entities.Award
import com.galmevio.shifu.presenter.base.IAwardsPresenter
import com.galmevio.shifu.presenter.contracts.AwardsContract
import com.galmevio.shifu.view.utils.constants.Awards
import com.galmevio.shifu.view.utils.constants.Constants
import javax.inject.Inject

class AwardsPresenter : IAwardsPresenter {

    @Inject
    lateinit var mConstants: Constants
    private lateinit var mContract: AwardsContract

    init {
        App.getComponent().inject(this)
    }

    override fun bindView(contract: AwardsContract) {
        mContract = contract
        val awardsInfo = mConstants.getAwardsInfo()
        if (awardsInfo != null) {
            mContract.showAvailableAwardsCount(awardsInfo.getBalance())
            mContract.showAwards(
                awardsInfo.getCounts()
                    .mapNotNull {
                        // getById returns null for an id it does not know, and mapNotNull then
                        // drops that count. For example, counts with ids 1, 2 and 99, where only 1
                        // and 2 are known, give two awards.
                        val awards = Awards.getById(it.getId())
                        return@mapNotNull if (awards != null) {
                            Award(awards.ID, awards.IMAGE_RES, awards.DESCRIPTION_RES, it.getCount())
                        } else {
                            return@mapNotNull null
                        }
                    }
            )
        }
    }

    /**
     * Does nothing, since this presenter holds no subscriptions.
     */
    override fun unbindView() {}

    override fun onBtnCloseClick() {
        mContract.close()
    }

    override fun onBtnInfoClick() {
        mContract.showInfo()
    }

    override fun onBtnAwardClick(award: Award) {
        mContract.showAwardInfo(award.description)
    }
}
