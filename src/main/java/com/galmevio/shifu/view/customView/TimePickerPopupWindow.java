/*
 * Shows a full-window popup with a date-and-time wheel that is limited to a list of working
 * periods. The constructor validates the periods, inflates and binds the layout, and bounds the
 * wheel to the first period that has a start. Every change to the wheel then passes through
 * onDateChanged, which re-bounds the wheel and may update mSelectedDate. Confirm sends
 * mSelectedDate, formatted by TimeParser and also as raw millis, to the listener and then slides
 * the popup out. Cancel and background taps only slide it out.
 */
package com.galmevio.shifu.view.customView;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.florent37.singledateandtimepicker.SingleDateAndTimePicker;
import com.galmevio.shifu.R;
import com.galmevio.shifu.view.utils.TimeParser;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Выбор желаемого клиентом времени,
 * ограниченный рабочими часами
 */
public class TimePickerPopupWindow extends PopupWindow implements SingleDateAndTimePicker.OnDateChangedListener {

    /**
     * Milliseconds used by both the slide-in and the slide-out animation.
     */
    private static final int APPEARANCE_ANIM_DURATION = 400;
    /**
     * 24 × 60 × 60 × 1000 = 86,400,000 ms in a day, which still fits in an int.
     */
    public static final int ONE_DAY = 24 * 60 * 60 * 1000;

    @BindView(R.id.timePicker)          SingleDateAndTimePicker mTimePicker;
    @BindView(R.id.container_picker)    View pickerContainerV;

    /**
     * Millisecond time that confirm reports. It is set by the constructor and replaced only when
     * onDateChanged accepts or snaps a value.
     */
    private long                    mSelectedDate;
    private Context                 mContext;
    private OnTimePickingListener   mListener;

    private List<Period> mWorkingHours;

    public TimePickerPopupWindow(@NonNull Context context, @NonNull List<Period> workingHours) {
        // An empty list, or a list where no period has a start, is rejected with
        // IllegalArgumentException before any view is created.
        if(workingHours.size() < 1) throw new IllegalArgumentException();

        boolean checkExistStart = false;
        for (Period p :workingHours) {
            if (p.start != null){
                checkExistStart = true;
                break;
            }
        }

        if(!checkExistStart) throw new IllegalArgumentException();

        mContext = context;
        mWorkingHours = workingHours;
        initView();


        long minDate, maxDate;
        // The check above guarantees a period with a start exists. Its end is unboxed here as
        // well, so that period also needs an end, or a NullPointerException is thrown.
        minDate = getFirstPeriod().start;
        maxDate = getFirstPeriod().end;
        // initView switches the day column off, and it is switched back on only when more than one
        // period is given.
        if(mWorkingHours.size() > 1)
            mTimePicker.setDisplayDays(true);


        // Both the default and mSelectedDate begin at the first period's start, so an immediate
        // confirm reports that start.
        mTimePicker.setMaxDate(new Date(maxDate));
        mTimePicker.setMinDate(new Date(minDate));
        mTimePicker.setDefaultDate(new Date(minDate));

        mSelectedDate = minDate;
    }

