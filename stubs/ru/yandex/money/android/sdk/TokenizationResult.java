// Stand-in for ru.yandex.money.android.sdk.TokenizationResult (Yandex Checkout SDK, not served).
package ru.yandex.money.android.sdk;

public class TokenizationResult {

    private final String paymentToken;

    TokenizationResult(String paymentToken) {
        this.paymentToken = paymentToken;
    }

    public String getPaymentToken() {
        return paymentToken;
    }
}
