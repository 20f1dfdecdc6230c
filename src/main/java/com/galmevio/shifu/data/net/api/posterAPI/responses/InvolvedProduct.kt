/*
 * Gson model that pairs a product id with a count, both nullable strings.
 */
package com.galmevio.shifu.data.net.api.posterAPI.responses

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class InvolvedProduct {
    @Expose
    @SerializedName("id")
    var id: String? = null
    @Expose
    @SerializedName("count")
    var count: String? = null
}
