package com.galmevio.shifu.view.utils;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text view whose text is always drawn underlined, used as a link-like button.
 */
public class UnderLineTextView extends AppCompatTextView {

    public UnderLineTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        underline();
    }

    private void underline() {
        setPaintFlags(getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
    }
}
