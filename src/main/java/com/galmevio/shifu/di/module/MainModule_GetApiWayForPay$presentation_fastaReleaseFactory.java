/*
 * Dagger Factory for WayForPayInterface, delegating to MainModule's getApiWayForPay method. get()
 * and the static helper share one path: call the module, then null-check. The factory holds only
 * the module, so any reuse of the returned object comes from MainModule.
 */
package com.galmevio.shifu.di.module;

import com.galmevio.shifu.data.net.api.wayForPayAPI.WayForPayInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainModule_GetApiWayForPay$presentation_fastaReleaseFactory
    implements Factory<WayForPayInterface> {
  private final MainModule module;

  public MainModule_GetApiWayForPay$presentation_fastaReleaseFactory(MainModule module) {
    this.module = module;
  }

  @Override
  public WayForPayInterface get() {
    return getApiWayForPay$presentation_fastaRelease(module);
  }

  public static MainModule_GetApiWayForPay$presentation_fastaReleaseFactory create(
      MainModule module) {
    return new MainModule_GetApiWayForPay$presentation_fastaReleaseFactory(module);
  }

  /**
   * Throws NullPointerException with the quoted message if MainModule returns null.
   */
  public static WayForPayInterface getApiWayForPay$presentation_fastaRelease(MainModule instance) {
    return Preconditions.checkNotNull(
        instance.getApiWayForPay$presentation_fastaRelease(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
