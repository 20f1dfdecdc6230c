// Stand-in for com.github.florent37.singledateandtimepicker.SingleDateAndTimePicker (not served): one wheel of times in 5-minute steps between the min and max date.
package com.github.florent37.singledateandtimepicker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.NumberPicker;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The library's separate day, hour, minute and AM/PM wheels are absent here; setDisplayDays and
 * setIsAmPm only change the label format.
 */
public class SingleDateAndTimePicker extends FrameLayout {

    private static final long STEP_MILLIS = 5 * 60 * 1000L;
    private static final long ONE_DAY = 24 * 60 * 60 * 1000L;

    private final NumberPicker wheel;
    private final List<OnDateChangedListener> listeners = new ArrayList<>();
    private final List<Date> dates = new ArrayList<>();

    private boolean displayDays = true;
    private boolean isAmPm;
    private Date minDate;
    private Date maxDate;
    private Date selected = new Date();

    public SingleDateAndTimePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        wheel = new NumberPicker(context);
        wheel.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        addView(wheel, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        wheel.setOnValueChangedListener((picker, oldValue, newValue) -> {
            selected = dates.get(newValue);
            String displayed = format(selected);
            for (OnDateChangedListener listener : new ArrayList<>(listeners)) {
                listener.onDateChanged(displayed, selected);
            }
        });
        refresh();
    }

    public void setDisplayDays(boolean displayDays) {
        this.displayDays = displayDays;
        refresh();
    }

    public void setIsAmPm(boolean isAmPm) {
        this.isAmPm = isAmPm;
        refresh();
    }

    public void setMinDate(Date minDate) {
        this.minDate = minDate;
        refresh();
    }

    public void setMaxDate(Date maxDate) {
        this.maxDate = maxDate;
        refresh();
    }

    /** Selects the date (or the nearest one on the wheel) without telling the listeners. */
    public void setDefaultDate(Date date) {
        selected = date;
        refresh();
    }

    public void addOnDateChangedListener(OnDateChangedListener listener) {
        listeners.add(listener);
    }

    private String format(Date date) {
        String time = isAmPm ? "h:mm a" : "HH:mm";
        return new SimpleDateFormat(displayDays ? "EEE d MMM " + time : time, Locale.getDefault()).format(date);
    }

    /** Rebuilds the wheel from min to max (a day from the selection when unset), keeping the nearest selection. */
    private void refresh() {
        long start = minDate != null ? minDate.getTime() : selected.getTime();
        long end = Math.max(start, maxDate != null ? maxDate.getTime() : start + ONE_DAY);
        dates.clear();
        for (long t = start; t < end; t += STEP_MILLIS) {
            dates.add(new Date(t));
        }
        dates.add(new Date(end));

        int index = 0;
        for (int i = 0; i < dates.size(); i++) {
            if (Math.abs(dates.get(i).getTime() - selected.getTime())
                    < Math.abs(dates.get(index).getTime() - selected.getTime())) {
                index = i;
            }
        }
        selected = dates.get(index);

        String[] labels = new String[dates.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = format(dates.get(i));
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(labels.length - 1);
        wheel.setDisplayedValues(labels);
        wheel.setValue(index);
        wheel.setWrapSelectorWheel(false);
    }

    public interface OnDateChangedListener {
        void onDateChanged(String displayed, Date date);
    }
}
