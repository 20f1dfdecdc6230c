/*
 * Gson reads the ingredient name into this class; it stays empty when the field is missing.
 */
package com.galmevio.shifu.data.net.api.firebaseAPI.responces

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class FilterIngredient {
    @SerializedName("name")
    @Expose
    var name: String = ""
}
