package com.galmevio.shifu.view.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Date strings sent to the order back ends.
 */
public class ConvertTime {

    /**
     * Today's local date as "yyyy-MM-dd"; callers append the time of day.
     */
    public static String getCurrentDateToString() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Calendar.getInstance().getTime());
    }
}
