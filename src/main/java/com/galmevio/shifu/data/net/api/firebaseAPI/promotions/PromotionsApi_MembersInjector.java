/*
 * Assigns a DatabaseReference from a Provider to the databaseReference field of a PromotionsApi.
 * injectMembers fetches one value per call and hands it to the static injectDatabaseReference,
 * which only writes the field.
 */
package com.galmevio.shifu.data.net.api.firebaseAPI.promotions;

import com.google.firebase.database.DatabaseReference;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PromotionsApi_MembersInjector implements MembersInjector<PromotionsApi> {
  private final Provider<DatabaseReference> databaseReferenceProvider;

  public PromotionsApi_MembersInjector(Provider<DatabaseReference> databaseReferenceProvider) {
    this.databaseReferenceProvider = databaseReferenceProvider;
  }

  public static MembersInjector<PromotionsApi> create(
      Provider<DatabaseReference> databaseReferenceProvider) {
    return new PromotionsApi_MembersInjector(databaseReferenceProvider);
  }

  @Override
  public void injectMembers(PromotionsApi instance) {
    // The provider is queried on every injection, so sharing of one reference across instances
    // depends on its scope.
    injectDatabaseReference(instance, databaseReferenceProvider.get());
  }

  public static void injectDatabaseReference(
      PromotionsApi instance, DatabaseReference databaseReference) {
    instance.databaseReference = databaseReference;
  }
}
