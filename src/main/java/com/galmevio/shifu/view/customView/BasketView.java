package com.galmevio.shifu.view.customView;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import com.galmevio.shifu.R;
import com.galmevio.shifu.data.repository.Basket;

/**
 * The basket icon of the tab bar. It is tinted like the other tab icons and knows how many items
 * the basket holds.
 */
public class BasketView extends AppCompatImageView {

    private int mAmount;

    public BasketView(@NonNull Context context) {
        super(context);
        setDefaultIcon();
    }

    public BasketView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setDefaultIcon();
    }

    private void setDefaultIcon() {
        if (getDrawable() == null) {
            setImageResource(android.R.drawable.ic_menu_add);
        }
    }

    public void setSelectTint() {
        setColorFilter(ContextCompat.getColor(getContext(), R.color.colorPrimary));
    }

    public void setTintDefault() {
        setColorFilter(ContextCompat.getColor(getContext(), R.color.gray_middle));
    }

    /**
     * Reads the number of items in the basket.
     */
    public void checkAmount() {
        mAmount = Basket.getInstance().getAmount();
    }

    /**
     * The number of items in the basket, read again on every call.
     */
    public int getAmount() {
        checkAmount();
        return mAmount;
    }
}
