/*
 * Dagger module binding IFirebaseDataApi to FirebaseDataApi, constructing a fresh instance for
 * each request because the binding has no scope.
 */
package com.galmevio.shifu.di.module;

import com.galmevio.shifu.data.net.api.firebaseAPI.FirebaseDataApi;
import com.galmevio.shifu.data.net.api.firebaseAPI.IFirebaseDataApi;

import dagger.Provides;

@dagger.Module
public class FirebaseDataApiModule {

    @Provides
    IFirebaseDataApi provideFirebaseDataApi(){
        return new FirebaseDataApi();
    }
}
