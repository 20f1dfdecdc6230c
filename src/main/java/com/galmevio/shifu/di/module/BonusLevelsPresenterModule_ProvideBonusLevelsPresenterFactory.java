/*
 * Factory presenting BonusLevelsPresenterModule as a Provider of IBonusLevelsPresenter. It keeps
 * only the module, and both get() and the static helper call the module again each time, so
 * presenters are never reused here.
 */
package com.galmevio.shifu.di.module;

import com.galmevio.shifu.presenter.base.IBonusLevelsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BonusLevelsPresenterModule_ProvideBonusLevelsPresenterFactory implements Factory<IBonusLevelsPresenter> {
  private final BonusLevelsPresenterModule module;

  public BonusLevelsPresenterModule_ProvideBonusLevelsPresenterFactory(
      BonusLevelsPresenterModule module) {
    this.module = module;
  }

  @Override 
  public IBonusLevelsPresenter get() {
    return provideBonusLevelsPresenter(module);
  }

  public static BonusLevelsPresenterModule_ProvideBonusLevelsPresenterFactory create(
      BonusLevelsPresenterModule module) {
    return new BonusLevelsPresenterModule_ProvideBonusLevelsPresenterFactory(module);
  }

  public static IBonusLevelsPresenter provideBonusLevelsPresenter(BonusLevelsPresenterModule instance) {
    // The null check turns a null module result into a NullPointerException with this message
    // before anything is injected.
    return Preconditions.checkNotNull(instance.provideBonusLevelsPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
