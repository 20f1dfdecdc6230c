package com.galmevio.shifu.data.net.api.apiIThinkers.responses

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A driver's position as apiDrivers.php returns it.
 */
class Location {
    @Expose
    @SerializedName("lat")
    var lat: Double? = null
    @Expose
    @SerializedName("lng")
    var lng: Double? = null
}
