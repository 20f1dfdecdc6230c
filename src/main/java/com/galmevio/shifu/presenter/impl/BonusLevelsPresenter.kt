/*
 * Shows the discount level that BonusLevelPresenter cached in preferences, without any network
 * call. A cached value that isn't a number is shown as 0.0. Close forwards to the contract stored
 * in bindView.
 */
package com.galmevio.shifu.presenter.impl

import com.galmevio.shifu.App
import com.galmevio.shifu.data.preference.IPreferencesManager
import com.galmevio.shifu.presenter.base.IBonusLevelsPresenter
import com.galmevio.shifu.presenter.contracts.BonusLevelsContract
import javax.inject.Inject

class BonusLevelsPresenter : IBonusLevelsPresenter {

    init {
        App.getComponent().inject(this)
    }

    @Inject
    lateinit var mPreferencesManager: IPreferencesManager

    private lateinit var mContract: BonusLevelsContract

    override fun bindView(contract: BonusLevelsContract) {
        mContract = contract
        mContract.showBonusLevel(mPreferencesManager.bonusUser.toDoubleOrNull() ?: 0.0)
    }

    /**
     * Nothing is subscribed here, so there is nothing to release.
     */
    override fun unbindView() {

    }

    override fun onBtnCloseClick() {
        mContract.close()
    }
}
