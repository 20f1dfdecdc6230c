/*
 * Dagger Factory for IYandexKassaAPI, taken from MainModule's getApiYandexKasa method. get() calls
 * the static helper, which asks the module and null-checks the answer. No instance is cached here,
 * so each get() reaches MainModule again.
 */
package com.galmevio.shifu.di.module;

import com.galmevio.shifu.data.net.api.yandexKassa.interfaces.IYandexKassaAPI;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainModule_GetApiYandexKasa$presentation_fastaReleaseFactory
    implements Factory<IYandexKassaAPI> {
  private final MainModule module;

  public MainModule_GetApiYandexKasa$presentation_fastaReleaseFactory(MainModule module) {
    this.module = module;
  }

  @Override
  public IYandexKassaAPI get() {
    return getApiYandexKasa$presentation_fastaRelease(module);
  }

  public static MainModule_GetApiYandexKasa$presentation_fastaReleaseFactory create(
      MainModule module) {
    return new MainModule_GetApiYandexKasa$presentation_fastaReleaseFactory(module);
  }

  /**
   * A null from the module method raises NullPointerException with the quoted message.
   */
  public static IYandexKassaAPI getApiYandexKasa$presentation_fastaRelease(MainModule instance) {
    return Preconditions.checkNotNull(
        instance.getApiYandexKasa$presentation_fastaRelease(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
