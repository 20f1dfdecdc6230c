/*
 * Holds payment settings; isDataValid needs a non-empty mobileSdkKey, shopId and secretKey, and
 * checks neither gatewayId nor the yandexMoney flag.
 */
package com.galmevio.shifu.data.net.api.firebaseAPI.responces

class Yandex {
    var yandexMoney: Boolean = false
    var mobileSdkKey: String? = null
    var shopId: String? = null
    var secretKey: String? = null
    var gatewayId: String? = null

    val isDataValid: Boolean get() {
        return !mobileSdkKey.isNullOrEmpty() &&
                !shopId.isNullOrEmpty() &&
                !secretKey.isNullOrEmpty()
    }
}
