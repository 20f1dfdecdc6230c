package com.galmevio.shifu.data.net.api.firebaseAPI.responces

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A point on the map, named like City's own lat and long.
 */
class AddressLocation {
    @SerializedName("lat")
    @Expose
    var lat: Double? = null
    @SerializedName("long")
    @Expose
    var long: Double? = null
}
