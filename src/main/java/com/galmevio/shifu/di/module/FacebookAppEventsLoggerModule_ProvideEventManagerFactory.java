/*
 * Factory that builds AppEventsLogger values from FacebookAppEventsLoggerModule and a Context
 * provider. get() pulls a Context, then hands it with the module to the static
 * provideEventManager, which calls the module and null-checks the logger. Nothing is cached, so
 * each get() yields a new logger.
 */
package com.galmevio.shifu.di.module;

import android.content.Context;

import com.facebook.appevents.AppEventsLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FacebookAppEventsLoggerModule_ProvideEventManagerFactory implements Factory<AppEventsLogger> {
  private final FacebookAppEventsLoggerModule module;

  private final Provider<Context> contextProvider;

  public FacebookAppEventsLoggerModule_ProvideEventManagerFactory(
      FacebookAppEventsLoggerModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override 
  public AppEventsLogger get() {
    // The Context is fetched here at call time, not when the factory is built.
    return provideEventManager(module, contextProvider.get());
  }

  public static FacebookAppEventsLoggerModule_ProvideEventManagerFactory create(
      FacebookAppEventsLoggerModule module, Provider<Context> contextProvider) {
    return new FacebookAppEventsLoggerModule_ProvideEventManagerFactory(module, contextProvider);
  }

  public static AppEventsLogger provideEventManager(FacebookAppEventsLoggerModule instance,
      Context context) {
    return Preconditions.checkNotNull(instance.provideEventManager(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
