package com.galmevio.shifu.view.event_manager.callback

import com.galmevio.shifu.domain.model.shifu.Product

/**
 * Opens the details of a product.
 */
class EventShowProductDetails(val product: Product?)
