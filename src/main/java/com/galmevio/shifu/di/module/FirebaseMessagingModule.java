/*
 * Supplies FirebaseMessaging to the Dagger graph by returning the library's shared default
 * instance from getInstance().
 */
package com.galmevio.shifu.di.module;

import com.google.firebase.messaging.FirebaseMessaging;

import dagger.Module;
import dagger.Provides;

@Module
public class FirebaseMessagingModule {

    @Provides
    FirebaseMessaging provideFirebaseMessaging(){
        return FirebaseMessaging.getInstance();
    }

}
