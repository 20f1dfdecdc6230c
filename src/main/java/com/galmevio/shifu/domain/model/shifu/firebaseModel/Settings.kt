/*
 * Holds the app-wide settings read from Firebase and mapped by Gson. Each property's
 * @SerializedName gives its JSON key, and @Expose includes it when Gson filters by exposure.
 * @IgnoreExtraProperties lets the Firebase mapper skip stored keys that have no matching property.
 * Keys that are absent keep the initial values: null for most fields, and an empty list for city.
 */
package com.galmevio.shifu.domain.model.shifu.firebaseModel

import com.google.firebase.database.IgnoreExtraProperties
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.galmevio.shifu.data.net.api.firebaseAPI.responces.AppSettings
import com.galmevio.shifu.data.net.api.firebaseAPI.responces.Category
import com.galmevio.shifu.data.net.api.firebaseAPI.responces.City
import com.galmevio.shifu.data.net.api.firebaseAPI.responces.MigrationSettings

@IgnoreExtraProperties
class Settings {

    @SerializedName("Category")
    @Expose
    var category: Category? = null

    @SerializedName("City")
    @Expose
    var city: List<City> = emptyList()

    @SerializedName("SumDeliveryCash")
    @Expose
    var sumDeliveryCash: Int? = null

    @SerializedName("MigrationSettings")
    @Expose
    var MigrationSettings: MigrationSettings? = null

    @SerializedName("authentication")
    @Expose
    var authentication: Boolean? = null

    @SerializedName("appSettings")
    @Expose
    var appSettings: AppSettings? = null

    @SerializedName("bonusForNewUser")
    @Expose
    var bonusForNewUser: Boolean? = null

    @SerializedName("isShareAppButtonEnabled")
    @Expose
    var isShareAppButtonEnabled: Boolean? = null

    @SerializedName("cardPayment")
    @Expose
    var cardPayment: Boolean? = null

    @SerializedName("isCallMeCheckBoxEnabled")
    @Expose
    @get:JvmName("getIsCallMeCheckBoxEnabled")
    var isCallMeCheckBoxEnabled: Boolean? = null

    @SerializedName("isSaveAddresses")
    @Expose
    var isSaveAddresses: Boolean? = null
}
