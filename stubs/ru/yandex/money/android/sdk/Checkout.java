// Stand-in for ru.yandex.money.android.sdk.Checkout (Yandex Checkout SDK, not served): billing stand-in, tokenization and 3-D Secure end cancelled unless a test sets a payment token.
package ru.yandex.money.android.sdk;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class Checkout {

    private static final String TAG = "Checkout";
    static final String EXTRA_PAYMENT_TOKEN = "ru.yandex.money.android.sdk.PAYMENT_TOKEN";

    /**
     * Set only by tests (same package): non-null makes CheckoutActivity answer RESULT_OK, with this
     * token for a tokenization. Null (always, in the app) answers RESULT_CANCELED.
     */
    static String paymentToken;

    public static Intent createTokenizeIntent(Context context, PaymentParameters paymentParameters, TestParameters testParameters) {
        Log.i(TAG, "tokenize " + paymentParameters + " " + testParameters);
        return new Intent(context, CheckoutActivity.class);
    }

    public static Intent create3dsIntent(Context context, String url) {
        Log.i(TAG, "3ds " + url);
        return new Intent(context, CheckoutActivity.class);
    }

    public static TokenizationResult createTokenizationResult(Intent data) {
        return new TokenizationResult(data.getStringExtra(EXTRA_PAYMENT_TOKEN));
    }
}
