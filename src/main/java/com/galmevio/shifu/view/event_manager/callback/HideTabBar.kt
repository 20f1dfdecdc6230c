package com.galmevio.shifu.view.event_manager.callback

/**
 * Hides the bottom tab bar.
 */
class HideTabBar
