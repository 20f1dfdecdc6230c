/*
 * Dagger Factory for IFirebaseSettings, from MainModule's getFirebase method. Each get() asks the
 * module again and rejects null. Whether instances are shared is decided inside MainModule, not
 * here.
 */
package com.galmevio.shifu.di.module;

import com.galmevio.shifu.data.net.api.firebaseAPI.IFirebaseSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainModule_GetFirebase$presentation_fastaReleaseFactory
    implements Factory<IFirebaseSettings> {
  private final MainModule module;

  public MainModule_GetFirebase$presentation_fastaReleaseFactory(MainModule module) {
    this.module = module;
  }

  @Override
  public IFirebaseSettings get() {
    return getFirebase$presentation_fastaRelease(module);
  }

  public static MainModule_GetFirebase$presentation_fastaReleaseFactory create(MainModule module) {
    return new MainModule_GetFirebase$presentation_fastaReleaseFactory(module);
  }

  /**
   * A null from the module becomes NullPointerException with the quoted message.
   */
  public static IFirebaseSettings getFirebase$presentation_fastaRelease(MainModule instance) {
    return Preconditions.checkNotNull(
        instance.getFirebase$presentation_fastaRelease(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
