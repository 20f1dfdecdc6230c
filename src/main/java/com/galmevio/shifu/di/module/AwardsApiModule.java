/*
 * Dagger module that binds IAwardsApi to a fresh AwardsApi on each request.
 */
package com.galmevio.shifu.di.module;

import com.galmevio.shifu.data.net.api.firebaseAPI.awards.AwardsApi;
import com.galmevio.shifu.data.net.api.firebaseAPI.awards.IAwardsApi;

import dagger.Provides;

@dagger.Module
public class AwardsApiModule {

    @Provides
    IAwardsApi provideMedalsApi() {
        return new AwardsApi();
    }
}
