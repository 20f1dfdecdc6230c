/*
 * Dagger Factory for IDataBaseUseCase, supplied by MainModule's getDataBaseUseCase method with no
 * other inputs. get() routes through the static helper, which null-checks the result, and the
 * factory keeps nothing between calls.
 */
package com.galmevio.shifu.di.module;

import com.galmevio.shifu.domain.interactor.IDataBaseUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainModule_GetDataBaseUseCase$presentation_fastaReleaseFactory
    implements Factory<IDataBaseUseCase> {
  private final MainModule module;

  public MainModule_GetDataBaseUseCase$presentation_fastaReleaseFactory(MainModule module) {
    this.module = module;
  }

  @Override
  public IDataBaseUseCase get() {
    return getDataBaseUseCase$presentation_fastaRelease(module);
  }

  public static MainModule_GetDataBaseUseCase$presentation_fastaReleaseFactory create(
      MainModule module) {
    return new MainModule_GetDataBaseUseCase$presentation_fastaReleaseFactory(module);
  }

  /**
   * If MainModule returns null, this throws NullPointerException with the quoted message.
   */
  public static IDataBaseUseCase getDataBaseUseCase$presentation_fastaRelease(MainModule instance) {
    return Preconditions.checkNotNull(
        instance.getDataBaseUseCase$presentation_fastaRelease(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
