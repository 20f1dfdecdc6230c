/*
 * Fills the presenter field of NotificationListActivity for Dagger: injectMembers takes one
 * presenter from the provider and hands it to the static injectMPresenter, which does the
 * assignment.
 */
package com.galmevio.shifu.view.activity.impl;

import com.galmevio.shifu.presenter.base.INotificationListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationListActivity_MembersInjector implements MembersInjector<NotificationListActivity> {
  private final Provider<INotificationListPresenter> mPresenterProvider;

  public NotificationListActivity_MembersInjector(Provider<INotificationListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<NotificationListActivity> create(Provider<INotificationListPresenter> mPresenterProvider) {
    return new NotificationListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(NotificationListActivity instance) {
    // The provider is asked again on every injection, so whether activities share a presenter
    // depends on its binding.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(NotificationListActivity instance, INotificationListPresenter mPresenter) {
    // Assigns the field directly, so mPresenter must stay visible to this package.
    instance.mPresenter = mPresenter;
  }
}
