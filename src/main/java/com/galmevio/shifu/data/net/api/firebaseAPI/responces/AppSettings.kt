/*
 * Holds the app-wide settings that Gson fills from JSON, with one nullable property per setting.
 * Every property starts as null, so a key missing from the payload stays null, and callers must
 * decide what null means for each flag, number or text. Properties with @SerializedName read the
 * key they name, and the rest are matched by their Kotlin property names. There is no logic and no
 * required call order: deserialization populates the object and code then reads it, but every
 * property is a var, so any holder can also overwrite it.
 */
package com.galmevio.shifu.data.net.api.firebaseAPI.responces

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Gson can use the implicit no-argument constructor, so the null initializers run before any JSON
 * values are assigned.
 */
class AppSettings {
    /**
     * A Double keeps fractional percentages as sent, so JSON 5.5 stays 5.5, and an absent key
     * leaves null rather than 0.
     */
    @SerializedName("bonusProcent")
    @Expose
    var bonusProcent: Double? = null
    @SerializedName("defaultLanguage")
    @Expose
    var defaultLanguage: String? = null
    @SerializedName("sendTelegramMessage")
    @Expose
    var sendTelegramMessage: Boolean? = null

    @SerializedName("search")
    @Expose
    var search: Boolean? = null

    @SerializedName("isCityAlertEnable")
    @Expose
    @get:JvmName("getIsCityAlertEnable")
    var isCityAlertEnable: Boolean? = null

    @SerializedName("closedSpotAlertDescription")
    @Expose
    var closedSpotAlertDescription: String? = null

    @SerializedName("errorAlertDescription")
    @Expose
    var errorAlertDescription: String? = null

    @SerializedName("deliveryItemId")
    @Expose
    var deliveryItemId: String? = null

    @SerializedName("openAppAlert")
    @Expose
    var openAppAlert: Boolean? = null

    @SerializedName("isSaveAddresses")
    @Expose
    @get:JvmName("getIsSaveAddresses")
    var isSaveAddresses: Boolean? = null

    @SerializedName("callMePromotionAlertEnabled")
    @Expose
    var callMePromotionAlertEnabled: Boolean? = null

    @SerializedName("orderPostpone")
    @Expose
    var orderPostpone: Boolean? = null
    @SerializedName("filterIngredients")
    @Expose
    var filterIngredients: Boolean? = null
    @SerializedName("promotion")
    @Expose
    var promotion: Boolean? = null
    @SerializedName("wantSameApp")
    @Expose
    var wantSameApp: Boolean? = null

    /**
     * For an Int field, Gson rejects a fractional JSON number such as 2.5 with a parse error that
     * fails the whole object, so the payload has to send whole numbers.
     */
    @SerializedName("orderForFutureDaysAllowed")
    @Expose
    var orderForFutureDaysAllowed: Int? = null

    @SerializedName("freeDeliveryItemId")
    @Expose
    var freeDeliveryItemId: String? = null

    @SerializedName("sumDeliveryCash")
    @Expose
    var sumDeliveryCash: Int? = null

    @SerializedName("delivery")
    @Expose
    var delivery: Boolean? = null

    @SerializedName("pickup")
    @Expose
    var pickup: Boolean? = null

    @SerializedName("wishList")
    @Expose
    var wishList: Boolean? = null

    @SerializedName("filter")
    @Expose
    var filter: Boolean? = null

    @SerializedName("offerAgreement")
    @Expose
    var offerAgreement: Boolean? = null

    @SerializedName("orderList")
    @Expose
    var orderList: Boolean? = null

