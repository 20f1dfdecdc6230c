package com.galmevio.shifu.view.event_manager.callback

/**
 * The basket changed; the basket screen checks whether it is now empty.
 */
class CheckBasket
