/*
 * Builds a WayForPay CHECK_STATUS request. The caller sets merchantAccount and orderReference,
 * signs the string from toMerchantSignatureString, stores the result in merchantSignature and then
 * sends it.
 */
package com.galmevio.shifu.data.net.api.wayForPayAPI.entities

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * WayForPay CHECK_STATUS request. The signature is the HMAC-MD5 of
 * "merchantAccount;orderReference" with the merchant's secret key.
 */
class CheckStatusRequest {
    @Expose
    @SerializedName("transactionType")
    val transactionType = "CHECK_STATUS"
    @Expose
    @SerializedName("merchantAccount")
    var merchantAccount: String? = null
    @Expose
    @SerializedName("orderReference")
    var orderReference: String? = null
    @Expose
    @SerializedName("merchantSignature")
    var merchantSignature: String? = null
    @Expose
    @SerializedName("apiVersion")
    val apiVersion = 1

    /**
     * Account "shop_a" with reference "42" gives "shop_a;42"; an unset field prints as "null", so
     * both must be set before signing.
     */
    fun toMerchantSignatureString(): String = "$merchantAccount;$orderReference"
}
