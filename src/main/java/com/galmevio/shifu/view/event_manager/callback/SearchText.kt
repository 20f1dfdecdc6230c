package com.galmevio.shifu.view.event_manager.callback

/**
 * The text of the toolbar search changed.
 */
class SearchText(val newText: String?)
