/*
 * Holds the Android update-control entry, read from Firebase or Gson: a value under the key
 * "android" and its description.
 */
package com.galmevio.shifu.domain.model.shifu.firebaseModel

import com.google.firebase.database.IgnoreExtraProperties
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@IgnoreExtraProperties
class UpdateControll() {

    @SerializedName("android")
    @Expose
    var android: String? = null

    @SerializedName("androidDescription")
    @Expose
    var descriptionAndroid: String = ""

    /**
     * Sets both fields at once, while the no-arg primary constructor is left for the mappers.
     */
    constructor(android: String, descriptionAndroid: String) : this() {
        this.android = android
        this.descriptionAndroid = descriptionAndroid
    }
}
