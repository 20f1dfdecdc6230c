/*
 * Dagger Factory that yields an EnterConfirmationCodePresenter from MainModule's
 * enterConfirmationCodeFragment method, with no other inputs. get() forwards to the static helper,
 * which null-checks what MainModule returns, and no presenter is kept between calls.
 */
package com.galmevio.shifu.di.module;

import com.galmevio.shifu.presenter.impl.EnterConfirmationCodePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainModule_EnterConfirmationCodeFragment$presentation_fastaReleaseFactory
    implements Factory<EnterConfirmationCodePresenter> {
  private final MainModule module;

  public MainModule_EnterConfirmationCodeFragment$presentation_fastaReleaseFactory(
      MainModule module) {
    this.module = module;
  }

  @Override
  public EnterConfirmationCodePresenter get() {
    return enterConfirmationCodeFragment$presentation_fastaRelease(module);
  }

  /**
   * create only stores the module; nothing is built until get().
   */
  public static MainModule_EnterConfirmationCodeFragment$presentation_fastaReleaseFactory create(
      MainModule module) {
    return new MainModule_EnterConfirmationCodeFragment$presentation_fastaReleaseFactory(module);
  }

  /**
   * Can be called directly with a MainModule. A null result raises NullPointerException with the
   * quoted message.
   */
  public static EnterConfirmationCodePresenter
      enterConfirmationCodeFragment$presentation_fastaRelease(MainModule instance) {
    return Preconditions.checkNotNull(
        instance.enterConfirmationCodeFragment$presentation_fastaRelease(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
