package com.galmevio.shifu.view.utils.constants;

import androidx.annotation.Nullable;

import com.galmevio.shifu.R;

/**
 * The awards the app can show, each with its id in the awards data, its image and its
 * description. An id in the data that none of them has is left out of the awards grid.
 */
public enum Awards {
    FIRST_ORDER("firstOrder", R.drawable.award_first_order, R.string.award_first_order),
    FIFTH_ORDER("fifthOrder", R.drawable.award_fifth_order, R.string.award_fifth_order),
    PIZZA_LOVER("pizzaLover", R.drawable.award_pizza_lover, R.string.award_pizza_lover);

    public final String ID;
    public final int IMAGE_RES;
    public final int DESCRIPTION_RES;

    Awards(String id, int imageRes, int descriptionRes) {
        this.ID = id;
        this.IMAGE_RES = imageRes;
        this.DESCRIPTION_RES = descriptionRes;
    }

    /**
     * The award with this id, or null when the app does not know it.
     */
    @Nullable
    public static Awards getById(String id) {
        for (Awards award : values()) {
            if (award.ID.equals(id)) {
                return award;
            }
        }
        return null;
    }
}
