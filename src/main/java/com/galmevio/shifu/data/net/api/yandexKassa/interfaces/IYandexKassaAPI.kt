package com.galmevio.shifu.data.net.api.yandexKassa.interfaces

import com.galmevio.shifu.domain.model.yandex.createPay.Amount
import com.galmevio.shifu.domain.model.yandex.createPay.CreatePay
import com.galmevio.shifu.domain.model.yandex.createPay.PaymentResponse
import io.reactivex.Single

/**
 * YooKassa payments. A create or capture with an idempotence key already used gives back the
 * first result instead of a second payment.
 */
interface IYandexKassaAPI {
    fun createPay(idempotenceKey: String, createPay: CreatePay): Single<PaymentResponse>
    fun checkStatus(paymentId: String): Single<PaymentResponse>
    fun confirmPay(paymentId: String, idempotenceKey: String, amount: Amount): Single<PaymentResponse>
}
