/*
 * Dagger Factory for APIIikoInterface. get() calls IikoApiModule.provideIikoApi through the static
 * helper, and because the module constructs with new and nothing is cached here, each get() yields
 * a new APIIikoObservers.
 */
package com.galmevio.shifu.di.module;

import com.galmevio.shifu.data.net.api.iikoAPI.iikoInterface.APIIikoInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class IikoApiModule_ProvideIikoApiFactory implements Factory<APIIikoInterface> {
  private final IikoApiModule module;

  public IikoApiModule_ProvideIikoApiFactory(IikoApiModule module) {
    this.module = module;
  }

  @Override
  public APIIikoInterface get() {
    return provideIikoApi(module);
  }

  public static IikoApiModule_ProvideIikoApiFactory create(IikoApiModule module) {
    return new IikoApiModule_ProvideIikoApiFactory(module);
  }

  /**
   * If the module ever returns null, this throws NullPointerException with the quoted message.
   */
  public static APIIikoInterface provideIikoApi(IikoApiModule instance) {
    return Preconditions.checkNotNull(
        instance.provideIikoApi(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
