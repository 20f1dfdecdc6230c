package com.galmevio.shifu.view.event_manager.callback

/**
 * Finds a product's photo in the loaded catalogue, e.g. for the lines of a past order.
 */
class EventGetPhotoProduct {
    /**
     * Null when the product is not in the catalogue or has no photo.
     */
    fun getPhoto(productId: String): String? {
        return EventGetProduct.getProduct(productId)?.photo
    }
}