    @SerializedName("callMeCheckBoxEnabled")
    @Expose
    var isCallMeCheckBoxEnabled: Boolean? = null
    @SerializedName("offerAgreementLink")
    @Expose
    var offerAgreementLink: String? = null
    @SerializedName("storageLeftovers")
    @Expose
    var storageLeftovers: Boolean? = null
    @SerializedName("isShareApp")
    @Expose
    @get:JvmName("getIsShareApp")
    var isShareApp: Boolean? = null
    @SerializedName("isHowToWorkAppEnable")
    @Expose
    @get:JvmName("getIsHowToWorkAppEnable")
    var isHowToWorkAppEnable: Boolean? = null
    @SerializedName("isPushSettings")
    @Expose
    @get:JvmName("getIsPushSettings")
    var isPushSettings: Boolean? = null
    @SerializedName("pushHistoryOn")
    @Expose
    var isPushHistoryOn: Boolean? = null
    @SerializedName("sendOrdersToMail")
    @Expose
    var sendOrdersToMail: Boolean? = null
    @SerializedName("showIikoOrderStatus")
    @Expose
    var showIikoOrderStatus: Boolean? = null
    @SerializedName("telegramJobLink")
    @Expose
    var telegramJobLink: String? = null
    @SerializedName("isProductFeedbackPushEnabled")
    @Expose
    @get:JvmName("getIsProductFeedbackPushEnabled")
    var isProductFeedbackPushEnabled: Boolean? = null
    @SerializedName("isAdditionalAddressFieldsEnabled")
    @Expose
    @get:JvmName("getIsAdditionalAddressFieldsEnabled")
    var isAdditionalAddressFieldsEnabled: Boolean? = null
    @SerializedName("showCallButton")
    @Expose
    var isShowCallButton: Boolean? = null
    @SerializedName("customCategory")
    @Expose
    var customCategory: String? = null
    @SerializedName("cardTerminalCourier")
    @Expose
    var cardTerminalCourier: Boolean? = null
    /**
     * This field has neither annotation, so Gson reads the key "deliveryDiscount" from the field
     * name. A Gson instance built with excludeFieldsWithoutExposeAnnotation skips it and leaves it
     * null. Renaming the property also changes the key it reads.
     */
    var deliveryDiscount: Double? = null
    @SerializedName("pickupDiscount")
    @Expose
    var pickupDiscount: Double? = null
    @SerializedName("pickupDiscountID")
    @Expose
    var pickupDiscountID: String? = null
    @SerializedName("bonusesHidden")
    @Expose
    var bonusesHidden: Boolean? = null
    @SerializedName("orderTimeIntervalPickup")
    @Expose
    var orderTimeIntervalPickup: Int? = null
    @SerializedName("orderTimeIntervalDelivery")
    @Expose
    var orderTimeIntervalDelivery: Int? = null
    @SerializedName("reviewNotifPostpone")
    @Expose
    var reviewNotifPostpone: Int? = null
    @SerializedName("saveStatisticToGAI")
    @Expose
    var saveStatisticToGAI: Boolean? = null
    @SerializedName("tipsByBonusEnabled")
    @Expose
    var tipsByBonusEnabled: Boolean? = null
    @SerializedName("allowBonusesForDelivery")
    @Expose
    var allowBonusesForDelivery: Boolean? = null
    @SerializedName("bonusesAvailableToPay")
    @Expose
    var bonusesAvailableToPay: Double? = null

    @SerializedName("bonusForNewUser")
    @Expose
    var bonusForNewUser: Boolean? = null

    // menu settings
    @SerializedName("blockModifiers")
    @Expose
    var blockModifiers: Boolean? = null

    @SerializedName("countryValue")
    @Expose
    var countryValue: String? = null
    var qrCodeEnable: Boolean? = null
    @SerializedName("isTerminalsForPickupEnabled")
    @Expose
    @get:JvmName("getIsTerminalsForPickupEnabled")
    var isTerminalsForPickupEnabled: Boolean? = null

    @SerializedName("callMePromotionId")
    @Expose
    var callMePromotionId: String? = null

    /**
     * The value is kept as text. Gson's String handling also accepts a JSON number here, so 10
     * becomes "10", and any arithmetic needs explicit parsing by the caller.
     */
    @SerializedName("callMePromotionDiscount")
    @Expose
    var callMePromotionDiscount: String? = null

    @SerializedName("basketReminderPushPostpone")
    @Expose
    var basketReminderPushPostpone: Int? = null

    @SerializedName("orderBelowLimitAvailableToOrderWithPhone")
    @Expose
    var orderBelowLimitAvailableToOrderWithPhone: Boolean? = null
    @SerializedName("orderAutoTime")
    @Expose
    var orderAutoTime: Boolean? = null
    @SerializedName("newClientGroupId")
    @Expose
    var newClientGroupId: String? = null

    var blockCurrentDayOrder: Boolean? = null
    /**
     * Gson uses the declared generic type to build each element as a CategoryDiscount. An absent
     * key leaves null, while an empty JSON array gives an empty list, so readers must handle both
     * cases.
     */
    var discounts: List<CategoryDiscount>? = null
    var canChangeBirthday: Boolean? = null
    // Расширенные функции лояльности
    var bonusesSystem: Int? = null
    var bonusWalletId: String? = null
    var addPointToComment: Boolean? = null
    var emailFieldEnable: Boolean? = null
    var hideProfileImage: Boolean? = null
    var branchLink: String? = null
    var staticBonusPercent: Double? = null
    var bannersCategoryId: String? = null
    var deliveryDiscountId: String? = null
    // Промо страница
    @SerializedName("promotionsProductCategoryId")
    @Expose
    var promotionsProductCategoryId: String? = null
    var giftProductId: String? = null

    var authenticationSkipButtonEnable: Boolean? = null

    var citySwitcher: Boolean? = null
    var enableDiscountForCard: Boolean? = null

    var allowBonusesForCardPayment: Boolean? = null

    var productScreenAnimEnable: Boolean? = null
    var productScreenAnimUrl: String? = null

    var showPlacedOrderDeliveryInfo: Boolean? = null
    var loyaltyConditionsLink: String? = null

    @get:JvmName("getIsGiftForNewUserEnabled")
    var isGiftForNewUserEnabled: Boolean? = null
    @get:JvmName("getIsTerminalsForDeliveryEnabled")
    var isTerminalsForDeliveryEnabled: Boolean? = null
    @SerializedName("hideBonusesReceived")
    @Expose
    var hideBonusesReceived: Boolean? = null
    var numberTrainingSticks: Boolean? = null
    var numberOfSticks: Boolean? = null

    //Рейтинг
    var loadRating: Boolean? = null
}
