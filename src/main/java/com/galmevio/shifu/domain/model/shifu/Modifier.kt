package com.galmevio.shifu.domain.model.shifu

/**
 * A chosen modifier of a basket product: which product it is, how many, and its purchases.
 */
class Modifier(val idProduct: String?, val count: Float, val purchases: ArrayList<Purchase>?) {
    var weight: Double = 0.0
}
