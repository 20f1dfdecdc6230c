/*
 * Gson target with a single nullable name, which stays null until the reply sets it.
 */
package com.galmevio.shifu.domain.model.iiko.pojo.ResponceUser

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CategoryIiko {
    @Expose
    @SerializedName("name")
    var name: String? = null
}
