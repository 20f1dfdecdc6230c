/*
 * Binds APIIikoInterface to a new APIIikoObservers, so code that injects the interface gets that
 * implementation, and each call builds a fresh object.
 */
package com.galmevio.shifu.di.module;

import com.galmevio.shifu.data.net.api.iikoAPI.iikoInterface.APIIikoInterface;
import com.galmevio.shifu.data.net.api.iikoAPI.iikoInterface.impl.APIIikoObservers;

import dagger.Module;
import dagger.Provides;

@Module
public class IikoApiModule {

    @Provides
    APIIikoInterface provideIikoApi(){
        return new APIIikoObservers();
    }


}
