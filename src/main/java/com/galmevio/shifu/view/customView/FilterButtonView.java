package com.galmevio.shifu.view.customView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galmevio.shifu.R;

/**
 * The floating filter button of the menu, with a badge counting the chosen filters.
 */
public class FilterButtonView extends FrameLayout {

    private final TextView mCount;

    public FilterButtonView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_filter_button, this, true);
        mCount = findViewById(R.id.tv_filter_count);
    }

    /**
     * Shows the number of chosen filters; the badge is hidden at "0".
     */
    public void setCountFilterText(String count) {
        mCount.setText(count);
        mCount.setVisibility("0".equals(count) ? GONE : VISIBLE);
    }
}
