/*
 * Builds a full-screen popup with two wheels. One wheel holds the allowed days, and the other
 * holds that day's half-hour slots that fall no earlier than now plus the order interval.
 * initPickerViews must run before the popup is shown: it computes the earliest time, fills
 * mDayStarts with local midnights and fills the time wheel for day 0. Each later turn of the day
 * wheel refills the time wheel. mTimes holds the epoch value behind each time label at the same
 * index, and confirm reads it back through the wheel's value.
 */
package com.galmevio.shifu.view.customView;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.PopupWindow;

import com.galmevio.shifu.R;
import com.galmevio.shifu.view.utils.TimeParser;
import com.galmevio.shifu.view.utils.constants.Constants;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Picks an order time on one of the days orders may be placed for (today plus
 * Constants.orderForFutureDaysAllowed days), in 30-minute steps. Today starts after the order time
 * interval of pickup or delivery. Like TimePickerPopupWindow, it hands the listener the time as
 * "yyyy-MM-dd HH:mm" and as epoch milliseconds.
 */
public class TimePickerWithDaysPopupWindow extends PopupWindow {

    /**
     * 30 minutes in milliseconds is 1,800,000. Against a day of 86,400,000 this gives 48 slots.
     */
    private static final long STEP = 30 * 60 * 1000;
    private static final long ONE_DAY = 24 * 60 * 60 * 1000;

    private final NumberPicker mPickerDay;
    private final NumberPicker mPickerTime;
    private final List<Long> mDayStarts = new ArrayList<>();
    private final List<Long> mTimes = new ArrayList<>();
    private long mEarliest;
    private OnTimePickingListener mListener;

    public TimePickerWithDaysPopupWindow(Activity activity) {
        View view = LayoutInflater.from(activity).inflate(R.layout.layout_range_time_picker, null);
        setContentView(view);
        // Focusable so that the popup takes key input and Back dismisses it.
        setFocusable(true);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        mPickerDay = view.findViewById(R.id.mountName);
        mPickerTime = view.findViewById(R.id.pickerHour);
        mPickerDay.setOnValueChangedListener((picker, oldVal, newVal) -> fillTimes(newVal));
        view.findViewById(R.id.btn_confirm).setOnClickListener(v -> {
            // When no slot is left today, mTimes is empty, so confirm just closes without calling
            // the listener.
            if (mListener != null && !mTimes.isEmpty()) {
                long time = mTimes.get(mPickerTime.getValue());
                mListener.onTimePickingComplete(TimeParser.getDateWithDays(time), time);
            }
            dismiss();
        });
        view.findViewById(R.id.btn_cancel).setOnClickListener(v -> dismiss());
    }

    public void setOnTimePickingListener(OnTimePickingListener listener) {
        mListener = listener;
    }

    public void showPopupWindow(Activity parent) {
        showAtLocation(parent.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    /**
     * Fills the day and time wheels; type is "pickup" or "delivery" and selects the order time
     * interval (minutes) that today's first time must leave.
     */
    public void initPickerViews(String type) {
        Constants constants = Constants.Companion.getInstance();
        int intervalMinutes = "pickup".equals(type) ? constants.getOrderTimeIntervalPickup() : constants.getOrderTimeIntervalDelivery();
        // The minutes are multiplied as an int and then widened by 1000L. For example, 45 minutes
        // adds 2,700,000 ms to now.
        mEarliest = System.currentTimeMillis() + intervalMinutes * 60 * 1000L;

        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // Today counts as day 0, so an allowance of 2 gives three days.
        int days = constants.getOrderForFutureDaysAllowed() + 1;
        String[] dayNames = new String[days];
        SimpleDateFormat dayFormat = new SimpleDateFormat("d MMMM", Locale.getDefault());
        mDayStarts.clear();
        for (int i = 0; i < days; i++) {
            mDayStarts.add(calendar.getTimeInMillis());
            dayNames[i] = dayFormat.format(calendar.getTime());
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        setValues(mPickerDay, dayNames);
        fillTimes(0);
    }

    private void fillTimes(int dayIndex) {
        long dayStart = mDayStarts.get(dayIndex);
        mTimes.clear();
        List<String> labels = new ArrayList<>();
        // Walks the 48 half-hour slots from midnight. For example, at 14:10 with a 60-minute
        // interval, mEarliest is 15:10 and today's first kept slot is 15:30.
        for (long time = dayStart; time < dayStart + ONE_DAY; time += STEP) {
            if (time >= mEarliest) {
                mTimes.add(time);
                labels.add(TimeParser.getDate(time));
            }
        }
        setValues(mPickerTime, labels.toArray(new String[0]));
    }

    private static void setValues(NumberPicker picker, String[] values) {
        // The old labels are cleared before the range changes, so the wheel never pairs the new
        // range with an array of the old length. An empty list leaves a bare value 0.
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(Math.max(values.length - 1, 0));
        picker.setDisplayedValues(values.length > 0 ? values : null);
        picker.setValue(0);
    }

    public interface OnTimePickingListener {
        void onTimePickingComplete(String time, long fullTimeStamp);
    }
}
