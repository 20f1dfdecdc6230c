package com.galmevio.shifu.view.event_manager.callback

/**
 * Marks a catalogue product as being in the basket, for the buy buttons of the menu.
 */
class EventAddProducts {
    /**
     * Does nothing when the id is not in the loaded catalogue.
     */
    fun eventAddProductsById(productId: String) {
        EventGetProduct.getProduct(productId)?.isCheck = true
    }
}
