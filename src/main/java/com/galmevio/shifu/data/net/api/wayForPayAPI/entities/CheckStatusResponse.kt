package com.galmevio.shifu.data.net.api.wayForPayAPI.entities

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * WayForPay's answer to CHECK_STATUS; transactionStatus is "Approved" once the payment went
 * through.
 */
class CheckStatusResponse {
    @Expose
    @SerializedName("transactionStatus")
    var transactionStatus: String? = null
}
