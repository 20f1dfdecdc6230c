/*
 * Dagger members injector for DatabaseDelivery: it holds a DatabaseReference provider and, on each
 * injectMembers call, pulls one reference from it and writes it into the instance's reference
 * field.
 */
package com.galmevio.shifu.data.net.api.posterAPI.deliveryDB.impl;

import com.google.firebase.database.DatabaseReference;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DatabaseDelivery_MembersInjector implements MembersInjector<DatabaseDelivery> {
  private final Provider<DatabaseReference> referenceProvider;

  public DatabaseDelivery_MembersInjector(Provider<DatabaseReference> referenceProvider) {
    this.referenceProvider = referenceProvider;
  }

  public static MembersInjector<DatabaseDelivery> create(
      Provider<DatabaseReference> referenceProvider) {
    return new DatabaseDelivery_MembersInjector(referenceProvider);
  }

  @Override
  public void injectMembers(DatabaseDelivery instance) {
    injectReference(instance, referenceProvider.get());
  }

  /**
   * Static so a caller with a reference already in hand can set the field directly, bypassing the
   * provider.
   */
  public static void injectReference(DatabaseDelivery instance, DatabaseReference reference) {
    instance.reference = reference;
  }
}
