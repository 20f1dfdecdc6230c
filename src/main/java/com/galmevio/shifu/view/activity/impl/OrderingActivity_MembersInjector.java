/*
 * Fills the two injected fields of an OrderingActivity, its Constants and its
 * OrderingActivityPresenter, as Dagger's MembersInjector for that activity. The constructor, or
 * create, stores one provider per field. injectMembers draws a value from each provider and hands
 * it to the matching static setter, which assigns the field directly.
 */
package com.galmevio.shifu.view.activity.impl;

import com.galmevio.shifu.presenter.impl.OrderingActivityPresenter;
import com.galmevio.shifu.view.utils.constants.Constants;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderingActivity_MembersInjector implements MembersInjector<OrderingActivity> {
  private final Provider<Constants> mConstantsProvider;

  private final Provider<OrderingActivityPresenter> mPresenterProvider;

  public OrderingActivity_MembersInjector(Provider<Constants> mConstantsProvider,
      Provider<OrderingActivityPresenter> mPresenterProvider) {
    this.mConstantsProvider = mConstantsProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<OrderingActivity> create(Provider<Constants> mConstantsProvider,
      Provider<OrderingActivityPresenter> mPresenterProvider) {
    return new OrderingActivity_MembersInjector(mConstantsProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(OrderingActivity instance) {
    // Constants is assigned before the presenter. Each get() may return a new or a shared object,
    // as its provider decides.
    injectMConstants(instance, mConstantsProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMConstants(OrderingActivity instance, Constants mConstants) {
    instance.mConstants = mConstants;
  }

  public static void injectMPresenter(OrderingActivity instance, OrderingActivityPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
