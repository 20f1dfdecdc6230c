package com.galmevio.shifu.view.dialog;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.galmevio.shifu.R;

/**
 * Shows the app's message and question dialogs. The callback hears true for the positive button
 * and false for the negative one; it may be null when the answer does not matter.
 */
public class ShowAlert {

    @Nullable
    private final AlertCallback mCallback;

    public ShowAlert(@Nullable AlertCallback callback) {
        mCallback = callback;
    }

    /**
     * A message with one OK button.
     */
    public void showAlertOk(Context context, String message) {
        createBuilder(context, message)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> answer(true))
                .show();
    }

    public void showAlertOk(Context context, String message, String title) {
        createBuilder(context, message)
                .setTitle(title)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> answer(true))
                .show();
    }

    /**
     * A yes/no question.
     */
    public void showAlert(Context context, String message) {
        showCustomAlert(context, message, context.getString(R.string.yes), context.getString(R.string.no));
    }

    /**
     * A question with the given button texts; an empty text leaves that button out.
     */
    public void showCustomAlert(Context context, String message, String positive, String negative) {
        createBuilder(context, message)
                .setPositiveButton(positive, (dialog, which) -> answer(true))
                .setNegativeButton(negative, (dialog, which) -> answer(false))
                .show();
    }

    public void showCustomAlert(Context context, String title, String positive, String negative, String message) {
        createBuilder(context, message)
                .setTitle(title)
                .setPositiveButton(positive, (dialog, which) -> answer(true))
                .setNegativeButton(negative, (dialog, which) -> answer(false))
                .show();
    }

    private AlertDialog.Builder createBuilder(Context context, String message) {
        return new AlertDialog.Builder(context)
                .setMessage(message);
    }

    private void answer(boolean answer) {
        if (mCallback != null) {
            mCallback.onSuccess(answer);
        }
    }

    public interface AlertCallback {
        void onSuccess(boolean answer);
    }
}
