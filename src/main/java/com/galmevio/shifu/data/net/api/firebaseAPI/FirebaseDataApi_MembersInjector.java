/*
 * Fills the databaseReference field of a FirebaseDataApi from a Provider. injectMembers fetches a
 * value on each call and hands it to the static injectDatabaseReference, which callers can also
 * use directly with a reference they already hold.
 */
package com.galmevio.shifu.data.net.api.firebaseAPI;

import com.google.firebase.database.DatabaseReference;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FirebaseDataApi_MembersInjector implements MembersInjector<FirebaseDataApi> {
  private final Provider<DatabaseReference> databaseReferenceProvider;

  public FirebaseDataApi_MembersInjector(Provider<DatabaseReference> databaseReferenceProvider) {
    this.databaseReferenceProvider = databaseReferenceProvider;
  }

  public static MembersInjector<FirebaseDataApi> create(
      Provider<DatabaseReference> databaseReferenceProvider) {
    return new FirebaseDataApi_MembersInjector(databaseReferenceProvider);
  }

  @Override
  public void injectMembers(FirebaseDataApi instance) {
    // The provider is asked again at every injection, so whether instances share one reference
    // depends on how that provider is scoped.
    injectDatabaseReference(instance, databaseReferenceProvider.get());
  }

  public static void injectDatabaseReference(
      FirebaseDataApi instance, DatabaseReference databaseReference) {
    instance.databaseReference = databaseReference;
  }
}
