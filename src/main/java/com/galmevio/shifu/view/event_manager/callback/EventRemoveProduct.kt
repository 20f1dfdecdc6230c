package com.galmevio.shifu.view.event_manager.callback

import com.galmevio.shifu.domain.model.shifu.Product

/**
 * Takes the basket marks off the catalogue products when the basket is emptied, so the menu's buy
 * buttons show them as not bought.
 */
class EventRemoveProduct private constructor() {

    /**
     * Products that are not in the loaded catalogue are skipped.
     */
    fun eventRemoveAllProduct(products: List<Product>) {
        for (product in products) {
            val id = product.idProduct ?: continue
            EventGetProduct.getProduct(id)?.isCheck = false
        }
    }

    companion object {
        private val instance = EventRemoveProduct()

        fun getInstance(): EventRemoveProduct = instance
    }
}
