package com.galmevio.shifu.view.event_manager.callback

import com.galmevio.shifu.domain.model.shifu.Product

/**
 * The promotions to show on the promotions tab.
 */
class SetPromotions(private val mDiscountProductList: List<Product>) {
    fun getmDiscountProductList(): List<Product> = mDiscountProductList
}
