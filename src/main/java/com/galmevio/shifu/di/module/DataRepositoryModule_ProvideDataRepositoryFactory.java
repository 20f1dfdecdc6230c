/*
 * Factory adapting DataRepositoryModule to a Provider of IDataRepository. It stores the module,
 * and each get() calls the static provideDataRepository, so callers get a new repository per call.
 */
package com.galmevio.shifu.di.module;

import com.galmevio.shifu.data.repository.base.IDataRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataRepositoryModule_ProvideDataRepositoryFactory implements Factory<IDataRepository> {
  private final DataRepositoryModule module;

  public DataRepositoryModule_ProvideDataRepositoryFactory(DataRepositoryModule module) {
    this.module = module;
  }

  @Override 
  public IDataRepository get() {
    return provideDataRepository(module);
  }

  public static DataRepositoryModule_ProvideDataRepositoryFactory create(
      DataRepositoryModule module) {
    return new DataRepositoryModule_ProvideDataRepositoryFactory(module);
  }

  public static IDataRepository provideDataRepository(DataRepositoryModule instance) {
    // Throws NullPointerException with this message when the module returns null.
    return Preconditions.checkNotNull(instance.provideDataRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
