/*
 * Handles the user's order response. When the response holds at least one order, it sends a
 * profile-group edit request for the stored user id and the current country value and registers
 * that subscription with DisposableManager. Success and failure are both only logged, and an empty
 * response does nothing.
 */
package com.galmevio.shifu.presenter.impl

import android.util.Log
import com.galmevio.shifu.data.net.rxjava.DisposableManager
import com.galmevio.shifu.domain.model.poster.pojo.myOrders.ResponseMyOrders
import com.galmevio.shifu.view.utils.constants.Constants
import io.reactivex.functions.Consumer

class UserOrdersConsumer(private val presenter: SplashLoadingPresenter) : Consumer<ResponseMyOrders> {
    override fun accept(userOrders: ResponseMyOrders) = with(presenter) {
        if (userOrders.response.isNotEmpty()) {
            DisposableManager.add(apiPosterInterface
                    .postEditProfileGroup(preferencesManager.userId, Constants.getInstance().countryValue)
                    .subscribe({ response ->
                        Log.d(tag, "getUserDataPoster: onUserUpdateGroup Complete")
                    }, { throwable -> Log.d(tag, "getUserDataPoster: " + throwable.message) }))
        }
    }
}
