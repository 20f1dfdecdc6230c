/*
 * Dagger Factory for BasketDataBase, which is built on DBHelper. get() obtains a DBHelper from
 * dbHelperProvider, passes it to MainModule's basketDataBase method, and null-checks the returned
 * object. The helper is therefore resolved first, and the basket database is created from it.
 */
package com.galmevio.shifu.di.module;

import com.galmevio.shifu.data.dbSQL.impl.BasketDataBase;
import com.galmevio.shifu.data.dbSQL.impl.DBHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_BasketDataBase$presentation_fastaReleaseFactory
    implements Factory<BasketDataBase> {
  private final MainModule module;

  /**
   * A DBHelper is requested on every get(); whether it is the same helper each time is up to the
   * DBHelper binding.
   */
  private final Provider<DBHelper> dbHelperProvider;

  public MainModule_BasketDataBase$presentation_fastaReleaseFactory(
      MainModule module, Provider<DBHelper> dbHelperProvider) {
    this.module = module;
    this.dbHelperProvider = dbHelperProvider;
  }

  @Override
  public BasketDataBase get() {
    return basketDataBase$presentation_fastaRelease(module, dbHelperProvider.get());
  }

  public static MainModule_BasketDataBase$presentation_fastaReleaseFactory create(
      MainModule module, Provider<DBHelper> dbHelperProvider) {
    return new MainModule_BasketDataBase$presentation_fastaReleaseFactory(module, dbHelperProvider);
  }

  /**
   * Throws NullPointerException with the quoted message if MainModule returns null for the given
   * helper.
   */
  public static BasketDataBase basketDataBase$presentation_fastaRelease(
      MainModule instance, DBHelper dbHelper) {
    return Preconditions.checkNotNull(
        instance.basketDataBase$presentation_fastaRelease(dbHelper),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
