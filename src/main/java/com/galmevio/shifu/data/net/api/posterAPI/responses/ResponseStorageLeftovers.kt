/*
 * Holds the leftovers reply; the list starts empty, so a reply without a response key yields no
 * items rather than null.
 */
package com.galmevio.shifu.data.net.api.posterAPI.responses

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Reply of storage.getStorageLeftovers.
 */
class ResponseStorageLeftovers {
    @Expose
    @SerializedName("response")
    var response: List<StorageLeftovers> = emptyList()
}
