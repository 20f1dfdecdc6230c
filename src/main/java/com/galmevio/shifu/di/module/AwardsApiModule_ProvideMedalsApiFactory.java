/*
 * Factory turning AwardsApiModule.provideMedalsApi into a Provider of IAwardsApi. get() passes the
 * stored module to the static helper, which calls the module and null-checks the result.
 */
package com.galmevio.shifu.di.module;

import com.galmevio.shifu.data.net.api.firebaseAPI.awards.IAwardsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AwardsApiModule_ProvideMedalsApiFactory implements Factory<IAwardsApi> {
  private final AwardsApiModule module;

  public AwardsApiModule_ProvideMedalsApiFactory(AwardsApiModule module) {
    this.module = module;
  }

  @Override 
  public IAwardsApi get() {
    return provideMedalsApi(module);
  }

  public static AwardsApiModule_ProvideMedalsApiFactory create(AwardsApiModule module) {
    return new AwardsApiModule_ProvideMedalsApiFactory(module);
  }

  /**
   * A null IAwardsApi from the module ends in a NullPointerException carrying this message.
   */
  public static IAwardsApi provideMedalsApi(AwardsApiModule instance) {
    return Preconditions.checkNotNull(instance.provideMedalsApi(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
