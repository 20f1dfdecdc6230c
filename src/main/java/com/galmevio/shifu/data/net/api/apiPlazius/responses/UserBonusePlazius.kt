package com.galmevio.shifu.data.net.api.apiPlazius.responses

import com.galmevio.shifu.domain.model.iiko.pojo.ResponceUser.WalletBalance
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The customer found by phone; only the wallet balances are read.
 */
class UserBonusePlazius {
    @Expose
    @SerializedName("walletBalances")
    var walletBalances: List<WalletBalance>? = null

    /**
     * The balance of the first wallet whose program type is "Bonus", 0.0 without one.
     */
    val balance: Double
        get() = walletBalances?.firstOrNull { "Bonus" == it.wallet.programType }?.balance ?: 0.0
}
