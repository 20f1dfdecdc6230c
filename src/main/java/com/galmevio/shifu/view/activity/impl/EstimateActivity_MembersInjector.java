/*
 * Sets EstimateActivity's DatabaseReference field from a single provider. injectMembers takes one
 * value per call and passes it to the static setter.
 */
package com.galmevio.shifu.view.activity.impl;

import com.google.firebase.database.DatabaseReference;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EstimateActivity_MembersInjector implements MembersInjector<EstimateActivity> {
  private final Provider<DatabaseReference> mDatabaseProvider;

  public EstimateActivity_MembersInjector(Provider<DatabaseReference> mDatabaseProvider) {
    this.mDatabaseProvider = mDatabaseProvider;
  }

  public static MembersInjector<EstimateActivity> create(Provider<DatabaseReference> mDatabaseProvider) {
    return new EstimateActivity_MembersInjector(mDatabaseProvider);
  }

  @Override
  public void injectMembers(EstimateActivity instance) {
    injectMDatabase(instance, mDatabaseProvider.get());
  }

  /**
   * Writes the package-visible field directly with no check, so whatever the provider returns is
   * stored as is.
   */
  public static void injectMDatabase(EstimateActivity instance, DatabaseReference mDatabase) {
    instance.mDatabase = mDatabase;
  }
}
