// Stand-in for ru.yandex.money.android.sdk.PaymentMethodType (Yandex Checkout SDK, not served).
package ru.yandex.money.android.sdk;

public enum PaymentMethodType {
    BANK_CARD,
    YANDEX_MONEY
}
