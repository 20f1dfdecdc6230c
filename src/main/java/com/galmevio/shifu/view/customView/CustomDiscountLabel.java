/*
 * Styles a text view in code as a white-on-red rounded badge with centred text. setDiscount wraps
 * the given percent text in a leading minus sign and a trailing percent sign.
 */
package com.galmevio.shifu.view.customView;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.galmevio.shifu.R;

/**
 * The red "-N%" badge on a discounted product.
 */
public class CustomDiscountLabel extends AppCompatTextView {

    public CustomDiscountLabel(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    private void initialize() {
        GradientDrawable background = new GradientDrawable();
        background.setColor(ContextCompat.getColor(getContext(), R.color.red));
        // Sizes are given in dp and multiplied by the screen density: at density 2.0 the corners
        // get a 16 px radius.
        background.setCornerRadius(8 * getResources().getDisplayMetrics().density);
        setBackground(background);
        setTextColor(Color.WHITE);
        setGravity(Gravity.CENTER);
        // Horizontal padding is twice the vertical. At density 2.0 this gives 8 px top and bottom
        // and 16 px at each side, and the int cast drops any fraction.
        int padding = (int) (4 * getResources().getDisplayMetrics().density);
        setPadding(2 * padding, padding, 2 * padding, padding);
    }

    /**
     * discount is the percent as text, e.g. "15" shows "-15%".
     */
    public void setDiscount(String discount) {
        setText("-" + discount + "%");
    }
}
