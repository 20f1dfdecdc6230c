/*
 * Assigns a DatabaseReference from a Provider to the databaseReference field of a
 * FirebaseAdminApi. injectMembers gets one value per call and passes it to the static
 * injectDatabaseReference, which performs the plain field write.
 */
package com.galmevio.shifu.data.net.api.firebaseAPI.admin;

import com.google.firebase.database.DatabaseReference;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FirebaseAdminApi_MembersInjector implements MembersInjector<FirebaseAdminApi> {
  private final Provider<DatabaseReference> databaseReferenceProvider;

  public FirebaseAdminApi_MembersInjector(Provider<DatabaseReference> databaseReferenceProvider) {
    this.databaseReferenceProvider = databaseReferenceProvider;
  }

  public static MembersInjector<FirebaseAdminApi> create(
      Provider<DatabaseReference> databaseReferenceProvider) {
    return new FirebaseAdminApi_MembersInjector(databaseReferenceProvider);
  }

  @Override
  public void injectMembers(FirebaseAdminApi instance) {
    // Provider.get runs at every injection, so an unscoped provider can give each instance its own
    // reference.
    injectDatabaseReference(instance, databaseReferenceProvider.get());
  }

  public static void injectDatabaseReference(
      FirebaseAdminApi instance, DatabaseReference databaseReference) {
    instance.databaseReference = databaseReference;
  }
}
