/*
 * Enumerates six server types, where FIREBASE_PANDA is a separate value from FIREBASE.
 */
package com.galmevio.shifu.view.utils.constants;

public enum ServerTypes {
    POSTER,
    IIKO,
    FIREBASE,
    FRONTPAD,
    FAST_OPERATOR,
    FIREBASE_PANDA
}
