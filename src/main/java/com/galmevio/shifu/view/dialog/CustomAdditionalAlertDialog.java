package com.galmevio.shifu.view.dialog;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.galmevio.shifu.R;

/**
 * Asks for the additional address fields of a delivery: entrance, floor and apartment.
 */
public class CustomAdditionalAlertDialog {

    private final CallbackAdditionalFields mCallback;

    public CustomAdditionalAlertDialog(CallbackAdditionalFields callback) {
        mCallback = callback;
    }

    /**
     * Opens the dialog filled with the current values. OK answers true with the edited values,
     * Cancel answers false with them unchanged.
     */
    public void showCustomAdditionalAlertDialog(Activity activity, String entrance, String floor, String apartment) {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_additional_fields, null);
        EditText etEntrance = view.findViewById(R.id.et_entrance);
        EditText etFloor = view.findViewById(R.id.et_floor);
        EditText etApartment = view.findViewById(R.id.et_apartment);
        etEntrance.setText(entrance);
        etFloor.setText(floor);
        etApartment.setText(apartment);

        new AlertDialog.Builder(activity)
                .setTitle(R.string.additional_fields)
                .setView(view)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> mCallback.onSuccess(true,
                        etEntrance.getText().toString(), etFloor.getText().toString(), etApartment.getText().toString()))
                .setNegativeButton(R.string.cancel, (dialog, which) -> mCallback.onSuccess(false, entrance, floor, apartment))
                .show();
    }

    public interface CallbackAdditionalFields {
        void onSuccess(boolean answer, String entrance, String floor, String apartment);
    }
}
