package com.galmevio.shifu.view.event_manager.callback

/**
 * A card payment needs 3-D Secure confirmation at confirmationUrl; id is the payment.
 */
class Show3DSecure(val confirmationUrl: String?, val id: String?)
