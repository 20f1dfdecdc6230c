package com.galmevio.shifu.data.net.api.firebaseAPI.responces

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Products shown as the variants of one product with this name; products holds their ids.
 */
class GroupedProducts {
    @SerializedName("name")
    @Expose
    var name: String = ""
    @SerializedName("products")
    @Expose
    var products: List<String>? = null
}
