package com.dalbelio.easylocale;

import android.app.Activity;
import android.content.Context;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import java.util.Locale;

/**
 * Stand-in for the easylocale library: gives an activity the app's language, and recreates it
 * when the language was changed while it was paused. The lifecycle reaches it through
 * EasyLocaleActivityDelegate_LifecycleAdapter.
 */
public class EasyLocaleActivityDelegate implements LifecycleObserver {

    private Activity mActivity;
    private Locale mShownLocale;

    public Context attachBaseContext(Context base) {
        return EasyLocaleApplicationDelegates.applyLocale(base, EasyLocaleApplicationDelegates.getLocale());
    }

    public void initialise(Activity activity, LifecycleOwner owner) {
        mActivity = activity;
        owner.getLifecycle().addObserver(this);
    }

    /**
     * Makes this the app's language, in the application's and the activity's resources.
     */
    public void setLocale(Activity activity, Locale locale) {
        EasyLocaleApplicationDelegates.setLocale(locale);
        EasyLocaleApplicationDelegates.applyLocale(activity.getApplicationContext(), locale);
        EasyLocaleApplicationDelegates.applyLocale(activity, locale);
        mShownLocale = locale;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate() {
        mShownLocale = EasyLocaleApplicationDelegates.getLocale();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void onPause() {
        mShownLocale = EasyLocaleApplicationDelegates.getLocale();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    void onResume() {
        if (mShownLocale != null && !mShownLocale.equals(EasyLocaleApplicationDelegates.getLocale())) {
            mActivity.recreate();
        }
    }
}