    private void initView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_time_picker, null);
        ButterKnife.bind(this, view);

        setTouchable(true);
        setFocusable(true);
        setContentView(view);

        // Matching the parent in both directions makes the popup fill the window it is shown in.
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        mTimePicker.setDisplayDays(false);
        mTimePicker.setIsAmPm(false);
        // Registering this object sends every wheel change through onDateChanged.
        mTimePicker.addOnDateChangedListener(this);
    }

    @OnClick({R.id.btn_confirm, R.id.btn_cancel})
    public void onClick(View view) {
        // The confirm case has no break, so after notifying the listener it falls through to the
        // cancel case and dismisses too. With no listener set, confirm only dismisses.
        switch (view.getId()) {
            case R.id.btn_confirm:
                String selectedDateString = TimeParser.getDateWithDays(mSelectedDate);

                if (mListener != null)
                    mListener.onTimePickingComplete(selectedDateString, mSelectedDate);

            case R.id.btn_cancel:
                dismissPopupWindow();
                break;
        }
    }

    public void showPopupWindow(Activity parent) {
        // A null activity shows nothing.
        if (parent != null) {

            // Relative to its own size, the container starts one full height below its place (y
            // goes from 1 to 0) and slides up.
            TranslateAnimation a = new TranslateAnimation(
                    Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                    Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);

            // The popup is anchored to the bottom of the activity's decor view and shown before
            // the slide-in starts on the container.
            showAtLocation(parent.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
            a.setDuration(APPEARANCE_ANIM_DURATION);
            a.setInterpolator(new AccelerateDecelerateInterpolator());
            pickerContainerV.startAnimation(a);
        }
    }


    private void dismissPopupWindow() {
        // Mirrors the show animation: y goes from 0 to one full height down, on an accelerating
        // curve.
        TranslateAnimation a = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1);

        a.setDuration(APPEARANCE_ANIM_DURATION);
        a.setInterpolator(new AccelerateInterpolator());
        a.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The popup is dismissed only after the slide-out ends, so it stays visible while
                // the animation runs.
                dismiss();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        pickerContainerV.startAnimation(a);
    }

    public void setOnTimePickingListener(OnTimePickingListener listener) {
        this.mListener = listener;
    }

    /**
     * Ограничивает пикер периодом, в который попало выбранное время,
     * и запоминает выбранное время, если оно внутри рабочего периода
     */
    @Override
    public void onDateChanged(String displayed, Date date) {
        long selectedMillis = date.getTime();

        // Truncates to a multiple of 60,000 ms (one minute), so 1,234,567 becomes 1,200,000.
        selectedMillis = (selectedMillis / 60000) * 60000;

        Period firstPeriod = getFirstPeriod();
        Period lastPeriod = getLastPeriod();

        // Before the first period: the wheel is bounded to that period and the selection snaps to
        // its start. For example, picking 08:30 when the first period is 09:00–18:00 gives
        // mSelectedDate 09:00.
        if(selectedMillis < firstPeriod.start){
            mTimePicker.setMaxDate(new Date(firstPeriod.end));
            mTimePicker.setMinDate(new Date(firstPeriod.start));

            mSelectedDate = firstPeriod.start;
            return;
        }

        else if(selectedMillis > lastPeriod.end){
            // After the last period's end: the wheel is bounded to that period and the selection
            // snaps to its end. For example, 18:30 with an 18:00 end becomes 18:00.
            mTimePicker.setMaxDate(new Date(lastPeriod.end));
            mTimePicker.setMinDate(new Date(lastPeriod.start));

            mSelectedDate = lastPeriod.end;
            return;
        }

        // Otherwise, periods with both bounds are checked in list order. The first one whose day
        // window and own hours both contain the pick stores it and returns. If none matches,
        // mSelectedDate keeps its previous value, even though the wheel bounds may already have
        // changed.
        for (int i = 0; i < mWorkingHours.size(); i++) {
            Period period = mWorkingHours.get(i);
            if (period.getStart() == null || period.getEnd() == null) continue;

            Calendar cal = Calendar.getInstance();

            // Zeroing the hour down to the millisecond, in the device's default time zone, gives
            // local midnight of the period's start day.
            cal.setTimeInMillis(period.start);
            cal.set(Calendar.HOUR_OF_DAY, 0);
            cal.set(Calendar.MINUTE, 0);
            cal.set(Calendar.SECOND, 0);
            cal.set(Calendar.MILLISECOND, 0);

            long start, end;

            // Границы дня периода: от полуночи до конца суток или до конца периода, если он позже
            start = cal.getTimeInMillis();
            // Example: for a period from 09:00 to 18:00, start is that day's midnight and end is
            // midnight plus 86,400,000, which is the next midnight. end becomes period.end only
            // when the period runs past that.
            if(period.end > cal.getTimeInMillis() + ONE_DAY)
                end = period.end;
            else
                end = cal.getTimeInMillis() + ONE_DAY;

            // This applies to every period whose day began before the pick, so a later period in
            // the list overwrites bounds set by an earlier one.
            if(selectedMillis > start){
                mTimePicker.setMaxDate(new Date(period.end));
                mTimePicker.setMinDate(new Date(period.start));
            }


            // Inside the day window but outside the period's hours, for example 07:00 on a
            // 09:00–18:00 day, the wheel is bounded to this period but mSelectedDate is left
            // unchanged and the loop continues.
            if ( start <= selectedMillis && selectedMillis <= end) {
                mTimePicker.setMaxDate(new Date(period.end));
                mTimePicker.setMinDate(new Date(period.start));

                if(selectedMillis >= period.start && selectedMillis <= period.end) {
                    mSelectedDate = selectedMillis;
                    return;
                }
            }

        }
    }

    @OnClick(R.id.container)
    void onBackgroundClick() {
        dismissPopupWindow();
    }


    /**
     * Holds a start and an end in milliseconds. The no-argument constructor leaves both null;
     * getFirstPeriod and getLastPeriod skip such periods, and onDateChanged skips any period
     * missing either bound.
     */
    public static class Period {
        private Long start, end;

        @Nullable
        public Long getStart() {
            return start;
        }

        @Nullable
        public Long getEnd() {
            return end;
        }

        public Period() { }

        public Period(long start, long end) {
            this.start = start;
            this.end = end;
        }

        @Override
        @NonNull
        public String toString() {
            // Renders an object-like text with dd-MM-yyyy HH:mm times in the default time zone, or
            // the word null when start is missing.
            SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy HH:mm");

            if(start != null)
                return "{\"start\": \"" + format.format(start) + "\", \"end\": \"" + format.format(end) + "\"}";
            else
                return "null";
        }
    }


    /**
     * Первый период с заданным началом, иначе первый в списке
     */
    @NonNull
    private Period getFirstPeriod(){
        int firstWorkingDayIndex;

        for (int i = 0; i < mWorkingHours.size(); i++) {
            if(mWorkingHours.get(i).getStart() != null){
                firstWorkingDayIndex = i;
                return mWorkingHours.get(firstWorkingDayIndex);
            }
        }

        // Reached only when no period has a start, which the constructor rules out.
        return mWorkingHours.get(0);
    }


    /**
     * Scans from the end down to index 1 and falls back to index 0. Index 0 is therefore returned
     * both when it is the only period with a start and when no period has one.
     */
    @NonNull
    private Period getLastPeriod(){
        int lastWorkingDayIndex;

        for (int i = mWorkingHours.size() - 1; i > 0 ; i--) {
            if(mWorkingHours.get(i).getStart() != null){
                lastWorkingDayIndex = i;
                return mWorkingHours.get(lastWorkingDayIndex);
            }
        }

        return mWorkingHours.get(0);
    }


    /**
     * Called on confirm with the TimeParser text and the same moment in milliseconds.
     */
    public interface OnTimePickingListener {
        void onTimePickingComplete(String selectedDate, long dateMillis);
    }
}
