package com.galmevio.shifu.domain.model.yandex.createPay

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Body of a YooKassa payment made from a payment token.
 */
class CreatePay(
    @Expose
    @SerializedName("payment_token")
    val paymentToken: String,
    @Expose
    @SerializedName("amount")
    val amount: Amount,
    @Expose
    @SerializedName("confirmation")
    val confirmation: Confirmation,
    @Expose
    @SerializedName("capture")
    val capture: Boolean,
    @Expose
    @SerializedName("description")
    val description: String
)
