package com.galmevio.shifu.view.event_manager.callback

import com.galmevio.shifu.domain.model.iiko.pojo.StreetsIiko.StreetsIiko

/**
 * The streets of the user's city, for the address field.
 */
class Streets(val streetsIikoList: List<StreetsIiko>)
