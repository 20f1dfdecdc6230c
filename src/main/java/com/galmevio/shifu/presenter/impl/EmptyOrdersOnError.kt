/*
 * Error fallback that turns any failure into an empty order list, so the downstream combination
 * still proceeds.
 */
package com.galmevio.shifu.presenter.impl

import com.galmevio.shifu.view.adapter.expandablesMyOrders.models.MyOrdersParentModel
import io.reactivex.functions.Function

object EmptyOrdersOnError : Function<Throwable, List<MyOrdersParentModel>> {
    override fun apply(it: Throwable): List<MyOrdersParentModel> = emptyList()
}
