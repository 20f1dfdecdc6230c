package com.galmevio.shifu.view.event_manager.callback

/**
 * The work behind a progress dialog has finished.
 */
class HideProgress
