/*
 * Gson fills this from a promotions reply, nesting the PromotionProduct items under result; result
 * and items stay null when the reply lacks them.
 */
package com.galmevio.shifu.data.net.api.posterAPI.responses

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PromotionResponse {
    @Expose
    @SerializedName("result")
    var result: Result? = null

    class Result {
        @Expose
        @SerializedName("items")
        var items: List<PromotionProduct>? = null
    }
}
