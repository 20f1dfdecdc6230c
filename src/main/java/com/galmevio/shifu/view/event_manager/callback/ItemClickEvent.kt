package com.galmevio.shifu.view.event_manager.callback

import com.galmevio.shifu.domain.model.shifu.Product

/**
 * A product row was tapped.
 */
class ItemClickEvent(val product: Product)
