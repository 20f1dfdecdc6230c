/*
 * Enumerates four payment method choices, where CASH_OR_CARD is its own value.
 */
package com.galmevio.shifu.view.utils.constants;

public enum PaymentMethods {
    CASH,
    CARD,
    CARD_FOR_COURIER,
    CASH_OR_CARD
}
