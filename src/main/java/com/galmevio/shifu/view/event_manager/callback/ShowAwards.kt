package com.galmevio.shifu.view.event_manager.callback

/**
 * The client's awards have loaded: the toolbar shows its awards button.
 */
class ShowAwards
