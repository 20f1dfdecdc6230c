package ru.yandex.money.android.sdk;

/** Test side only: a payment token makes the Yandex Checkout stand-in answer paid; null (its default) cancelled. */
public final class CheckoutBilling {

    private CheckoutBilling() {
    }

    public static void setPaymentToken(String token) {
        Checkout.paymentToken = token;
    }
}
