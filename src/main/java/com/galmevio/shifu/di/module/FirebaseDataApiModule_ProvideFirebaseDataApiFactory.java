/*
 * Factory turning FirebaseDataApiModule into a Provider of IFirebaseDataApi. Each get() forwards
 * the stored module to the static provideFirebaseDataApi, which builds a new API object on every
 * call.
 */
package com.galmevio.shifu.di.module;

import com.galmevio.shifu.data.net.api.firebaseAPI.IFirebaseDataApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FirebaseDataApiModule_ProvideFirebaseDataApiFactory implements Factory<IFirebaseDataApi> {
  private final FirebaseDataApiModule module;

  public FirebaseDataApiModule_ProvideFirebaseDataApiFactory(FirebaseDataApiModule module) {
    this.module = module;
  }

  @Override 
  public IFirebaseDataApi get() {
    return provideFirebaseDataApi(module);
  }

  public static FirebaseDataApiModule_ProvideFirebaseDataApiFactory create(
      FirebaseDataApiModule module) {
    return new FirebaseDataApiModule_ProvideFirebaseDataApiFactory(module);
  }

  public static IFirebaseDataApi provideFirebaseDataApi(FirebaseDataApiModule instance) {
    // A null from the module is rejected here with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideFirebaseDataApi(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
