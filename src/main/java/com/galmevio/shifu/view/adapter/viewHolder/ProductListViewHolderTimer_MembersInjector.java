/*
 * Sets ProductListViewHolderTimer's mConstants and mEventManager fields from two Providers, the
 * constants first. injectMembers asks each provider for a value on every call and hands it to a
 * static setter that assigns the package-visible field directly. The setters can also be called
 * alone with explicit values.
 */
package com.galmevio.shifu.view.adapter.viewHolder;

import com.galmevio.shifu.view.event_manager.EventManager;
import com.galmevio.shifu.view.utils.constants.Constants;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class ProductListViewHolderTimer_MembersInjector
    implements MembersInjector<ProductListViewHolderTimer> {
  /**
   * The providers are stored rather than their values, so the lookup waits until injectMembers
   * runs.
   */
  private final Provider<Constants> mConstantsProvider;

  private final Provider<EventManager> mEventManagerProvider;

  public ProductListViewHolderTimer_MembersInjector(
      Provider<Constants> mConstantsProvider,
      Provider<EventManager> mEventManagerProvider) {
    this.mConstantsProvider = mConstantsProvider;
    this.mEventManagerProvider = mEventManagerProvider;
  }

  /**
   * Does the same as calling the constructor.
   */
  public static MembersInjector<ProductListViewHolderTimer> create(
      Provider<Constants> mConstantsProvider,
      Provider<EventManager> mEventManagerProvider) {
    return new ProductListViewHolderTimer_MembersInjector(mConstantsProvider, mEventManagerProvider);
  }

  @Override
  public void injectMembers(ProductListViewHolderTimer instance) {
    injectMConstants(instance, mConstantsProvider.get());
    injectMEventManager(instance, mEventManagerProvider.get());
  }

  public static void injectMConstants(ProductListViewHolderTimer instance, Constants mConstants) {
    instance.mConstants = mConstants;
  }

  public static void injectMEventManager(ProductListViewHolderTimer instance,
      EventManager mEventManager) {
    instance.mEventManager = mEventManager;
  }
}
