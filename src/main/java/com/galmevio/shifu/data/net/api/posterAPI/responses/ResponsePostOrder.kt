/*
 * Request body for creating a Poster online order. It carries the spot, customer name, phone,
 * comment and address, an optional Payment, the product lines and promotions, each sent under its
 * snake_case key.
 */
package com.galmevio.shifu.data.net.api.posterAPI.responses

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Body of incomingOrders.createIncomingOrder. Null fields are left out of the JSON.
 */
class ResponsePostOrder {
    @Expose
    @SerializedName("spot_id")
    var spotId: String? = null
    @Expose
    @SerializedName("first_name")
    var firstName: String? = null
    @Expose
    @SerializedName("last_name")
    var lastName: String? = null
    @Expose
    @SerializedName("phone")
    var phone: String? = null
    @Expose
    @SerializedName("comment")
    var comment: String? = null
    @Expose
    @SerializedName("address")
    var address: String? = null
    /**
     * Holds type, sum and currency; leave it null for an order with no payment part.
     */
    @Expose
    @SerializedName("payment")
    var payment: Payment? = null
    @Expose
    @SerializedName("products")
    var products: List<Product>? = null
    /**
     * A list despite the singular key; each entry names a promotion by id with its involved
     * products.
     */
    @Expose
    @SerializedName("promotion")
    var promotion: List<Promotion>? = null
}
