/*
 * Binds APIInterfacePoster to APIPosterObservers, creating a new instance on each call of the
 * provider method.
 */
package com.galmevio.shifu.di.module;

import com.galmevio.shifu.data.net.api.posterAPI.interfaceAPI.APIInterfacePoster;
import com.galmevio.shifu.data.net.api.posterAPI.interfaceAPI.APIPosterObservers;

import dagger.Provides;

@dagger.Module
public class PosterApiModule {

    @Provides
    APIInterfacePoster providePosterApi(){
        return new APIPosterObservers();
    }
}
