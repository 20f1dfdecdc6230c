/*
 * Describes one city read from serialized data: coordinates, payment and pickup or delivery flags,
 * contacts and social links, address, delivery prices and limits, working hours, terminals, menu
 * types and body-level extras such as delivery zones and card payment systems. Every constructor
 * parameter has a default, so Kotlin also emits a no-argument constructor that reflective readers
 * can use. Most scalars default to null, meaning not supplied, while phone, id, addressLocation
 * and deliveryTerminals are non-null and start empty. isCallMeCheckBoxEnabled gets the getter
 * getIsCallMeCheckBoxEnabled and a @PropertyName, so Firebase keeps the is prefix in its key.
 */
package com.galmevio.shifu.data.net.api.firebaseAPI.responces

import com.google.firebase.database.PropertyName
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Модель для представления городов.
 */
class City(
    @SerializedName("name")
    @Expose
    var name: String? = null,
    @SerializedName("lat")
    @Expose
    var lat: Double? = null,
    @SerializedName("long")
    @Expose
    var long: Double? = null,
    @SerializedName("cash")
    @Expose
    var cash: Boolean? = null,
    @SerializedName("card")
    @Expose
    var card: Boolean? = null,
    @SerializedName("phone")
    @Expose
    var phone: List<String> = emptyList(),
    @SerializedName("facebook")
    @Expose
    var facebook: String? = null,
    @SerializedName("vkontakte")
    @Expose
    var vkontakte: String? = null,
    @SerializedName("instagram")
    @Expose
    var instagram: String? = null,
    @SerializedName("telegram")
    @Expose
    var telegram: String? = null,
    @SerializedName("home")
    @Expose
    var home: String? = null,
    @SerializedName("street")
    @Expose
    var street: String? = null,
    @SerializedName("address")
    @Expose
    var address: String? = null,
    @SerializedName("email")
    @Expose
    var email: String? = null,
    @SerializedName("id")
    @Expose
    var id: List<String> = emptyList(),
    @SerializedName("spot_id")
    @Expose
    var spot_id: String? = null,
    @SerializedName("spot_name")
    @Expose
    var spot_name: String? = null,
    @SerializedName("delivery")
    @Expose
    var delivery: Int? = null,
    @SerializedName("mapImage")
    @Expose
    var mapImage: String? = null,
    @SerializedName("orderAvailable")
    @Expose
    var orderAvailable: Boolean? = null,
    @SerializedName("brandId")
    @Expose
    var brandId: String? = null,
    @SerializedName("addressLocation")
    @Expose
    var addressLocation: ArrayList<AddressLocation> = ArrayList(),
    @SerializedName("deliveryLimit")
    @Expose
    var deliveryLimit: Int? = null,
    @SerializedName("deliveryFreeLimit")
    @Expose
    var deliveryFreeLimit: Int? = null,
    @SerializedName("orderLimit")
    @Expose
    var orderLimit: Int? = null,
    @SerializedName("externalId")
    @Expose
    var externalId: String? = null,
    @SerializedName("workingHours")
    @Expose
    var workingHours: List<WorkingHours>? = null,
    @SerializedName("showDeliveryInfo")
    @Expose
    var showDeliveryInfo: Boolean? = null,
    @SerializedName("cashOrCardForPickup")
    @Expose
    var cashOrCardForPickup: Boolean? = null,
    @SerializedName("deliveryTerminals")
    @Expose
    var deliveryTerminals: List<DeliveryTerminal> = emptyList(),
    @SerializedName("firNotificationKey")
    @Expose
    var firNotificationKey: String? = null,
    @SerializedName("sendOrderEmail")
    @Expose
    var sendOrderEmail: String? = null,
    @PropertyName("isCallMeCheckBoxEnabled")
    @SerializedName("isCallMeCheckBoxEnabled")
    @Expose
    @get:JvmName("getIsCallMeCheckBoxEnabled")
    var isCallMeCheckBoxEnabled: Boolean? = null,
    @SerializedName("accessToPickup")
    @Expose
    var accessToPickup: Boolean? = null,
    @SerializedName("accessToDelivery")
    @Expose
    var accessToDelivery: Boolean? = null,
    @SerializedName("telegramSettings")
    @Expose
    var telegramSettings: TelegramSettings? = null,
    @SerializedName("menuTypes")
    @Expose
    var menuTypes: List<MenuType>? = null,
) {
    // From here on, the properties are not constructor parameters and carry no @SerializedName.
    // Each starts as null until it is assigned.
    var storagesIds: List<String>? = null
    // Zone-specific names, prices and free limits, kept separate from the city-wide delivery and
    // deliveryFreeLimit values.
    var deliveryZone: List<DeliveryZone>? = null
    // Nullable flag with three states, so callers must decide how null differs from false.
    var checkStreet: Boolean? = null
    // Null rather than empty when unset, unlike the constructor's phone and id lists.
    var categoriesStock: List<String>? = null
    // This object and each provider field inside it may be null, so reaching a provider takes two
    // null checks.
    var cardPaymentSystem: CardPaymentSystem? = null
}
