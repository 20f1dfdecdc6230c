package com.galmevio.shifu.view.customView;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;

import com.galmevio.shifu.R;

/**
 * A button with rounded corners in the accent colour. Screens swap in the "locked" background
 * while the button is disabled and restore this one with setDefaultBackground.
 */
public class RoundedCornersButton extends AppCompatButton {

    private static final float CORNER_RADIUS_DP = 24;

    public RoundedCornersButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setDefaultBackground(context);
    }

    public void setDefaultBackground(Context context) {
        GradientDrawable background = new GradientDrawable();
        background.setColor(ContextCompat.getColor(context, R.color.colorAccent));
        background.setCornerRadius(CORNER_RADIUS_DP * context.getResources().getDisplayMetrics().density);
        setBackground(background);
    }
}
