package com.galmevio.shifu.view.utils;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import com.galmevio.shifu.R;

/**
 * Maps a category icon name from the settings (Constants.categoriesDrawable) to the app drawable
 * of that name.
 */
public class CategoriesHelper {

    /**
     * The drawable resource named iconName, or 0 (no drawable) when the name is null or the app
     * has no such drawable.
     */
    @DrawableRes
    public int getCategoryDrawable(@Nullable String iconName) {
        if (iconName == null) {
            return 0;
        }
        try {
            return R.drawable.class.getField(iconName).getInt(null);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            return 0;
        }
    }
}
