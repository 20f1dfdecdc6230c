/*
 * Sets the package-visible mEventManager field of an AwardViewHolder from a Provider.
 * injectMembers asks the provider for a value on each call. The static injectMEventManager writes
 * that value straight into the field, so the field cannot be private.
 */
package com.galmevio.shifu.view.adapter.viewHolder;

import com.galmevio.shifu.view.event_manager.EventManager;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class AwardViewHolder_MembersInjector implements MembersInjector<AwardViewHolder> {
  private final Provider<EventManager> mEventManagerProvider;

  public AwardViewHolder_MembersInjector(Provider<EventManager> mEventManagerProvider) {
    this.mEventManagerProvider = mEventManagerProvider;
  }

  public static MembersInjector<AwardViewHolder> create(
      Provider<EventManager> mEventManagerProvider) {
    return new AwardViewHolder_MembersInjector(mEventManagerProvider);
  }

  @Override
  public void injectMembers(AwardViewHolder instance) {
    injectMEventManager(instance, mEventManagerProvider.get());
  }

  public static void injectMEventManager(AwardViewHolder instance, EventManager mEventManager) {
    instance.mEventManager = mEventManager;
  }
}
