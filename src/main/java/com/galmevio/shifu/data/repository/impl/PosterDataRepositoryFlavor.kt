/*
 * For delivery orders with an address, replaces the parent's payload address with city, street,
 * home, entrance, floor and apartment joined by colons.
 */
package com.galmevio.shifu.data.repository.impl

import com.galmevio.shifu.data.net.api.posterAPI.responses.ResponsePostOrder
import com.galmevio.shifu.domain.model.shifu.PostOrderData

class PosterDataRepositoryFlavor: PosterDataRepository() {

    override fun createPocterOrder(postOrderData: PostOrderData): ResponsePostOrder {
        val resp = super.createPocterOrder(postOrderData)

        if(postOrderData.isDelivery) {
            postOrderData.address?.let {
                resp.address =  "${it.city}:${it.street}:${it.home}:${it.entrance}:${it.floor}:${it.apartment}"
            }
        }
        return resp
    }
}
