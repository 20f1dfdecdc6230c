/*
 * Dagger Factory for DBHelper. get() takes a Context from contextProvider, gives it to
 * MainModule's dbHelper method, and rejects a null result. DBHelper is also the input that
 * BasketDataBase's factory asks its own provider for.
 */
package com.galmevio.shifu.di.module;

import android.content.Context;

import com.galmevio.shifu.data.dbSQL.impl.DBHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_DbHelper$presentation_fastaReleaseFactory
    implements Factory<DBHelper> {
  private final MainModule module;

  /**
   * This provider is read on each get(). The factory stores no DBHelper, so repeated calls go back
   * to MainModule each time.
   */
  private final Provider<Context> contextProvider;

  public MainModule_DbHelper$presentation_fastaReleaseFactory(
      MainModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public DBHelper get() {
    return dbHelper$presentation_fastaRelease(module, contextProvider.get());
  }

  public static MainModule_DbHelper$presentation_fastaReleaseFactory create(
      MainModule module, Provider<Context> contextProvider) {
    return new MainModule_DbHelper$presentation_fastaReleaseFactory(module, contextProvider);
  }

  /**
   * A null from MainModule becomes NullPointerException carrying the quoted message.
   */
  public static DBHelper dbHelper$presentation_fastaRelease(
      MainModule instance, Context context) {
    return Preconditions.checkNotNull(
        instance.dbHelper$presentation_fastaRelease(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
