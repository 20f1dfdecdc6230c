package com.galmevio.shifu.domain.model.yandex.createPay

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A sum as YooKassa takes it: the value as text and the currency code.
 */
class Amount(
    @Expose
    @SerializedName("value")
    val value: String,
    @Expose
    @SerializedName("currency")
    val currency: String
)
