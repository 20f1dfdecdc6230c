package com.galmevio.shifu.view.event_manager.callback

/**
 * Shows the bottom tab bar.
 */
class ShowTabBar
