// Stand-in for com.crashlytics.android.answers.CustomEvent (Crashlytics Answers, not served).
package com.crashlytics.android.answers;

public class CustomEvent {

    private final String eventName;

    public CustomEvent(String eventName) {
        this.eventName = eventName;
    }

    @Override
    public String toString() {
        return eventName;
    }
}
