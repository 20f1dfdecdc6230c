/*
 * Sets the reference field of a FirebaseSettings from a Provider. injectMembers fetches one value
 * per call and delegates to the static injectReference, which only writes the field.
 */
package com.galmevio.shifu.data.net.api.firebaseAPI;

import com.google.firebase.database.DatabaseReference;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FirebaseSettings_MembersInjector implements MembersInjector<FirebaseSettings> {
  private final Provider<DatabaseReference> referenceProvider;

  public FirebaseSettings_MembersInjector(Provider<DatabaseReference> referenceProvider) {
    this.referenceProvider = referenceProvider;
  }

  public static MembersInjector<FirebaseSettings> create(
      Provider<DatabaseReference> referenceProvider) {
    return new FirebaseSettings_MembersInjector(referenceProvider);
  }

  @Override
  public void injectMembers(FirebaseSettings instance) {
    injectReference(instance, referenceProvider.get());
  }

  public static void injectReference(FirebaseSettings instance, DatabaseReference reference) {
    // The write replaces whatever the field held before, including a value from an earlier
    // injection.
    instance.reference = reference;
  }
}
