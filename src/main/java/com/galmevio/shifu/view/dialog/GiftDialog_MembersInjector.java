/*
 * Fills GiftDialog's two injected fields from Dagger providers. On every call, injectMembers asks
 * each provider for a value, basket use case first. It writes each value through the static
 * setters, which assign the package-private fields directly. Whether a call yields a new or a
 * shared instance depends on the provider's binding.
 */
package com.galmevio.shifu.view.dialog;

import com.galmevio.shifu.domain.interactor.BasketUseCase;
import com.galmevio.shifu.view.event_manager.EventManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GiftDialog_MembersInjector implements MembersInjector<GiftDialog> {
  /**
   * Held rather than resolved in the constructor, so values are fetched only when a dialog is
   * injected.
   */
  private final Provider<BasketUseCase> mBasketUseCaseProvider;

  private final Provider<EventManager> mEventManagerProvider;

  public GiftDialog_MembersInjector(Provider<BasketUseCase> mBasketUseCaseProvider,
      Provider<EventManager> mEventManagerProvider) {
    this.mBasketUseCaseProvider = mBasketUseCaseProvider;
    this.mEventManagerProvider = mEventManagerProvider;
  }

  public static MembersInjector<GiftDialog> create(Provider<BasketUseCase> mBasketUseCaseProvider,
      Provider<EventManager> mEventManagerProvider) {
    return new GiftDialog_MembersInjector(mBasketUseCaseProvider, mEventManagerProvider);
  }

  @Override
  public void injectMembers(GiftDialog instance) {
    injectMBasketUseCase(instance, mBasketUseCaseProvider.get());
    injectMEventManager(instance, mEventManagerProvider.get());
  }

  public static void injectMBasketUseCase(GiftDialog instance, BasketUseCase mBasketUseCase) {
    instance.mBasketUseCase = mBasketUseCase;
  }

  public static void injectMEventManager(GiftDialog instance, EventManager mEventManager) {
    instance.mEventManager = mEventManager;
  }
}
