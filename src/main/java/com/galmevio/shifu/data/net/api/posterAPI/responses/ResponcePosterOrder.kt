/*
 * Gson reads the create-order reply into this; the nested IncomingOrder carries the new order's
 * id, its amount and the product lines.
 */
package com.galmevio.shifu.data.net.api.posterAPI.responses

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Reply of incomingOrders.createIncomingOrder. response is null when Poster answers with an error.
 */
class ResponcePosterOrder {
    @Expose
    @SerializedName("response")
    var response: IncomingOrder? = null

    class IncomingOrder {
        @Expose
        @SerializedName("incoming_order_id")
        var incomingOrderId: String? = null
        /**
         * Stays 0.0, and products stays empty, when the reply omits the key, so a missing key
         * needs no null check.
         */
        @Expose
        @SerializedName("amount")
        var amount: Double = 0.0
        @Expose
        @SerializedName("products")
        var products: List<Product> = emptyList()
    }
}
