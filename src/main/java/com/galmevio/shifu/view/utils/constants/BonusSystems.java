package com.galmevio.shifu.view.utils.constants;

/**
 * The loyalty system named by appSettings.bonusesSystem (1 to 4; anything else is NONE).
 */
public enum BonusSystems {
    POSTER_BONUSES,
    POSTER_DISCOUNT,
    IIKO_CARD,
    PLAZIUS,
    NONE
}
