package com.galmevio.shifu.view.utils;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Formats typed text with a mask in which '#' stands for a typed character and every other
 * character is inserted by the watcher, e.g. "## ###-##-##". Deleting is left alone.
 */
public class MaskWatcher implements TextWatcher {

    private static final char PLACEHOLDER = '#';

    private final String mMask;
    private boolean mIsRunning = false;
    private boolean mIsDeleting = false;

    public MaskWatcher(String mask) {
        mMask = mask;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        mIsDeleting = count > after;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (mIsRunning || mIsDeleting || mMask == null) {
            return;
        }
        mIsRunning = true;
        int length = editable.length();
        if (length > 0 && length <= mMask.length()) {
            char maskChar = mMask.charAt(length - 1);
            // A typed character landed on a fixed mask character: put the fixed one before it.
            if (maskChar != PLACEHOLDER && editable.charAt(length - 1) != maskChar) {
                editable.insert(length - 1, String.valueOf(maskChar));
                length++;
            }
            // Append the fixed characters that follow, up to the next placeholder.
            while (length < mMask.length() && mMask.charAt(length) != PLACEHOLDER) {
                editable.append(mMask.charAt(length));
                length++;
            }
        }
        mIsRunning = false;
    }
}
