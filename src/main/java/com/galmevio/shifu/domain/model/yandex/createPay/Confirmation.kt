package com.galmevio.shifu.domain.model.yandex.createPay

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * How the user confirms a payment. Sent with the type and the address to return to; the reply
 * adds the address the user must open.
 */
class Confirmation(
    @Expose
    @SerializedName("type")
    val type: String?,
    @Expose
    @SerializedName("return_url")
    val returnUrl: String?
) {
    @Expose
    @SerializedName("confirmation_url")
    var confirmationUrl: String? = null
}
