/*
 * Sets basketUseCase and mEventManager on a ProductModifierPresenter through Dagger's
 * MembersInjector contract. injectMembers asks each of the two Providers for a value on every
 * call. It passes each value to a static setter that writes the package-visible field directly;
 * either setter can also be used alone.
 */
package com.galmevio.shifu.presenter.impl;

import com.galmevio.shifu.domain.interactor.BasketUseCase;
import com.galmevio.shifu.view.event_manager.EventManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductModifierPresenter_MembersInjector implements MembersInjector<ProductModifierPresenter> {
  /**
   * Named without the m prefix to match the presenter field that injectBasketUseCase writes.
   */
  private final Provider<BasketUseCase> basketUseCaseProvider;

  private final Provider<EventManager> mEventManagerProvider;

  public ProductModifierPresenter_MembersInjector(Provider<BasketUseCase> basketUseCaseProvider,
      Provider<EventManager> mEventManagerProvider) {
    this.basketUseCaseProvider = basketUseCaseProvider;
    this.mEventManagerProvider = mEventManagerProvider;
  }

  public static MembersInjector<ProductModifierPresenter> create(
      Provider<BasketUseCase> basketUseCaseProvider, Provider<EventManager> mEventManagerProvider) {
    return new ProductModifierPresenter_MembersInjector(basketUseCaseProvider, mEventManagerProvider);
  }

  @Override
  public void injectMembers(ProductModifierPresenter instance) {
    // The use case is set before the event manager; neither setter reads the other field, so
    // swapping the two lines changes nothing.
    injectBasketUseCase(instance, basketUseCaseProvider.get());
    injectMEventManager(instance, mEventManagerProvider.get());
  }

  public static void injectBasketUseCase(ProductModifierPresenter instance,
      BasketUseCase basketUseCase) {
    instance.basketUseCase = basketUseCase;
  }

  public static void injectMEventManager(ProductModifierPresenter instance,
      EventManager mEventManager) {
    instance.mEventManager = mEventManager;
  }
}
