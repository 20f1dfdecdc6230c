/*
 * Provider for IAddReviewPresenter backed by one AddReviewModule. create() and the constructor
 * only store the module, and get() delegates to the static provideAddReviewPresenter, so nothing
 * is cached between calls.
 */
package com.galmevio.shifu.di.module;

import com.galmevio.shifu.presenter.base.IAddReviewPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddReviewModule_ProvideAddReviewPresenterFactory implements Factory<IAddReviewPresenter> {
  private final AddReviewModule module;

  public AddReviewModule_ProvideAddReviewPresenterFactory(AddReviewModule module) {
    this.module = module;
  }

  @Override 
  public IAddReviewPresenter get() {
    return provideAddReviewPresenter(module);
  }

  public static AddReviewModule_ProvideAddReviewPresenterFactory create(AddReviewModule module) {
    return new AddReviewModule_ProvideAddReviewPresenterFactory(module);
  }

  /**
   * A null from the module raises NullPointerException instead of being injected.
   */
  public static IAddReviewPresenter provideAddReviewPresenter(AddReviewModule instance) {
    return Preconditions.checkNotNull(instance.provideAddReviewPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
