/*
 * Dagger Factory for IFirebasePanda, from MainModule's getIFirebasePanda method. Each get() passes
 * through the static helper, which asks the module and rejects null, and no instance is stored
 * between calls.
 */
package com.galmevio.shifu.di.module;

import com.galmevio.shifu.data.net.api.pandaAPI.interfaces.IFirebasePanda;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainModule_GetIFirebasePanda$presentation_fastaReleaseFactory
    implements Factory<IFirebasePanda> {
  private final MainModule module;

  public MainModule_GetIFirebasePanda$presentation_fastaReleaseFactory(MainModule module) {
    this.module = module;
  }

  @Override
  public IFirebasePanda get() {
    return getIFirebasePanda$presentation_fastaRelease(module);
  }

  /**
   * create only wraps the module; the module method first runs on get().
   */
  public static MainModule_GetIFirebasePanda$presentation_fastaReleaseFactory create(
      MainModule module) {
    return new MainModule_GetIFirebasePanda$presentation_fastaReleaseFactory(module);
  }

  /**
   * A null result becomes NullPointerException with the quoted message.
   */
  public static IFirebasePanda getIFirebasePanda$presentation_fastaRelease(MainModule instance) {
    return Preconditions.checkNotNull(
        instance.getIFirebasePanda$presentation_fastaRelease(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
