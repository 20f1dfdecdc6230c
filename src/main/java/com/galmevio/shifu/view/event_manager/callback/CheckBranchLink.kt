package com.galmevio.shifu.view.event_manager.callback

/**
 * The menu is shown; the main screen now handles the link or push the app was opened from.
 */
class CheckBranchLink
