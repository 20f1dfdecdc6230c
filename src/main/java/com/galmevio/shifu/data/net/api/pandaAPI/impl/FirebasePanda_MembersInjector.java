/*
 * Fills the two injected fields of a FirebasePanda, mConstants and firebaseDatabase, from their
 * Providers. injectMembers pulls one value from each provider per call and hands it to the
 * matching static method, which only assigns its field; the static methods can also be called
 * directly with values already in hand.
 */
package com.galmevio.shifu.data.net.api.pandaAPI.impl;

import com.google.firebase.database.DatabaseReference;
import com.galmevio.shifu.view.utils.constants.Constants;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FirebasePanda_MembersInjector implements MembersInjector<FirebasePanda> {
  private final Provider<Constants> mConstantsProvider;

  private final Provider<DatabaseReference> firebaseDatabaseProvider;

  public FirebasePanda_MembersInjector(
      Provider<Constants> mConstantsProvider,
      Provider<DatabaseReference> firebaseDatabaseProvider) {
    this.mConstantsProvider = mConstantsProvider;
    this.firebaseDatabaseProvider = firebaseDatabaseProvider;
  }

  public static MembersInjector<FirebasePanda> create(
      Provider<Constants> mConstantsProvider,
      Provider<DatabaseReference> firebaseDatabaseProvider) {
    return new FirebasePanda_MembersInjector(mConstantsProvider, firebaseDatabaseProvider);
  }

  @Override
  public void injectMembers(FirebasePanda instance) {
    // Constants is set before the database reference; neither write reads the other field, so
    // swapping the order would not change the result.
    injectMConstants(instance, mConstantsProvider.get());
    injectFirebaseDatabase(instance, firebaseDatabaseProvider.get());
  }

  public static void injectMConstants(FirebasePanda instance, Constants mConstants) {
    instance.mConstants = mConstants;
  }

  public static void injectFirebaseDatabase(
      FirebasePanda instance, DatabaseReference firebaseDatabase) {
    instance.firebaseDatabase = firebaseDatabase;
  }
}
