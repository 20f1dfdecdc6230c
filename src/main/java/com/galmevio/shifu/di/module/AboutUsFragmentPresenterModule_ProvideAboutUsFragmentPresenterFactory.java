/*
 * Factory that wraps one AboutUsFragmentPresenterModule and turns its provider method into a
 * Provider. get() forwards to the static provideAboutUsFragmentPresenter, which calls the module
 * and rejects a null result. Each get() therefore yields whatever the module builds, which here is
 * a new presenter every time.
 */
package com.galmevio.shifu.di.module;

import com.galmevio.shifu.presenter.base.IAboutUsFragmentPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AboutUsFragmentPresenterModule_ProvideAboutUsFragmentPresenterFactory implements Factory<IAboutUsFragmentPresenter> {
  private final AboutUsFragmentPresenterModule module;

  public AboutUsFragmentPresenterModule_ProvideAboutUsFragmentPresenterFactory(
      AboutUsFragmentPresenterModule module) {
    this.module = module;
  }

  @Override 
  public IAboutUsFragmentPresenter get() {
    return provideAboutUsFragmentPresenter(module);
  }

  public static AboutUsFragmentPresenterModule_ProvideAboutUsFragmentPresenterFactory create(
      AboutUsFragmentPresenterModule module) {
    return new AboutUsFragmentPresenterModule_ProvideAboutUsFragmentPresenterFactory(module);
  }

  public static IAboutUsFragmentPresenter provideAboutUsFragmentPresenter(
      AboutUsFragmentPresenterModule instance) {
    // Throws NullPointerException with this message if the module returns null, so a null
    // presenter is never injected.
    return Preconditions.checkNotNull(instance.provideAboutUsFragmentPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
