/*
 * Groups four nullable payment-system fields; any field left unset stays null.
 */
package com.galmevio.shifu.data.net.api.firebaseAPI.responces

class CardPaymentSystem() {
    var yandex: Yandex? = null
    var fondy: Fondy? = null
    var liqPay: LiqPay? = null
    var wayForPay: WayForPay? = null
}
