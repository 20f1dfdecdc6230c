// Part of the Yandex Checkout SDK stand-in: the screen a tokenization or 3-D Secure intent opens; it ends at once, cancelled unless a test set a payment token.
package ru.yandex.money.android.sdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class CheckoutActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String token = Checkout.paymentToken;
        if (token == null) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putExtra(Checkout.EXTRA_PAYMENT_TOKEN, token));
        }
        finish();
    }
}
