/*
 * Binds IPromotionsApi to PromotionsApi, constructing a new PromotionsApi with no arguments each
 * time the provider method is called.
 */
package com.galmevio.shifu.di.module;

import com.galmevio.shifu.data.net.api.firebaseAPI.promotions.IPromotionsApi;
import com.galmevio.shifu.data.net.api.firebaseAPI.promotions.PromotionsApi;

import dagger.Provides;

@dagger.Module
public class PromotionsApiModule {

    @Provides
    IPromotionsApi providePromotionsApi(){
        return new PromotionsApi();
    }
}
