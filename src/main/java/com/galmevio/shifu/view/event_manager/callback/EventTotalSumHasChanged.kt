package com.galmevio.shifu.view.event_manager.callback

/**
 * The basket total changed.
 */
class EventTotalSumHasChanged
