/*
 * View for the bonus-levels screen: it shows a bonus percent and closes.
 */
package com.galmevio.shifu.presenter.contracts

interface BonusLevelsContract {

    fun showBonusLevel(bonusPercent: Double)
    fun close()

}
