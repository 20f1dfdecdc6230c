/*
 * Adapts AwardsUtil.calculateAwards to RxJava's Function3. Three sources emit the awards settings,
 * the user's current awards info and the user's order list, and this combines them into the single
 * UserAwardsInfo that the calculation returns.
 */
package com.galmevio.shifu.presenter.impl

import com.galmevio.shifu.data.net.api.firebaseAPI.awards.entities.AwardsInfo
import com.galmevio.shifu.data.net.api.firebaseAPI.awards.entities.UserAwardsInfo
import com.galmevio.shifu.data.utils.AwardsUtil
import com.galmevio.shifu.view.adapter.expandablesMyOrders.models.MyOrdersParentModel
import io.reactivex.functions.Function3

object CalculateAwards : Function3<AwardsInfo, UserAwardsInfo, List<MyOrdersParentModel>, UserAwardsInfo> {
    override fun apply(awardsInfo: AwardsInfo,
                       userAwardsInfo: UserAwardsInfo,
                       ordersParents: List<MyOrdersParentModel>): UserAwardsInfo =
            AwardsUtil.calculateAwards(awardsInfo, userAwardsInfo, ordersParents)
}
