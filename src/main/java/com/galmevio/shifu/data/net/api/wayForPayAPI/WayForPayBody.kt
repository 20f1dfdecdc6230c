/*
 * Holds the payment fields and per-product lists and turns them into two outputs: a
 * semicolon-joined string to be signed and a multipart form for the request. The three lists are
 * parallel, so index i of names, counts and prices describes one product. Both methods write the
 * lists in list order, so they must be filled in step. merchantSignature must be set before
 * toRequestBody is called.
 */
package com.galmevio.shifu.data.net.api.wayForPayAPI

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.util.ArrayList
import java.util.Locale

import okhttp3.MultipartBody
import okhttp3.RequestBody

class WayForPayBody {
    @Expose
    @SerializedName("productName")
    var productName: String? = null
    @Expose
    @SerializedName("productPrice")
    var productPrice: Double? = null
    @Expose
    @SerializedName("productCount")
    var productCount: Int? = null
    @Expose
    @SerializedName("merchantAccount")
    var merchantAccount: String? = null
    @Expose
    @SerializedName("merchantDomainName")
    var merchantDomainName: String? = null
    @Expose
    @SerializedName("merchantSignature")
    var merchantSignature: String? = null
    @Expose
    @SerializedName("orderReference")
    var orderReference: String? = null
    @Expose
    @SerializedName("orderDate")
    var orderDate: Long? = null
    @Expose
    @SerializedName("amount")
    var amount: Double? = null
    @Expose
    @SerializedName("currency")
    var currency: String? = null
    val productNames: ArrayList<String> = ArrayList()
    val productCounts: ArrayList<Int> = ArrayList()
    val productPrices: ArrayList<Double> = ArrayList()

    /**
     * Example: account a, domain d, reference r, date 5, amount 10.0, currency C and one product x
     * with count 2 and price 5.0 give "a;d;r;5;10.0;C;x;2;5.0". All names come first, then all
     * counts, then all prices. Null fields print as "null", and counts and prices are skipped when
     * productNames is empty.
     */
    fun toMerchantSignatureString(): String {
        var s = merchantAccount + ";" + merchantDomainName
        s += ";$orderReference"
        s += ";$orderDate"
        s += ";$amount"
        s += ";$currency"
        if (!productNames.isEmpty()) {
            for (name in productNames)
                s += ";$name"
            for (count in productCounts)
                s += ";$count"
            for (price in productPrices)
                s += ";$price"
        }
        return s
    }

    fun toRequestBody(): RequestBody {
        // The !! calls throw NullPointerException if any of these five fields is null, while
        // orderDate and amount go through toString and so become "null".
        val body: MultipartBody.Builder = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("merchantAccount", merchantAccount!!)
            .addFormDataPart("merchantDomainName", merchantDomainName!!)
            .addFormDataPart("orderReference", orderReference!!)
            .addFormDataPart("orderDate", orderDate.toString())
            .addFormDataPart("amount", amount.toString())
            .addFormDataPart("currency", currency!!)
            .addFormDataPart("merchantSignature", merchantSignature!!)
            .addFormDataPart("paymentSystems", "card;privat24")
        val locale = Locale.getDefault()
        // The language field takes the country code of the device's default locale.
        val country = locale.country
        body.addFormDataPart("language", country)
        // The repeated [] parts keep the same parallel list order that the signature string uses.
        for (p in productNames)
            body.addFormDataPart("productName[]", p)
        for (p in productCounts)
            body.addFormDataPart("productCount[]", "" + p)
        for (p in productPrices)
            body.addFormDataPart("productPrice[]", "" + p)
        return body.build()
    }
}
