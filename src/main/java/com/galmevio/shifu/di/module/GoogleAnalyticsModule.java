/*
 * Supplies GoogleAnalytics to the Dagger graph through the library's getInstance, which needs the
 * Context that the graph provides.
 */
package com.galmevio.shifu.di.module;

import android.content.Context;

import com.google.android.gms.analytics.GoogleAnalytics;

import dagger.Module;
import dagger.Provides;

@Module
public class GoogleAnalyticsModule {

    @Provides
    GoogleAnalytics provideGoogleAnalytics(Context context) {
        return GoogleAnalytics.getInstance(context);
    }
}
