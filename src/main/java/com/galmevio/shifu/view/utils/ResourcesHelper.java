/*
 * Static wrappers that look up strings, colours and drawables by resource id through the given
 * context, plus a method that gives the theme's action bar height in pixels.
 */
package com.galmevio.shifu.view.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

/**
 * Resource lookups for Java and Kotlin callers.
 */
public class ResourcesHelper {

    public static String getStr(Context context, @StringRes int id) {
        return context.getString(id);
    }

    public static int getColor(Context context, @ColorRes int id) {
        return ContextCompat.getColor(context, id);
    }

    public static Drawable getDrawable(Context context, @DrawableRes int id) {
        return ContextCompat.getDrawable(context, id);
    }

    /**
     * Height of the toolbar in pixels: the theme's action bar size.
     */
    public static int getToolbarSize(Context context) {
        TypedValue value = new TypedValue();
        // With resolveRefs set to true, a reference is followed to the final dimension. If the
        // theme lacks the attribute, the method falls through and returns 0.
        if (context.getTheme().resolveAttribute(android.R.attr.actionBarSize, value, true)) {
            return TypedValue.complexToDimensionPixelSize(value.data, context.getResources().getDisplayMetrics());
        }
        return 0;
    }
}
