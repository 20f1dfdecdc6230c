package com.galmevio.shifu.view.event_manager.callback

/**
 * The user agreed in the sign-in dialog; the sign-in screen is to open.
 */
class EventPositiveButtonClick
