/*
 * Dagger Factory for IThinkersAPI, from MainModule's getIThinkersAPI method. get() calls the
 * static helper, which asks the module and null-checks the answer. Any sharing of the returned
 * object is up to MainModule.
 */
package com.galmevio.shifu.di.module;

import com.galmevio.shifu.data.net.api.apiIThinkers.IThinkersAPI;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainModule_GetIThinkersAPI$presentation_fastaReleaseFactory
    implements Factory<IThinkersAPI> {
  private final MainModule module;

  public MainModule_GetIThinkersAPI$presentation_fastaReleaseFactory(MainModule module) {
    this.module = module;
  }

  @Override
  public IThinkersAPI get() {
    return getIThinkersAPI$presentation_fastaRelease(module);
  }

  public static MainModule_GetIThinkersAPI$presentation_fastaReleaseFactory create(
      MainModule module) {
    return new MainModule_GetIThinkersAPI$presentation_fastaReleaseFactory(module);
  }

  /**
   * Throws NullPointerException with the quoted message if MainModule returns null.
   */
  public static IThinkersAPI getIThinkersAPI$presentation_fastaRelease(MainModule instance) {
    return Preconditions.checkNotNull(
        instance.getIThinkersAPI$presentation_fastaRelease(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
