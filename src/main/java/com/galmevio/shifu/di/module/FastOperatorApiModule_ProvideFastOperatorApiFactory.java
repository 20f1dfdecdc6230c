/*
 * Factory adapting FastOperatorApiModule to a Provider of IFastOperatorApi. It keeps the module,
 * and each get() routes through the static provideFastOperatorApi, so every call produces a new
 * API object.
 */
package com.galmevio.shifu.di.module;

import com.galmevio.shifu.data.net.api.fastoperator.IFastOperatorApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FastOperatorApiModule_ProvideFastOperatorApiFactory implements Factory<IFastOperatorApi> {
  private final FastOperatorApiModule module;

  public FastOperatorApiModule_ProvideFastOperatorApiFactory(FastOperatorApiModule module) {
    this.module = module;
  }

  @Override 
  public IFastOperatorApi get() {
    return provideFastOperatorApi(module);
  }

  public static FastOperatorApiModule_ProvideFastOperatorApiFactory create(
      FastOperatorApiModule module) {
    return new FastOperatorApiModule_ProvideFastOperatorApiFactory(module);
  }

  public static IFastOperatorApi provideFastOperatorApi(FastOperatorApiModule instance) {
    // A null API from the module raises NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideFastOperatorApi(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
