/*
 * Error consumer that passes only the throwable's toString text to AppLogger.logErr and sends
 * nothing to Crashlytics.
 */
package com.galmevio.shifu.presenter.impl

import com.galmevio.shifu.data.utils.AppLogger
import io.reactivex.functions.Consumer

object CheckUserErrorLogger : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        AppLogger.logErr(e.toString())
    }
}
