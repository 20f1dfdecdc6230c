/*
 * Fills MainActivity's two @Inject fields, Constants and DatabaseReference, from Dagger providers.
 * injectMembers calls each provider's get and hands the result to a static setter. The setter
 * writes straight into the field, which needs the field to be visible within the package.
 */
package com.galmevio.shifu.view.activity.impl;

import com.google.firebase.database.DatabaseReference;
import com.galmevio.shifu.view.utils.constants.Constants;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<Constants> mConstantsProvider;

  private final Provider<DatabaseReference> mDatabaseReferenceProvider;

  public MainActivity_MembersInjector(Provider<Constants> mConstantsProvider,
      Provider<DatabaseReference> mDatabaseReferenceProvider) {
    this.mConstantsProvider = mConstantsProvider;
    this.mDatabaseReferenceProvider = mDatabaseReferenceProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<Constants> mConstantsProvider,
      Provider<DatabaseReference> mDatabaseReferenceProvider) {
    return new MainActivity_MembersInjector(mConstantsProvider, mDatabaseReferenceProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // Each call asks the provider again, so the provider's scope decides whether instances are
    // shared between activities.
    injectMConstants(instance, mConstantsProvider.get());
    injectMDatabaseReference(instance, mDatabaseReferenceProvider.get());
  }

  public static void injectMConstants(MainActivity instance, Constants mConstants) {
    instance.mConstants = mConstants;
  }

  public static void injectMDatabaseReference(MainActivity instance,
      DatabaseReference mDatabaseReference) {
    instance.mDatabaseReference = mDatabaseReference;
  }
}
