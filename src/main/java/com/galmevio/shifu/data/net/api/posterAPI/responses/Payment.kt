package com.galmevio.shifu.data.net.api.posterAPI.responses

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Payment part of a Poster online order: type 1 means paid in advance, sum is in hundredths.
 */
class Payment(
    @Expose
    @SerializedName("type")
    val type: Int,
    @Expose
    @SerializedName("sum")
    val sum: Double,
    @Expose
    @SerializedName("currency")
    val currency: String
)
