package com.galmevio.shifu.view.event_manager.callback

import com.galmevio.shifu.data.dbSQL.dbObject.SaveAddressItem

/**
 * A saved address was edited.
 */
class EditSaveAddress(val saveAddressItem: SaveAddressItem)
