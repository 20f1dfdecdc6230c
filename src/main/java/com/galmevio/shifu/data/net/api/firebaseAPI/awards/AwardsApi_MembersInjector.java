/*
 * Sets the databaseReference field of an AwardsApi from a Provider. injectMembers takes one value
 * per call and passes it to the static injectDatabaseReference, which simply assigns it.
 */
package com.galmevio.shifu.data.net.api.firebaseAPI.awards;

import com.google.firebase.database.DatabaseReference;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AwardsApi_MembersInjector implements MembersInjector<AwardsApi> {
  private final Provider<DatabaseReference> databaseReferenceProvider;

  public AwardsApi_MembersInjector(Provider<DatabaseReference> databaseReferenceProvider) {
    this.databaseReferenceProvider = databaseReferenceProvider;
  }

  public static MembersInjector<AwardsApi> create(
      Provider<DatabaseReference> databaseReferenceProvider) {
    return new AwardsApi_MembersInjector(databaseReferenceProvider);
  }

  @Override
  public void injectMembers(AwardsApi instance) {
    // Each call asks the provider again, so repeated injection can replace the reference with a
    // different one.
    injectDatabaseReference(instance, databaseReferenceProvider.get());
  }

  public static void injectDatabaseReference(
      AwardsApi instance, DatabaseReference databaseReference) {
    instance.databaseReference = databaseReference;
  }
}
