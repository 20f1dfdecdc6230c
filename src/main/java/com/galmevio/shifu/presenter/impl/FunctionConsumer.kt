/*
 * Wraps a Kotlin lambda as an RxJava Consumer and discards the lambda's return value.
 */
package com.galmevio.shifu.presenter.impl

import io.reactivex.functions.Consumer

class FunctionConsumer(private val function: (Any)->Any): Consumer<Any> {
    @Throws(Exception::class) override fun accept(o: Any) {
        function.invoke(o)
    }
}
