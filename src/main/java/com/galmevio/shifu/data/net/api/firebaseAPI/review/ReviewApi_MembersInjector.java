/*
 * Sets the databaseReference field of a ReviewApi from a Provider. injectMembers pulls one value
 * per call and passes it to the static injectDatabaseReference, which just assigns it.
 */
package com.galmevio.shifu.data.net.api.firebaseAPI.review;

import com.google.firebase.database.DatabaseReference;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReviewApi_MembersInjector implements MembersInjector<ReviewApi> {
  private final Provider<DatabaseReference> databaseReferenceProvider;

  public ReviewApi_MembersInjector(Provider<DatabaseReference> databaseReferenceProvider) {
    this.databaseReferenceProvider = databaseReferenceProvider;
  }

  public static MembersInjector<ReviewApi> create(
      Provider<DatabaseReference> databaseReferenceProvider) {
    return new ReviewApi_MembersInjector(databaseReferenceProvider);
  }

  @Override
  public void injectMembers(ReviewApi instance) {
    // Every injection calls the provider afresh, so a repeated call may swap in a different
    // reference.
    injectDatabaseReference(instance, databaseReferenceProvider.get());
  }

  public static void injectDatabaseReference(
      ReviewApi instance, DatabaseReference databaseReference) {
    instance.databaseReference = databaseReference;
  }
}
