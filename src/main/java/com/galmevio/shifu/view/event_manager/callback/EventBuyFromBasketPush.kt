package com.galmevio.shifu.view.event_manager.callback

/**
 * An order was placed after the app was opened from the basket reminder push.
 */
class EventBuyFromBasketPush
