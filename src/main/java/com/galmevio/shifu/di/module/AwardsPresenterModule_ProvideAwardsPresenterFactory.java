/*
 * Factory adapting AwardsPresenterModule to a Provider of IAwardsPresenter. The module is fixed at
 * construction, and each get() runs the static provideAwardsPresenter, so no presenter is cached
 * here.
 */
package com.galmevio.shifu.di.module;

import com.galmevio.shifu.presenter.base.IAwardsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AwardsPresenterModule_ProvideAwardsPresenterFactory implements Factory<IAwardsPresenter> {
  private final AwardsPresenterModule module;

  public AwardsPresenterModule_ProvideAwardsPresenterFactory(AwardsPresenterModule module) {
    this.module = module;
  }

  @Override 
  public IAwardsPresenter get() {
    return provideAwardsPresenter(module);
  }

  public static AwardsPresenterModule_ProvideAwardsPresenterFactory create(
      AwardsPresenterModule module) {
    return new AwardsPresenterModule_ProvideAwardsPresenterFactory(module);
  }

  public static IAwardsPresenter provideAwardsPresenter(AwardsPresenterModule instance) {
    // A null from the module is not passed on: checkNotNull throws NullPointerException with this
    // message.
    return Preconditions.checkNotNull(instance.provideAwardsPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
