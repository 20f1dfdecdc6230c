package com.galmevio.shifu.data.net.api.firebaseAPI.responces

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A discount for the categories listed, for one order type: "DELIVERY" or "PICKUP".
 */
class CategoryDiscount {
    @SerializedName("orderType")
    @Expose
    var orderType: String? = null
    @SerializedName("categoriesIds")
    @Expose
    var categoriesIds: List<String> = emptyList()
    @SerializedName("discountPercent")
    @Expose
    var discountPercent: Double? = null
    @SerializedName("discountId")
    @Expose
    var discountId: String? = null
}
