/*
 * Wraps FirebaseMessagingModule as a Dagger Factory. Each get() asks the module for a
 * FirebaseMessaging and rejects a null result, so anything injected this way is never null.
 */
package com.galmevio.shifu.di.module;

import com.google.firebase.messaging.FirebaseMessaging;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FirebaseMessagingModule_ProvideFirebaseMessagingFactory implements Factory<FirebaseMessaging> {
  /**
   * This module is called on every get() and is not null-checked here, so a null module only fails
   * at the first get().
   */
  private final FirebaseMessagingModule module;

  public FirebaseMessagingModule_ProvideFirebaseMessagingFactory(FirebaseMessagingModule module) {
    this.module = module;
  }

  @Override
  public FirebaseMessaging get() {
    return provideFirebaseMessaging(module);
  }

  public static FirebaseMessagingModule_ProvideFirebaseMessagingFactory create(
      FirebaseMessagingModule module) {
    return new FirebaseMessagingModule_ProvideFirebaseMessagingFactory(module);
  }

  /**
   * get() uses this static path too. It throws NullPointerException with the quoted message if the
   * module method returns null.
   */
  public static FirebaseMessaging provideFirebaseMessaging(FirebaseMessagingModule instance) {
    return Preconditions.checkNotNull(
        instance.provideFirebaseMessaging(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
