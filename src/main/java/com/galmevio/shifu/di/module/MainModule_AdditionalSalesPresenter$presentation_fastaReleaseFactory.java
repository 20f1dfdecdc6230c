/*
 * Dagger Factory for AdditionalSalesPresenter. get() reads a Context from contextProvider, hands
 * it to MainModule's presenter method, and returns the presenter once it passes a null check. The
 * factory itself stores only the module and the provider, never a presenter.
 */
package com.galmevio.shifu.di.module;

import android.content.Context;

import com.galmevio.shifu.presenter.impl.AdditionalSalesPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_AdditionalSalesPresenter$presentation_fastaReleaseFactory
    implements Factory<AdditionalSalesPresenter> {
  private final MainModule module;

  /**
   * This provider is queried on every get(), so each presenter is given whatever Context the
   * provider returns at that moment.
   */
  private final Provider<Context> contextProvider;

  public MainModule_AdditionalSalesPresenter$presentation_fastaReleaseFactory(
      MainModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AdditionalSalesPresenter get() {
    // The Context is fetched before the module method runs, so an exception from the provider
    // stops construction before MainModule is called.
    return additionalSalesPresenter$presentation_fastaRelease(module, contextProvider.get());
  }

  public static MainModule_AdditionalSalesPresenter$presentation_fastaReleaseFactory create(
      MainModule module, Provider<Context> contextProvider) {
    return new MainModule_AdditionalSalesPresenter$presentation_fastaReleaseFactory(
        module, contextProvider);
  }

  /**
   * Callers that already hold a Context can use this static form to build the presenter directly.
   * A null from the module becomes NullPointerException with the quoted message.
   */
  public static AdditionalSalesPresenter additionalSalesPresenter$presentation_fastaRelease(
      MainModule instance, Context context) {
    return Preconditions.checkNotNull(
        instance.additionalSalesPresenter$presentation_fastaRelease(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
