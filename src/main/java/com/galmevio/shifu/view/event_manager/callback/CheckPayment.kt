package com.galmevio.shifu.view.event_manager.callback

/**
 * The status of a card payment, e.g. "succeeded", "pending", "waiting_for_capture", "canceled".
 */
class CheckPayment(val status: String?)
