/*
 * Enumerates payment types, with NONE standing apart from four named services.
 */
package com.galmevio.shifu.view.utils.constants;

public enum PaymentTypes {
    NONE,
    YANDEX,
    LIQPAY,
    WAYFORPAY,
    FONDY
}
