/*
 * Sets up the application process: onCreate starts crash reporting, deep-link and Firebase
 * services, builds the shared ComponentFactory, initializes preferences and notification topics,
 * then logs an analytics event on first launch. The static factory field is the shared state, so
 * the static getComponent works only after onCreate has assigned it. attachBaseContext and
 * onConfigurationChanged use a locale delegate only while a default app language is configured.
 */
package com.galmevio.shifu;

import android.content.Context;
import android.content.res.Configuration;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.crashlytics.android.Crashlytics;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.galmevio.shifu.data.preference.IPreferencesManager;
import com.galmevio.shifu.data.preference.impl.PreferencesManager;
import com.galmevio.shifu.di.ComponentFactory;
import com.galmevio.shifu.di.component.MainComponent;
import com.galmevio.shifu.di.component.base.BaseComponent;
import com.galmevio.shifu.di.exception.ComponentNotInitializedException;
import com.galmevio.shifu.notification.pushToTopic.TopicsForCity;
import com.galmevio.shifu.view.utils.constants.Constants;
import com.dalbelio.easylocale.EasyLocaleApplicationDelegates;

import io.branch.referral.Branch;
import io.fabric.sdk.android.Fabric;

public class App extends MultiDexApplication {

    /**
     * Static so the static getComponent can reach it; it stays null until onCreate assigns it.
     */
    private static ComponentFactory mDagger;
    private EasyLocaleApplicationDelegates localeAppDelegate = new EasyLocaleApplicationDelegates();

    /**
     * Passes the id straight to the factory and lets its ComponentNotInitializedException reach
     * the caller.
     */
    public BaseComponent getComponent(int id) throws ComponentNotInitializedException {
        return mDagger.getComponent(id);
    }

    /**
     * Fetches the component under id 333 and casts it, turning the checked exception into an
     * unchecked RuntimeException so callers need no try block.
     */
    public static MainComponent getComponent() {
        try {
            return (MainComponent) mDagger.getComponent(333);
        } catch (ComponentNotInitializedException e) {
            throw new RuntimeException("Create new dagger");
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Branch.getAutoInstance(this);

        Fabric.with(new Fabric.Builder(this).kits(new Crashlytics()).debuggable(true).appIdentifier(BuildConfig.APPLICATION_ID).build());


        MultiDex.install(this);

        // Must run before the App.getComponent call below, which reads this field.
        mDagger = new ComponentFactory(this);
        PreferencesManager.getInstance().initialize(this);
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        FirebaseApp.initializeApp(this);
        FirebaseMessaging.getInstance().setAutoInitEnabled(true);
        initNotificationTopics();

        IPreferencesManager preferencesManager =
                App.getComponent().getPreferencesManager();
        // The flag is cleared before logging, so "firstLogin" is sent only while the stored flag
        // is still true.
        if (preferencesManager.isFirstInit()) {
            preferencesManager.setFirstInit(false);
            FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(this);
            analytics.logEvent("firstLogin", null);
        }

    }

    @Override
    protected void attachBaseContext(Context base) {
        // When no default language is set, the base context is passed on unwrapped.
        if (Constants.Companion.getInstance().getDefaultAppLanguage()!=null){
            super.attachBaseContext(localeAppDelegate.attachBaseContext(base));
        }else {
            super.attachBaseContext(base);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Uses the same check as attachBaseContext, so the delegate only hears of changes when it
        // wrapped the context.
        if (Constants.Companion.getInstance().getDefaultAppLanguage()!=null)
        localeAppDelegate.onConfigurationChanged(this);
    }

    private void initNotificationTopics() {
        TopicsForCity topicsForCity = new TopicsForCity(getApplicationContext());
        topicsForCity.setUnsubscribe();
    }

}
