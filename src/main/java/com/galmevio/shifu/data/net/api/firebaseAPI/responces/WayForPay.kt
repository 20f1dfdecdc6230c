package com.galmevio.shifu.data.net.api.firebaseAPI.responces

class WayForPay {

    var merchantLogin: String? = null
    var merchantSecretKey: String? = null
    var merchantDomain: String? = null

    /**
     * True only when the login, secret key and domain are all non-null and non-empty.
     */
    val isDataValid: Boolean
        get() = !merchantLogin.isNullOrEmpty() &&
                !merchantSecretKey.isNullOrEmpty() &&
                !merchantDomain.isNullOrEmpty()
}
