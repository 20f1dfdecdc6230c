// Stand-in for ru.yandex.money.android.sdk.PaymentParameters (Yandex Checkout SDK, not served).
package ru.yandex.money.android.sdk;

import java.util.Set;

/**
 * Keeps the payment settings as given, unchecked; toString shows them, reporting only whether the
 * client key is set.
 */
public class PaymentParameters {

    private final Amount amount;
    private final String title;
    private final String subtitle;
    private final String clientApplicationKey;
    private final String shopId;
    private final Set<PaymentMethodType> paymentMethodTypes;
    private final String gatewayId;

    public PaymentParameters(Amount amount, String title, String subtitle, String clientApplicationKey,
                             String shopId, Set<PaymentMethodType> paymentMethodTypes, String gatewayId) {
        this.amount = amount;
        this.title = title;
        this.subtitle = subtitle;
        this.clientApplicationKey = clientApplicationKey;
        this.shopId = shopId;
        this.paymentMethodTypes = paymentMethodTypes;
        this.gatewayId = gatewayId;
    }

    @Override
    public String toString() {
        return amount + " '" + title + "' '" + subtitle + "' shop=" + shopId + " gateway=" + gatewayId
                + " methods=" + paymentMethodTypes + " key set=" + (clientApplicationKey != null);
    }
}
