/*
 * Fills the two injectable fields of an OrdersBasketPresenter, mConstants and mEventManager,
 * through Dagger's MembersInjector contract. The injector holds one Provider per field.
 * injectMembers asks each Provider for a value on every call and passes it to the matching static
 * setter, which writes the package-visible field directly. The static setters can also be called
 * alone to set just one field.
 */
package com.galmevio.shifu.presenter.impl;

import com.galmevio.shifu.view.event_manager.EventManager;
import com.galmevio.shifu.view.utils.constants.Constants;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrdersBasketPresenter_MembersInjector implements MembersInjector<OrdersBasketPresenter> {
  /**
   * get() is called again on every injectMembers call, so the scope bound in the Dagger graph
   * decides whether presenters share one Constants.
   */
  private final Provider<Constants> mConstantsProvider;

  private final Provider<EventManager> mEventManagerProvider;

  public OrdersBasketPresenter_MembersInjector(Provider<Constants> mConstantsProvider,
      Provider<EventManager> mEventManagerProvider) {
    this.mConstantsProvider = mConstantsProvider;
    this.mEventManagerProvider = mEventManagerProvider;
  }

  public static MembersInjector<OrdersBasketPresenter> create(Provider<Constants> mConstantsProvider,
      Provider<EventManager> mEventManagerProvider) {
    return new OrdersBasketPresenter_MembersInjector(mConstantsProvider, mEventManagerProvider);
  }

  @Override
  public void injectMembers(OrdersBasketPresenter instance) {
    // Constants is set before EventManager, but neither setter reads the other field, so the order
    // carries no dependency.
    injectMConstants(instance, mConstantsProvider.get());
    injectMEventManager(instance, mEventManagerProvider.get());
  }

  public static void injectMConstants(OrdersBasketPresenter instance, Constants mConstants) {
    instance.mConstants = mConstants;
  }

  public static void injectMEventManager(OrdersBasketPresenter instance,
      EventManager mEventManager) {
    instance.mEventManager = mEventManager;
  }
}
