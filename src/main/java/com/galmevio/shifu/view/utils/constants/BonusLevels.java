/*
 * Five bonus levels, each holding Android resource ids for a threshold sum, a percent, a name
 * string and two drawables, normal and selected.
 */
package com.galmevio.shifu.view.utils.constants;

import com.galmevio.shifu.R;

public enum BonusLevels {
    LEVEL_1(R.integer.bonus_level_1_sum, R.integer.bonus_level_1_percent,
            R.string.bonus_level_1, R.drawable.bonus_level_1,
            R.drawable.bonus_level_1_selected),

    LEVEL_2(R.integer.bonus_level_2_sum, R.integer.bonus_level_2_percent,
            R.string.bonus_level_2, R.drawable.bonus_level_2,
            R.drawable.bonus_level_2_selected),

    LEVEL_3(R.integer.bonus_level_3_sum, R.integer.bonus_level_3_percent,
            R.string.bonus_level_3, R.drawable.bonus_level_3,
            R.drawable.bonus_level_3_selected),

    LEVEL_4(R.integer.bonus_level_4_sum, R.integer.bonus_level_4_percent,
            R.string.bonus_level_4, R.drawable.bonus_level_4,
            R.drawable.bonus_level_4_selected),

    LEVEL_5(R.integer.bonus_level_5_sum, R.integer.bonus_level_5_percent,
            R.string.bonus_level_5, R.drawable.bonus_level_5,
            R.drawable.bonus_level_5_selected);

    /**
     * These fields hold resource ids, not values. The actual sum or percent must be read through
     * Resources, for example getInteger(SUM_RES).
     */
    public final int SUM_RES;
    public final int PERCENT_RES;
    public final int IMAGE_RES;
    public final int IMAGE_SELECTED_RES;
    public final int NAME_RES;

    /**
     * The parameter order (sum, percent, name, image, selected image) differs from the field
     * order, so reordering either the parameters or the constant arguments would mix up ids.
     */
    BonusLevels(int sumRes, int percentRes, int nameRes, int imageRes, int imageSelectedRes) {
        this.SUM_RES = sumRes;
        this.PERCENT_RES = percentRes;
        this.IMAGE_RES = imageRes;
        this.IMAGE_SELECTED_RES = imageSelectedRes;
        this.NAME_RES = nameRes;
    }
}
