package com.galmevio.shifu.view.customView;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.galmevio.shifu.domain.model.shifu.Product;
import com.galmevio.shifu.view.utils.TimeParser;

import java.util.Locale;

/**
 * Counts down to the end of a product's promotion as "days:hours:minutes:seconds". When the
 * countdown ends the alert callback, if any, hears onAlertIsOk().
 */
public class CustomTimer extends AppCompatTextView {

    private static final long TICK = 1000;

    @Nullable
    private CountDownTimer mTimer;
    @Nullable
    private AlertCallback mAlertCallback;

    public CustomTimer(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * What hears onAlertIsOk() when the countdown ends; a later call replaces it.
     */
    public void setAlertCallback(@Nullable AlertCallback alertCallback) {
        mAlertCallback = alertCallback;
    }

    @Nullable
    public CountDownTimer getTimer() {
        return mTimer;
    }

    /**
     * Starts the countdown to product.getEndDate(). Without an end date the timer is hidden; a
     * past end date shows zeros.
     */
    public void setTimer(Product product) {
        setTimerNull();
        if (product.getEndDate() == null) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        long millis = TimeParser.getMillisecondsBetween(product.getEndDate());
        if (millis <= 0) {
            showTime(TimeParser.getNullTime());
            return;
        }
        mTimer = new CountDownTimer(millis, TICK) {
            @Override
            public void onTick(long millisUntilFinished) {
                showTime(TimeParser.getTimeBetweenCurrentForTimer(millisUntilFinished));
            }

            @Override
            public void onFinish() {
                showTime(TimeParser.getNullTime());
                if (mAlertCallback != null) {
                    mAlertCallback.onAlertIsOk();
                }
            }
        }.start();
    }

    /**
     * Stops the running countdown and forgets it.
     */
    public void setTimerNull() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    private void showTime(long[] time) {
        setText(String.format(Locale.US, "%02d:%02d:%02d:%02d", time[0], time[1], time[2], time[3]));
    }

    public interface AlertCallback {
        void onAlertIsOk();
    }
}
