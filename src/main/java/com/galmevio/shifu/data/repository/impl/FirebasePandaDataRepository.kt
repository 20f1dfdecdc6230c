package com.galmevio.shifu.data.repository.impl

import com.galmevio.shifu.data.net.api.pandaAPI.impl.FirebasePanda
import com.galmevio.shifu.data.net.api.pandaAPI.interfaces.IFirebasePanda
import com.galmevio.shifu.domain.model.shifu.Product

import io.reactivex.Observable

/**
 * The Firebase back end with the menu in the FrontPad product format.
 */
open class FirebasePandaDataRepository : FirebaseDataRepository() {

    private val mFirebasePanda: IFirebasePanda = FirebasePanda()

    override fun getProducts(): Observable<Product> = mFirebasePanda.products
}
