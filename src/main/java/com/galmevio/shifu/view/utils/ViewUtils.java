package com.galmevio.shifu.view.utils;

import android.content.res.ColorStateList;
import android.widget.EditText;

import androidx.annotation.ColorInt;
import androidx.core.view.ViewCompat;

/**
 * Small view styling helpers.
 */
public class ViewUtils {

    /**
     * Tints the edit text's underline (its background) with the given colour.
     */
    public static void setEditTextTintColor(EditText editText, @ColorInt int color) {
        ViewCompat.setBackgroundTintList(editText, ColorStateList.valueOf(color));
    }
}
