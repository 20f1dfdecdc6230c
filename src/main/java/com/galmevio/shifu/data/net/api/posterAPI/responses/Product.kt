package com.galmevio.shifu.data.net.api.posterAPI.responses

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * One order line of a Poster online order; the reply echoes the lines back with their price.
 */
class Product {
    @Expose
    @SerializedName("product_id")
    var productId: String? = null
    @Expose
    @SerializedName("modificator_id")
    var modificatorId: String? = null
    @Expose
    @SerializedName("count")
    var count: String? = null
    @Expose
    @SerializedName("price")
    var price: String? = null
}
