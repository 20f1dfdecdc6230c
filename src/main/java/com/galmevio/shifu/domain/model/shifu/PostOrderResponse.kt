package com.galmevio.shifu.domain.model.shifu

/**
 * What a back end answered to an order: whether it was taken, its id there and its sum.
 */
class PostOrderResponse() {
    var status: Boolean = false
    var orderId: String? = null
    var sum: Double = 0.0

    constructor(status: Boolean, postOrderData: PostOrderData) : this() {
        this.status = status
        this.sum = postOrderData.money
    }
}
