package com.galmevio.shifu.view.event_manager.callback

import com.galmevio.shifu.data.dbSQL.dbObject.SaveAddressItem

/**
 * Delete was tapped on a saved address.
 */
class DeleteSaveAddress(val saveAddressItem: SaveAddressItem)
