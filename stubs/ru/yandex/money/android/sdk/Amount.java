// Stand-in for ru.yandex.money.android.sdk.Amount (Yandex Checkout SDK, not served).
package ru.yandex.money.android.sdk;

import java.math.BigDecimal;
import java.util.Currency;

/**
 * Unlike the SDK's Amount, exposes neither value nor currency.
 */
public class Amount {

    private final BigDecimal value;
    private final Currency currency;

    public Amount(BigDecimal value, Currency currency) {
        this.value = value;
        this.currency = currency;
    }

    @Override
    public String toString() {
        return value + " " + currency;
    }
}
