/*
 * Contract for one-shot reads of the product and category catalogs, each keyed by database child
 * key.
 */
package com.galmevio.shifu.data.net.api.firebaseAPI.admin

import com.galmevio.shifu.data.net.api.firebaseAPI.admin.entities.FirebaseCategory
import com.galmevio.shifu.data.net.api.firebaseAPI.admin.entities.FirebaseProduct
import io.reactivex.Single

interface IFirebaseAdminApi {
    fun getProducts(): Single<Map<String, FirebaseProduct>>
    fun getCategories(): Single<Map<String, FirebaseCategory>>

}
