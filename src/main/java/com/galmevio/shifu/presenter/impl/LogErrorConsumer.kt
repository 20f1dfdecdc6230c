/*
 * Handles stream errors by logging the throwable's toString through AppLogger, without rethrowing
 * it.
 */
package com.galmevio.shifu.presenter.impl

import com.galmevio.shifu.data.utils.AppLogger

import io.reactivex.functions.Consumer

object LogErrorConsumer : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        AppLogger.logErr(e.toString())
    }
}
