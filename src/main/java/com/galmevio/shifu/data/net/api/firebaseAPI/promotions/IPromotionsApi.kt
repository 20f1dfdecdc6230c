/*
 * The banners arrive together as one list, in a single Single emission.
 */
package com.galmevio.shifu.data.net.api.firebaseAPI.promotions

import com.galmevio.shifu.data.net.api.firebaseAPI.promotions.entities.Banner
import io.reactivex.Single

interface IPromotionsApi {
    fun getBanners(): Single<List<Banner>>
}
