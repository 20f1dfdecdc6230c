/*
 * Dagger Factory for IDatabaseDelivery, from MainModule's getIDatabaseDelivery method. get() and
 * the static helper share one path of a module call followed by a null check. The factory holds
 * only the module, so every get() reaches MainModule again.
 */
package com.galmevio.shifu.di.module;

import com.galmevio.shifu.data.net.api.posterAPI.deliveryDB.IDatabaseDelivery;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainModule_GetIDatabaseDelivery$presentation_fastaReleaseFactory
    implements Factory<IDatabaseDelivery> {
  private final MainModule module;

  public MainModule_GetIDatabaseDelivery$presentation_fastaReleaseFactory(MainModule module) {
    this.module = module;
  }

  @Override
  public IDatabaseDelivery get() {
    return getIDatabaseDelivery$presentation_fastaRelease(module);
  }

  public static MainModule_GetIDatabaseDelivery$presentation_fastaReleaseFactory create(
      MainModule module) {
    return new MainModule_GetIDatabaseDelivery$presentation_fastaReleaseFactory(module);
  }

  /**
   * A null from MainModule raises NullPointerException with the quoted message instead of being
   * injected.
   */
  public static IDatabaseDelivery getIDatabaseDelivery$presentation_fastaRelease(MainModule instance) {
    return Preconditions.checkNotNull(
        instance.getIDatabaseDelivery$presentation_fastaRelease(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
