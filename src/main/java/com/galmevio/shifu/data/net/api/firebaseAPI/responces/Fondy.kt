package com.galmevio.shifu.data.net.api.firebaseAPI.responces

class Fondy {

    var merchantId: String? = null

    /**
     * True only when the merchant id is non-null and non-empty.
     */
    val isDataValid: Boolean
        get() = !merchantId.isNullOrEmpty()
}
