/*
 * Copies one value from each provider into WishListHolder's two injected fields whenever
 * injectMembers runs. The static inject methods write the package-private fields directly, which
 * is possible only because this class is in the holder's package.
 */
package com.galmevio.shifu.view.adapter.viewHolder;

import com.galmevio.shifu.view.event_manager.EventManager;
import com.galmevio.shifu.view.utils.constants.Constants;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WishListHolder_MembersInjector implements MembersInjector<WishListHolder> {
  private final Provider<Constants> mConstantsProvider;

  private final Provider<EventManager> mEventManagerProvider;

  public WishListHolder_MembersInjector(Provider<Constants> mConstantsProvider,
      Provider<EventManager> mEventManagerProvider) {
    this.mConstantsProvider = mConstantsProvider;
    this.mEventManagerProvider = mEventManagerProvider;
  }

  public static MembersInjector<WishListHolder> create(Provider<Constants> mConstantsProvider,
      Provider<EventManager> mEventManagerProvider) {
    return new WishListHolder_MembersInjector(mConstantsProvider, mEventManagerProvider);
  }

  @Override
  public void injectMembers(WishListHolder instance) {
    // Each call asks the providers again, so whether holders share a Constants or EventManager
    // instance depends on how those providers are scoped.
    injectMConstants(instance, mConstantsProvider.get());
    injectMEventManager(instance, mEventManagerProvider.get());
  }

  public static void injectMConstants(WishListHolder instance, Constants mConstants) {
    instance.mConstants = mConstants;
  }

  public static void injectMEventManager(WishListHolder instance, EventManager mEventManager) {
    instance.mEventManager = mEventManager;
  }
}
