/*
 * Dagger module that creates a new AppEventsLogger from the injected Context on every request.
 */
package com.galmevio.shifu.di.module;

import android.content.Context;

import com.facebook.appevents.AppEventsLogger;

import dagger.Provides;

@dagger.Module
public class FacebookAppEventsLoggerModule {

    @Provides
    AppEventsLogger provideEventManager(Context context) {
        return AppEventsLogger.newLogger(context);
    }
}
