package com.galmevio.shifu.domain.model.yandex.createPay

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A YooKassa payment as the API returns it: its id, status ("pending", "waiting_for_capture",
 * "succeeded", "canceled") and, while it waits for the user, the confirmation.
 */
class PaymentResponse {
    @Expose
    @SerializedName("id")
    var id: String? = null
    @Expose
    @SerializedName("status")
    var status: String? = null
    @Expose
    @SerializedName("confirmation")
    var confirmation: Confirmation? = null
}
