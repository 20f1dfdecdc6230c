/*
 * Builds a full-screen popup from a layout with two number pickers: one for the seven days
 * starting today, one for the twenty-four one-hour slots of a day. Both pickers are filled in the
 * constructor, after the views are bound. onClick joins the shown day and slot with a space for
 * the listener, and dismisses the popup.
 */
package com.galmevio.shifu.view.customView;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galmevio.shifu.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Picks a delivery time range: a day of the coming week ("5 июня") and an hour range
 * ("12:00 - 13:00"). Confirm hands "day range" to the listener.
 */
public class CustomRangeTimePicker extends PopupWindow {

    private static final int DAYS = 7;
    private static final int HOURS = 24;

    @BindView(R.id.mountName)   NumberPicker mMountName;
    @BindView(R.id.parentView)  LinearLayout mParentView;
    @BindView(R.id.pickerHour)  NumberPicker mPickerHour;

    private CallbackCustomRangeTimeListener mListener;

    public CustomRangeTimePicker(Activity activity) {
        // Inflated with no parent, so the root's layout_ size attributes are not applied; the
        // popup's own MATCH_PARENT width and height are set below instead.
        View view = LayoutInflater.from(activity).inflate(R.layout.layout_range_time_picker, null);
        // Binding must come before the pickers are filled below, since it is what sets mMountName,
        // mParentView and mPickerHour from the inflated view.
        ButterKnife.bind(this, view);
        setContentView(view);
        setFocusable(true);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        String[] days = new String[DAYS];
        // Month names follow the device locale.
        SimpleDateFormat dayFormat = new SimpleDateFormat("d MMMM", Locale.getDefault());
        Calendar calendar = Calendar.getInstance();
        // Index 0 is today, and each step adds one day through Calendar, so crossing a month end
        // moves on to day 1 of the next month.
        for (int i = 0; i < DAYS; i++) {
            days[i] = dayFormat.format(calendar.getTime());
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        setValues(mMountName, days);

        String[] hours = new String[HOURS];
        for (int hour = 0; hour < HOURS; hour++) {
            // The end hour wraps with % HOURS, so slot 23 reads 23:00 - 00:00. Locale.US keeps the
            // digits in ASCII whatever the device locale.
            hours[hour] = String.format(Locale.US, "%02d:00 - %02d:00", hour, (hour + 1) % HOURS);
        }
        setValues(mPickerHour, hours);
    }

    private static void setValues(NumberPicker picker, String[] values) {
        picker.setMinValue(0);
        // Picker values are the indexes 0 to length-1 and the strings are only what is shown, so
        // getValue() indexes straight into getDisplayedValues().
        picker.setMaxValue(values.length - 1);
        picker.setDisplayedValues(values);
        // No wrapping: scrolling stops at the first and last entries instead of cycling round.
        picker.setWrapSelectorWheel(false);
    }

    public void setCallbackCustomRangeTimeListener(CallbackCustomRangeTimeListener listener) {
        mListener = listener;
    }

    public void showPopupWindow(Activity parent) {
        // Anchored at the bottom of the activity's decor view. With the MATCH_PARENT size it
        // covers the window.
        showAtLocation(parent.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    public void onClick(View view) {
        // Without a listener, the confirm click only dismisses the popup.
        if (view.getId() == R.id.btn_confirm && mListener != null) {
            mListener.onTimeRangeSelected(mMountName.getDisplayedValues()[mMountName.getValue()] + " "
                    + mPickerHour.getDisplayedValues()[mPickerHour.getValue()]);
        }
        // Runs for every view passed in, so any click handled here closes the popup.
        dismiss();
    }

    public interface CallbackCustomRangeTimeListener {
        void onTimeRangeSelected(String time);
    }
}
