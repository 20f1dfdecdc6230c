package com.galmevio.shifu.view.event_manager.callback

import com.galmevio.shifu.domain.model.shifu.Product

/**
 * A product was marked as wished; it goes into the wish list database.
 */
class EventAddProductDB(val product: Product)
