/*
 * Loads the current user's record when the view binds, stores it in preferences, and shows the
 * user's discount level, an optional bonus balance and a card QR code. The init block injects the
 * preference, repository and constants fields, so they are set before bindView uses them. bindView
 * stores the contract, which the click handlers need, so it must be called before them. The
 * request runs under a timeout, and any error or timeout is logged and closes the screen.
 * unbindView disposes the subscription collection.
 */
package com.galmevio.shifu.presenter.impl

import com.galmevio.shifu.App
import com.galmevio.shifu.data.net.rxjava.RxCompositeDisposable
import com.galmevio.shifu.data.preference.IPreferencesManager
import com.galmevio.shifu.data.repository.base.IDataRepository
import com.galmevio.shifu.data.utils.AppLogger
import com.galmevio.shifu.presenter.base.IBonusLevelPresenter
import com.galmevio.shifu.presenter.contracts.BonusLevelContract
import com.galmevio.shifu.view.utils.constants.Constants
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class BonusLevelPresenter : IBonusLevelPresenter {

    init {
        App.getComponent().inject(this)
    }

    @Inject
    lateinit var mPreferencesManager: IPreferencesManager

    @Inject
    lateinit var mDataRepository: IDataRepository

    @Inject
    lateinit var mConstants: Constants

    private lateinit var mContract: BonusLevelContract
    private val mDisposables = RxCompositeDisposable()

    override fun bindView(contract: BonusLevelContract) {
        mContract = contract

        // When the stored user number is empty, no request is made, so the view gets no progress
        // indicator and no data.
        if (mPreferencesManager.userNumber.isNotEmpty()) {
            mContract.showProgress()
            // The 15-second timeout turns a stalled request into an error on the main thread,
            // which closes the screen.
            mDisposables.add(
                    mDataRepository.getUser(mPreferencesManager.userNumber)
                            .timeout(15L, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                            .subscribe({ user ->
                                mContract.hideProgress()
                                mPreferencesManager.user = user
                                mPreferencesManager.bonusUser = user.discountPercent.toString()
                                mContract.showBonusLevel(user.discountPercent)
                                // The bonus balance appears only when discounts are off and
                                // bonuses are on. Bonus text that doesn't parse as a number is
                                // shown as 0.0.
                                if (!mConstants.isDiscounts && mConstants.isBonuses){
                                    mContract.showBonuses(user.bonus.toDoubleOrNull() ?: 0.0)
                                }
                                mContract.showQrCode(user.cardNumber)
                            },
                                    { t ->
                                        mContract.hideProgress()
                                        AppLogger.e(t)
                                        AppLogger.toCrashlytics(t)
                                        mContract.close()
                                    }
                            )
            )
        }
    }

    override fun unbindView() {
        // Disposes the collection that holds the user request added in bindView.
        mDisposables.dispose()
    }

    override fun onBtnCloseClick() {
        mContract.close()
    }

    override fun onBtnBonusLevelsClick() {
        mContract.showBonusLevels()
    }
}
