// Stand-in for com.crashlytics.android.answers.Answers (Crashlytics Answers, not served): logs the events it is sent.
package com.crashlytics.android.answers;

import android.util.Log;

public class Answers {

    private static final String TAG = "Answers";
    private static final Answers INSTANCE = new Answers();

    public static Answers getInstance() {
        return INSTANCE;
    }

    public void logCustom(CustomEvent event) {
        Log.i(TAG, "custom " + event);
    }

    public void logPurchase(PurchaseEvent event) {
        Log.i(TAG, "purchase " + event);
    }
}
