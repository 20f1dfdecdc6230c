/*
 * Holds a user record parsed from JSON by Gson. Each property is bound to a JSON key by
 * @SerializedName and marked @Expose, so it is still read when Gson takes only exposed fields.
 * Every property is nullable and starts as null, so a key missing from the payload leaves its
 * property null.
 */
package com.galmevio.shifu.domain.model.iiko.pojo.ResponceUser

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ResponseUserIiko {
    /**
     * Because the type is Any, Gson fills the elements with its generic values, such as strings,
     * Doubles for numbers or maps for objects.
     */
    @Expose
    @SerializedName("additionalPhones")
    var additionalPhones: List<Any>? = null
    @Expose
    @SerializedName("anonymized")
    var anonymized: Boolean? = null
    @Expose
    @SerializedName("birthday")
    var birthday: String? = null
    @Expose
    @SerializedName("cards")
    var cards: List<Any>? = null
    @Expose
    @SerializedName("categories")
    var categories: List<CategoryIiko>? = null
    @Expose
    @SerializedName("comment")
    var comment: Any? = null
    @Expose
    @SerializedName("consentStatus")
    var consentStatus: Int? = null
    @Expose
    @SerializedName("cultureName")
    var cultureName: String? = null
    @Expose
    @SerializedName("email")
    var email: String? = null
    @Expose
    @SerializedName("id")
    var id: String? = null
    @Expose
    @SerializedName("iikoCardOrdersSum")
    var iikoCardOrdersSum: Int? = null
    @Expose
    @SerializedName("isBlocked")
    var isBlocked: Boolean? = null
    @Expose
    @SerializedName("middleName")
    var middleName: Any? = null
    @Expose
    @SerializedName("name")
    var name: String? = null
    @Expose
    @SerializedName("phone")
    var phone: String? = null
    @Expose
    @SerializedName("rank")
    var rank: Any? = null
    @Expose
    @SerializedName("referrerId")
    var referrerId: Any? = null
    @Expose
    @SerializedName("sex")
    var sex: Int? = null
    @Expose
    @SerializedName("surname")
    var surname: Any? = null
    /**
     * Gson builds each entry as a WalletBalance without running its constructor, so a missing key
     * leaves that field null.
     */
    @Expose
    @SerializedName("walletBalances")
    var walletBalances: List<WalletBalance>? = null
}
