/*
 * Error fallback that replaces any failure with a UserAwardsInfo built by its no-argument
 * constructor.
 */
package com.galmevio.shifu.presenter.impl

import com.galmevio.shifu.data.net.api.firebaseAPI.awards.entities.UserAwardsInfo
import io.reactivex.functions.Function

object EmptyUserAwardsOnError : Function<Throwable, UserAwardsInfo> {
    override fun apply(it: Throwable): UserAwardsInfo = UserAwardsInfo()
}
