/*
 * Success consumer that ignores the emitted Boolean, even when it is false, and only logs a fixed
 * message.
 */
package com.galmevio.shifu.presenter.impl

import com.galmevio.shifu.data.utils.AppLogger
import io.reactivex.functions.Consumer

object UserCardUpdatedConsumer : Consumer<Boolean> {
    override fun accept(b: Boolean?) {
        AppLogger.log("User card updated")
    }

}
