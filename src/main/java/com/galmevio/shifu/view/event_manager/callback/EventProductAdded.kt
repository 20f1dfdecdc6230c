package com.galmevio.shifu.view.event_manager.callback

/**
 * The basket contents changed; the basket badge and lists update.
 */
class EventProductAdded
