/*
 * Dagger members injector for MyFirebaseInstanceIDService: injectMembers asks the provider for a
 * repository on each call and assigns it to the service's mRepository field. The static
 * injectMRepository performs only that assignment, so a caller that already holds a repository can
 * set it directly. The field must be visible from this package for the assignment to compile.
 */
package com.galmevio.shifu.notification.pushToTopic;

import com.galmevio.shifu.data.repository.INotificationRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyFirebaseInstanceIDService_MembersInjector implements MembersInjector<MyFirebaseInstanceIDService> {
  private final Provider<INotificationRepository> mRepositoryProvider;

  public MyFirebaseInstanceIDService_MembersInjector(Provider<INotificationRepository> mRepositoryProvider) {
    this.mRepositoryProvider = mRepositoryProvider;
  }

  public static MembersInjector<MyFirebaseInstanceIDService> create(Provider<INotificationRepository> mRepositoryProvider) {
      return new MyFirebaseInstanceIDService_MembersInjector(mRepositoryProvider);
  }

  @Override
  public void injectMembers(MyFirebaseInstanceIDService instance) {
    injectMRepository(instance, mRepositoryProvider.get());
  }

  public static void injectMRepository(MyFirebaseInstanceIDService instance, INotificationRepository mRepository) {
    instance.mRepository = mRepository;
  }
}
