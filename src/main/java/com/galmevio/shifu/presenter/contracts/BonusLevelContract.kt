/*
 * View for the bonus-level screen: bonus percent, balance, QR code, progress and navigation.
 */
package com.galmevio.shifu.presenter.contracts

interface BonusLevelContract {

    fun showBonusLevel(bonusPercent: Double)
    fun showBonuses(balance: Double)
    fun showQrCode(qrCode: String)
    fun showBonusLevels()
    fun showProgress()
    fun hideProgress()
    fun close()

}
