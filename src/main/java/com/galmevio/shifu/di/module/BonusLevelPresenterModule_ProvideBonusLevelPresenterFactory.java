/*
 * Factory that exposes BonusLevelPresenterModule as a Provider of IBonusLevelPresenter. create()
 * wraps the module, get() forwards to the static provideBonusLevelPresenter, and that helper calls
 * the module and null-checks the result. There is no caching, so every get() builds another
 * presenter.
 */
package com.galmevio.shifu.di.module;

import com.galmevio.shifu.presenter.base.IBonusLevelPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BonusLevelPresenterModule_ProvideBonusLevelPresenterFactory implements Factory<IBonusLevelPresenter> {
  private final BonusLevelPresenterModule module;

  public BonusLevelPresenterModule_ProvideBonusLevelPresenterFactory(
      BonusLevelPresenterModule module) {
    this.module = module;
  }

  @Override 
  public IBonusLevelPresenter get() {
    return provideBonusLevelPresenter(module);
  }

  public static BonusLevelPresenterModule_ProvideBonusLevelPresenterFactory create(
      BonusLevelPresenterModule module) {
    return new BonusLevelPresenterModule_ProvideBonusLevelPresenterFactory(module);
  }

  public static IBonusLevelPresenter provideBonusLevelPresenter(BonusLevelPresenterModule instance) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideBonusLevelPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
