/*
 * One delivery zone. Its name defaults to the string "null", never to a null reference.
 */
package com.galmevio.shifu.data.net.api.firebaseAPI.responces

class DeliveryZone {
    var name: String = "null"
    var deliveryItemId: String? = null
    var delivery: Int = 0
    var deliveryFreeLimit: Int = 0
}
