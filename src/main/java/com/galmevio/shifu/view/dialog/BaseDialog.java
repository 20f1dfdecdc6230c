/*
 * Builds a sign-in prompt as a DialogFragment whose title travels in the arguments bundle, so the
 * title survives the fragment being recreated. Tapping the positive button posts a new
 * EventPositiveButtonClick on the default EventBus for whichever subscriber is registered. The
 * negative button has no listener, and AlertDialog closes itself on either button.
 */
package com.galmevio.shifu.view.dialog;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.galmevio.shifu.R;
import com.galmevio.shifu.view.event_manager.callback.EventPositiveButtonClick;

import org.greenrobot.eventbus.EventBus;

/**
 * A titled confirmation dialog. Its positive button posts EventPositiveButtonClick (type 1 is the
 * "sign in to order" dialog of the basket); the negative button only closes it.
 */
public class BaseDialog extends DialogFragment {

    private static final String ARG_TITLE = "title";
    private static final String ARG_TYPE = "type";

    public static BaseDialog newInstance(String title, int type) {
        Bundle args = new Bundle();
        args.putString(ARG_TITLE, title);
        args.putInt(ARG_TYPE, type);
        BaseDialog dialog = new BaseDialog();
        dialog.setArguments(args);
        return dialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // requireArguments throws when the dialog was created without newInstance.
        return new AlertDialog.Builder(requireContext())
                .setTitle(requireArguments().getString(ARG_TITLE))
                .setPositiveButton(R.string.log_in, (dialog, which) -> EventBus.getDefault().post(new EventPositiveButtonClick()))
                .setNegativeButton(R.string.cancel, null)
                .create();
    }
}
