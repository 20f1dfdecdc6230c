/*
 * Static helpers that write to Android logcat and to Crashlytics. Every logcat overload except
 * logErr, withTag and e ends in the private log(tag, prefix, msg), which logs at info level and
 * adds the prefix plus a space only when the prefix is non-empty. Numbers and booleans become
 * strings and get an empty prefix, and calls without a tag use the shared TAG. asJson makes a new
 * Gson instance on each call, and the Crashlytics methods pass messages and exceptions on to that
 * library.
 */
package com.galmevio.shifu.data.utils;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.crashlytics.android.Crashlytics;
import com.google.gson.Gson;

public class AppLogger {
    private static final String TAG = "qw";

    public static void line() {
        log(null, "-------------------------------------------------------");
    }

    public static void log(String msg) {
        log(null, msg);
    }

    public static void log(long msg) {
        log("", msg);
    }

    public static void log(double msg) {
        log("", msg);
    }

    public static void log(int msg) {
        log("", msg);
    }

    public static void log(boolean msg) {
        log("", msg);
    }

    public static void log(String prefix, long msg) {
        log(prefix, "" + msg);
    }

    public static void log(String prefix, double msg) {
        log(prefix, "" + msg);
    }

    public static void log(String prefix, int msg) {
        log(prefix, "" + msg);
    }

    public static void log(String prefix, boolean msg) {
        log(prefix, "" + msg);
    }

    public static void logErr(String msg) {
        Log.e(TAG, msg);
    }

    public static void withTag(String classTag, String msg) {
        Log.i(classTag, msg);
    }

    public static void e(Throwable throwable) {
        Log.e(TAG, "", throwable);
    }

    public static void asJson(@NonNull Object ob) {
        asJson(null, ob);
    }

    public static void asJson(String msg, @NonNull Object ob) {
        asJson(TAG, msg, (new Gson()).toJson(ob));
    }

    /**
     * From the two-argument form, ob is already a JSON string, so toJson wraps it in quotes and
     * escapes its inner quotes. The replace undoes those escapes and substring drops the outer
     * quotes: {"a":1} becomes "{\"a\":1}" and is logged as {"a":1}. A result of three characters
     * or fewer, such as a quoted single character, is logged with its quotes.
     */
    public static void asJson(@NonNull String tag, String msg, @NonNull Object ob) {
        String str = (new Gson()).toJson(ob);
        if (str != null) {
            str = str.replace("\\\"", "\"");
            if (str.length() > 3) {
                str = str.substring(1, str.length() - 1);
            }
        }
        log(tag, null, (!TextUtils.isEmpty(msg) ? (msg + " ") : "") + str);
    }

    public static void toCrashlytics(@NonNull String msg) {
        Crashlytics.log(msg);
    }

    public static void toCrashlytics(@NonNull Throwable e) {
        Crashlytics.logException(e);
    }

    /**
     * The message is logged before the exception is recorded, so it comes ahead of it; a null
     * message is skipped.
     */
    public static void toCrashlytics(@Nullable String msg, @NonNull Throwable e) {
        if (msg != null) {
            toCrashlytics(msg);
        }
        toCrashlytics(e);
    }

    private static void log(String prefix, String msg) {
        log(TAG, prefix, msg);
    }

    private static void log(String tag, String prefix, String msg) {
        Log.i(tag, (!TextUtils.isEmpty(prefix) ? (prefix + " ") : "") + msg);
    }
}
