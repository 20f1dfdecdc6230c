package com.galmevio.shifu.view.event_manager.callback

import com.galmevio.shifu.data.entities.Award

/**
 * An award was tapped in the awards grid.
 */
class AwardClickEvent(val award: Award)
