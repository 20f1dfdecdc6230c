/*
 * Factory presenting EventManagerModule as a Provider of EventManager. Each get() asks the module
 * again, and the module defers to the getInstance() accessor on EventManager's companion, so any
 * reuse of an instance is decided there.
 */
package com.galmevio.shifu.di.module;

import com.galmevio.shifu.view.event_manager.EventManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EventManagerModule_ProvideEventManagerFactory implements Factory<EventManager> {
  private final EventManagerModule module;

  public EventManagerModule_ProvideEventManagerFactory(EventManagerModule module) {
    this.module = module;
  }

  @Override 
  public EventManager get() {
    return provideEventManager(module);
  }

  public static EventManagerModule_ProvideEventManagerFactory create(EventManagerModule module) {
    return new EventManagerModule_ProvideEventManagerFactory(module);
  }

  public static EventManager provideEventManager(EventManagerModule instance) {
    // A null EventManager from the module causes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideEventManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
