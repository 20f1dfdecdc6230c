package com.galmevio.shifu.view.event_manager.callback

/**
 * Asks the user to sign in; isWish tells whether a wish list action asked for it.
 */
class EventShowAlert(val isWish: Boolean)
