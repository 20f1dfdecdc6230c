package com.galmevio.shifu.view.event_manager.callback

import com.galmevio.shifu.domain.model.shifu.Product

/**
 * A product was unmarked as wished; it leaves the wish list database.
 */
class EventRemoveProductDB(val product: Product)
