/*
 * Dagger Factory for AboutUsFragmentPresenter that needs no inputs. get() delegates to
 * MainModule's matching method through the static helper and null-checks the result. The factory
 * keeps no instance, so whether presenters are shared depends on that MainModule method.
 */
package com.galmevio.shifu.di.module;

import com.galmevio.shifu.presenter.impl.AboutUsFragmentPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainModule_AboutUsFragmentPresenter$presentation_fastaReleaseFactory
    implements Factory<AboutUsFragmentPresenter> {
  private final MainModule module;

  public MainModule_AboutUsFragmentPresenter$presentation_fastaReleaseFactory(MainModule module) {
    this.module = module;
  }

  @Override
  public AboutUsFragmentPresenter get() {
    return aboutUsFragmentPresenter$presentation_fastaRelease(module);
  }

  /**
   * create only wraps the module; the presenter method first runs when get() is called.
   */
  public static MainModule_AboutUsFragmentPresenter$presentation_fastaReleaseFactory create(
      MainModule module) {
    return new MainModule_AboutUsFragmentPresenter$presentation_fastaReleaseFactory(module);
  }

  /**
   * A null from MainModule raises NullPointerException with the quoted message instead of being
   * injected.
   */
  public static AboutUsFragmentPresenter aboutUsFragmentPresenter$presentation_fastaRelease(
      MainModule instance) {
    return Preconditions.checkNotNull(
        instance.aboutUsFragmentPresenter$presentation_fastaRelease(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
