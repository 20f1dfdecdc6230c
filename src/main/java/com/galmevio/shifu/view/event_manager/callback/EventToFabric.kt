package com.galmevio.shifu.view.event_manager.callback

/**
 * A promotion product was put into the basket; the analytics event is logged.
 */
class EventToFabric
