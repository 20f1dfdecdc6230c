package com.galmevio.shifu.view.event_manager.callback

/**
 * The basket is to be emptied.
 */
class EventClearBusket
