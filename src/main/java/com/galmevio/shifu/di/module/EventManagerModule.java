/*
 * Dagger module that supplies EventManager through the getInstance() accessor on its companion.
 */
package com.galmevio.shifu.di.module;

import com.galmevio.shifu.view.event_manager.EventManager;

import dagger.Provides;

@dagger.Module
public class EventManagerModule {

    @Provides
    EventManager provideEventManager() {
        return EventManager.Companion.getInstance();
    }
}
