/*
 * Describes one delivery terminal: id, coordinates, address, active flag and working hours, plus
 * storage ids set after construction.
 */
package com.galmevio.shifu.data.net.api.firebaseAPI.responces

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class DeliveryTerminal(
    @SerializedName("id")
    @Expose
    var id: String? = null,

    @SerializedName("latitude")
    @Expose
    var latitude: Double? = null,

    @SerializedName("longitude")
    @Expose
    var longitude: Double? = null,

    @SerializedName("address")
    @Expose
    var address: String? = null,

    @SerializedName("active")
    @Expose
    var active: Boolean? = null,

    @SerializedName("workingHours")
    @Expose
    var workingHours: List<WorkingHours>? = null,
) {

    /**
     * Declared in the body rather than the constructor, so it is set by assignment and starts as
     * null.
     */
    var storagesIds: List<String>? = null
}
