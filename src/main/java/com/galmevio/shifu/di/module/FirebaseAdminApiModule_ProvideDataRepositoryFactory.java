/*
 * Factory wrapping FirebaseAdminApiModule as a Provider of IFirebaseAdminApi. get() passes the
 * stored module to the static provideDataRepository, which calls the module and null-checks the
 * result, so each call gives a new admin API.
 */
package com.galmevio.shifu.di.module;

import com.galmevio.shifu.data.net.api.firebaseAPI.admin.IFirebaseAdminApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FirebaseAdminApiModule_ProvideDataRepositoryFactory implements Factory<IFirebaseAdminApi> {
  private final FirebaseAdminApiModule module;

  public FirebaseAdminApiModule_ProvideDataRepositoryFactory(FirebaseAdminApiModule module) {
    this.module = module;
  }

  @Override 
  public IFirebaseAdminApi get() {
    return provideDataRepository(module);
  }

  public static FirebaseAdminApiModule_ProvideDataRepositoryFactory create(
      FirebaseAdminApiModule module) {
    return new FirebaseAdminApiModule_ProvideDataRepositoryFactory(module);
  }

  public static IFirebaseAdminApi provideDataRepository(FirebaseAdminApiModule instance) {
    // Throws NullPointerException with this message if the module's method returns null.
    return Preconditions.checkNotNull(instance.provideDataRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
