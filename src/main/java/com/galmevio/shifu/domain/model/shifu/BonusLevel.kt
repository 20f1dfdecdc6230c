/*
 * Holds a bonus level's amount, discount, imageUrl and name. These are set through the
 * four-argument constructor or assigned later.
 */
package com.galmevio.shifu.domain.model.shifu

open class BonusLevel
{
    var amount = 0
    var discount = 0
    var imageUrl = 0
    var name: String? = null

    // Leaves amount, discount and imageUrl at 0 and name null.
    constructor() {}
    constructor(amount: Int, discount: Int, imageUrl: Int, name: String) {
        this.amount = amount
        this.discount = discount
        this.imageUrl = imageUrl
        this.name = name
    }
}
