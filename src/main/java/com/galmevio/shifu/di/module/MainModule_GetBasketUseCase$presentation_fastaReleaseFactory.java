/*
 * Dagger Factory for BasketUseCase. get() fetches a Context from contextProvider, passes it to
 * MainModule's getBasketUseCase method, and returns the use case after a null check. Both the
 * provider and the module are consulted on every call, because the factory stores no result.
 */
package com.galmevio.shifu.di.module;

import android.content.Context;

import com.galmevio.shifu.domain.interactor.BasketUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_GetBasketUseCase$presentation_fastaReleaseFactory
    implements Factory<BasketUseCase> {
  private final MainModule module;

  /**
   * This provider is read before each module call, so a use case is built with the Context current
   * at that get().
   */
  private final Provider<Context> contextProvider;

  public MainModule_GetBasketUseCase$presentation_fastaReleaseFactory(
      MainModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public BasketUseCase get() {
    return getBasketUseCase$presentation_fastaRelease(module, contextProvider.get());
  }

  /**
   * create stores the module and provider without calling either.
   */
  public static MainModule_GetBasketUseCase$presentation_fastaReleaseFactory create(
      MainModule module, Provider<Context> contextProvider) {
    return new MainModule_GetBasketUseCase$presentation_fastaReleaseFactory(module, contextProvider);
  }

  /**
   * Callers holding a Context can build the use case directly here. A null result becomes
   * NullPointerException with the quoted message.
   */
  public static BasketUseCase getBasketUseCase$presentation_fastaRelease(
      MainModule instance, Context context) {
    return Preconditions.checkNotNull(
        instance.getBasketUseCase$presentation_fastaRelease(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
