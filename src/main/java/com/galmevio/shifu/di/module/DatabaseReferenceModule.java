/*
 * Dagger module supplying the root DatabaseReference of the default Firebase database, fetched
 * from FirebaseDatabase on each request.
 */
package com.galmevio.shifu.di.module;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import dagger.Provides;

@dagger.Module
public class DatabaseReferenceModule {

    @Provides
    DatabaseReference provideDataRepository() {
        return FirebaseDatabase.getInstance().getReference();
    }
}
