/*
 * Holds a key pair and checks that both keys are present.
 */
package com.galmevio.shifu.data.net.api.firebaseAPI.responces

class LiqPay {

    var privateKey: String? = null
    var publicKey: String? = null

    /**
     * False if either key is null or empty. Keys made only of whitespace still pass.
     */
    val isDataValid: Boolean get() {
        return !privateKey.isNullOrEmpty() && !publicKey.isNullOrEmpty()
    }
}
