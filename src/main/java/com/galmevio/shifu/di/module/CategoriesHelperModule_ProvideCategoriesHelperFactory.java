/*
 * Factory wrapping CategoriesHelperModule as a Provider of CategoriesHelper. get() forwards the
 * stored module to the static provideCategoriesHelper, which builds a new helper on each call.
 */
package com.galmevio.shifu.di.module;

import com.galmevio.shifu.view.utils.CategoriesHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CategoriesHelperModule_ProvideCategoriesHelperFactory implements Factory<CategoriesHelper> {
  private final CategoriesHelperModule module;

  public CategoriesHelperModule_ProvideCategoriesHelperFactory(CategoriesHelperModule module) {
    this.module = module;
  }

  @Override 
  public CategoriesHelper get() {
    return provideCategoriesHelper(module);
  }

  public static CategoriesHelperModule_ProvideCategoriesHelperFactory create(
      CategoriesHelperModule module) {
    return new CategoriesHelperModule_ProvideCategoriesHelperFactory(module);
  }

  public static CategoriesHelper provideCategoriesHelper(CategoriesHelperModule instance) {
    // A null helper from the module raises NullPointerException here rather than reaching the
    // injection site.
    return Preconditions.checkNotNull(instance.provideCategoriesHelper(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
