/*
 * Builds, in code, a vertical two-line block: a title text above a larger amount text. Callers set
 * both strings and can move the whole block to the end edge. Its only constructor takes an
 * AttributeSet, so it is created by layout inflation.
 */
package com.galmevio.shifu.view.customView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The basket's bonuses (or discount) line: a title over the amount.
 */
public class BonusesViewBonus extends LinearLayout {

    private TextView mTitle;
    private TextView mAmount;

    public BonusesViewBonus(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    private void initialize() {
        setOrientation(VERTICAL);
        mTitle = new TextView(getContext());
        mAmount = new TextView(getContext());
        // 18 is in scaled pixels, the unit TextView.setTextSize(float) uses; the title keeps the
        // default size.
        mAmount.setTextSize(18);
        addView(mTitle);
        addView(mAmount);
    }

    /**
     * Aligns the title and the amount to the end edge.
     */
    public void setGravityEnd() {
        // The layout's gravity puts the wrap-content children at the end edge, and each text's own
        // gravity aligns its lines inside it.
        setGravity(Gravity.END);
        mTitle.setGravity(Gravity.END);
        mAmount.setGravity(Gravity.END);
    }

    public void setTitle(@Nullable String title) {
        // A null title shows as empty text.
        mTitle.setText(title);
    }

    public void setAmount(String amount) {
        mAmount.setText(amount);
    }
}
