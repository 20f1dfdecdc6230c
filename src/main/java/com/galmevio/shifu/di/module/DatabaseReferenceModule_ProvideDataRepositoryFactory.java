/*
 * Factory that wraps DatabaseReferenceModule as a Provider of DatabaseReference. get() hands the
 * stored module to the static provideDataRepository, which asks Firebase for the root reference
 * each time.
 */
package com.galmevio.shifu.di.module;

import com.google.firebase.database.DatabaseReference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DatabaseReferenceModule_ProvideDataRepositoryFactory implements Factory<DatabaseReference> {
  private final DatabaseReferenceModule module;

  public DatabaseReferenceModule_ProvideDataRepositoryFactory(DatabaseReferenceModule module) {
    this.module = module;
  }

  @Override 
  public DatabaseReference get() {
    return provideDataRepository(module);
  }

  public static DatabaseReferenceModule_ProvideDataRepositoryFactory create(
      DatabaseReferenceModule module) {
    return new DatabaseReferenceModule_ProvideDataRepositoryFactory(module);
  }

  public static DatabaseReference provideDataRepository(DatabaseReferenceModule instance) {
    // If the module returns null, checkNotNull throws NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideDataRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
