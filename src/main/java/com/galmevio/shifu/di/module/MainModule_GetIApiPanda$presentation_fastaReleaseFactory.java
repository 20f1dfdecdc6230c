/*
 * Dagger Factory for IApiPanda, from MainModule's getIApiPanda method. get() delegates to the
 * static helper, which calls the module and null-checks the result, and nothing is cached in the
 * factory.
 */
package com.galmevio.shifu.di.module;

import com.galmevio.shifu.data.net.api.pandaAPI.interfaces.IApiPanda;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainModule_GetIApiPanda$presentation_fastaReleaseFactory implements Factory<IApiPanda> {
  private final MainModule module;

  public MainModule_GetIApiPanda$presentation_fastaReleaseFactory(MainModule module) {
    this.module = module;
  }

  @Override
  public IApiPanda get() {
    return getIApiPanda$presentation_fastaRelease(module);
  }

  public static MainModule_GetIApiPanda$presentation_fastaReleaseFactory create(MainModule module) {
    return new MainModule_GetIApiPanda$presentation_fastaReleaseFactory(module);
  }

  /**
   * Throws NullPointerException with the quoted message on a null result.
   */
  public static IApiPanda getIApiPanda$presentation_fastaRelease(MainModule instance) {
    return Preconditions.checkNotNull(
        instance.getIApiPanda$presentation_fastaRelease(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
