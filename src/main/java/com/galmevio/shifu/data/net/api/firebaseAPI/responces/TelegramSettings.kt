package com.galmevio.shifu.data.net.api.firebaseAPI.responces

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The chat that order copies go to, and the bot token they are sent with.
 */
class TelegramSettings {
    @SerializedName("id")
    @Expose
    var id: String? = null
    @SerializedName("token")
    @Expose
    var token: String? = null
}
