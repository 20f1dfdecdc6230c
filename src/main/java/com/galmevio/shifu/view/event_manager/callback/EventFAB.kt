package com.galmevio.shifu.view.event_manager.callback

/**
 * Shows or hides the button that opens the courier tracking.
 */
class EventFAB(val isShow: Boolean)
