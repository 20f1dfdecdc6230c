/*
 * Dagger module that holds the Context given at construction and supplies that same object, under
 * singleton scope, wherever a Context is requested.
 */
package com.galmevio.shifu.di.module;

import android.content.Context;

import androidx.annotation.NonNull;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class AppModule {

    private final Context mApplicationContext;

    public AppModule(@NonNull Context context) {
        mApplicationContext = context;
    }

    @Provides
    @Singleton
    Context provideContext() {
        return mApplicationContext;
    }

}
