/*
 * Award data keyed by phone. getInfo reads the program, getUserAwardsInfo reads a user's awards,
 * and setUserAwardsInfo takes the awards for that phone; each returns a Single.
 */
package com.galmevio.shifu.data.net.api.firebaseAPI.awards

import com.galmevio.shifu.data.net.api.firebaseAPI.awards.entities.AwardsInfo
import com.galmevio.shifu.data.net.api.firebaseAPI.awards.entities.UserAwardsInfo
import io.reactivex.Single

interface IAwardsApi {
    fun getInfo(): Single<AwardsInfo>
    fun getUserAwardsInfo(phone: String): Single<UserAwardsInfo>
    fun setUserAwardsInfo(phone: String, userMedalsInfo: UserAwardsInfo): Single<UserAwardsInfo>
}
