/*
 * A promotion entry for a Poster order body, named by its id and listing the products it involves.
 */
package com.galmevio.shifu.data.net.api.posterAPI.responses

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Promotion {
    @Expose
    @SerializedName("id")
    var id: String? = null
    @Expose
    @SerializedName("involved_products")
    var involvedProducts: List<InvolvedProduct>? = null
}
