// Stand-in for com.google.android.gms.analytics.Tracker (play-services-analytics-impl, not served): logs each hit it is sent.
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

public class Tracker {

    private static final String TAG = "GoogleAnalytics";

    private final String trackingId;
    private String screenName;

    Tracker(String trackingId) {
        this.trackingId = trackingId;
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public void send(Map<String, String> params) {
        Map<String, String> hit = new LinkedHashMap<>();
        hit.put("&tid", trackingId);
        if (screenName != null) hit.put("&cd", screenName);
        // Adds only &tid and &cd; the library also adds the client id.
        hit.putAll(params);
        Log.i(TAG, "send " + hit);
    }
}
