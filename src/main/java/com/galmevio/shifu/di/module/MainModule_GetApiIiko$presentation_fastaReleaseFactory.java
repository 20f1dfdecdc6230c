/*
 * Dagger Factory for the concrete APIIikoObservers type, taken from MainModule's getApiIiko
 * method. Each get() goes back to the module and null-checks the result, keeping no copy between
 * calls.
 */
package com.galmevio.shifu.di.module;

import com.galmevio.shifu.data.net.api.iikoAPI.iikoInterface.impl.APIIikoObservers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainModule_GetApiIiko$presentation_fastaReleaseFactory
    implements Factory<APIIikoObservers> {
  private final MainModule module;

  public MainModule_GetApiIiko$presentation_fastaReleaseFactory(MainModule module) {
    this.module = module;
  }

  @Override
  public APIIikoObservers get() {
    return getApiIiko$presentation_fastaRelease(module);
  }

  public static MainModule_GetApiIiko$presentation_fastaReleaseFactory create(MainModule module) {
    return new MainModule_GetApiIiko$presentation_fastaReleaseFactory(module);
  }

  /**
   * A null from MainModule becomes NullPointerException with the quoted message.
   */
  public static APIIikoObservers getApiIiko$presentation_fastaRelease(MainModule instance) {
    return Preconditions.checkNotNull(
        instance.getApiIiko$presentation_fastaRelease(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
