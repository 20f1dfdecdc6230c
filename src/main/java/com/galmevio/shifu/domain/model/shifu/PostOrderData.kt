/*
 * Gathers an order's user, products, payment, discount, delivery and marketing details. Every
 * field is mutable and is assigned one by one before use.
 */
package com.galmevio.shifu.domain.model.shifu

import com.galmevio.shifu.domain.model.iiko.pojo.PostOrderToIiko.Address
import com.galmevio.shifu.domain.model.iiko.pojo.PostOrderToIiko.DeliveryId

class PostOrderData {
    var brandId: String? = null
    /**
     * Reading user or products before assigning them throws UninitializedPropertyAccessException.
     */
    lateinit var user: User
    lateinit var products: List<Product>
    var date: Long = 0
    var discountPercent: String? = null
    var payMethodId: String? = null
    var discountAmount = 0.0
    var money = 0.0
    var bonuses = 0.0
    var comment: String? = null
    var promo: String? = null
    var payState = false
    var qtyPerson = 0
    var isDelivery = false
    var address: Address? = null
    var deliveryId: DeliveryId? = null
    var city: String? = null
    /**
     * Stays "UAH" unless a caller assigns another value.
     */
    var currency = "UAH"
    var marketingSource: String? = null
}
