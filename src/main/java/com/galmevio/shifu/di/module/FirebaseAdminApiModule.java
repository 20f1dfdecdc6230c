/*
 * Dagger module binding IFirebaseAdminApi to FirebaseAdminApi through provideDataRepository, with
 * a new instance built on each request.
 */
package com.galmevio.shifu.di.module;

import com.galmevio.shifu.data.net.api.firebaseAPI.admin.FirebaseAdminApi;
import com.galmevio.shifu.data.net.api.firebaseAPI.admin.IFirebaseAdminApi;

import dagger.Provides;

@dagger.Module
public class FirebaseAdminApiModule {

    @Provides
    IFirebaseAdminApi provideDataRepository() {
        return new FirebaseAdminApi();
    }
}
