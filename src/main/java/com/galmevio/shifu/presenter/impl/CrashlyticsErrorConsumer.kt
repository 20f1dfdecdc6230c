/*
 * Error consumer with the same steps as AwardsErrorConsumer: a local log entry, then a Crashlytics
 * report.
 */
package com.galmevio.shifu.presenter.impl

import com.galmevio.shifu.data.utils.AppLogger
import io.reactivex.functions.Consumer

object CrashlyticsErrorConsumer : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        AppLogger.e(e)
        AppLogger.toCrashlytics(e)
    }
}
