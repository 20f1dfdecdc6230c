package com.galmevio.shifu.data.net.api.firebaseAPI.responces

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A menu a city offers, made of the categories listed.
 */
class MenuType {
    @SerializedName("id")
    @Expose
    var id: String? = null
    @SerializedName("name")
    @Expose
    var name: String = ""
    @SerializedName("categoriesIds")
    @Expose
    var categoriesIds: List<String> = emptyList()
}
