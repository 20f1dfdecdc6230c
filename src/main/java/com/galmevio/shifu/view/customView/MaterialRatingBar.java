package com.galmevio.shifu.view.customView;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;

/**
 * The star bar the user rates a product with.
 */
public class MaterialRatingBar extends AppCompatRatingBar {

    public MaterialRatingBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
