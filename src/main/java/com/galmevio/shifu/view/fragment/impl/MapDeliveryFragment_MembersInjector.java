/*
 * Dagger members injector that sets MapDeliveryFragment's presenter field. It keeps a provider for
 * the presenter. Each time a fragment is injected, injectMembers asks the provider for an instance
 * and writes it through the static injectMapDeliveryPresenter into the package-visible field.
 */
package com.galmevio.shifu.view.fragment.impl;

import com.galmevio.shifu.presenter.impl.MapDeliveryPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MapDeliveryFragment_MembersInjector implements MembersInjector<MapDeliveryFragment> {
  private final Provider<MapDeliveryPresenter> mapDeliveryPresenterProvider;

  public MapDeliveryFragment_MembersInjector(Provider<MapDeliveryPresenter> mapDeliveryPresenterProvider) {
    this.mapDeliveryPresenterProvider = mapDeliveryPresenterProvider;
  }

  public static MembersInjector<MapDeliveryFragment> create(Provider<MapDeliveryPresenter> mapDeliveryPresenterProvider) {
    return new MapDeliveryFragment_MembersInjector(mapDeliveryPresenterProvider);
  }

  @Override
  public void injectMembers(MapDeliveryFragment instance) {
    // Provider.get runs on every injection; the binding's scope decides whether it returns a new
    // presenter or a shared one.
    injectMapDeliveryPresenter(instance, mapDeliveryPresenterProvider.get());
  }

  public static void injectMapDeliveryPresenter(MapDeliveryFragment instance, MapDeliveryPresenter mapDeliveryPresenter) {
    // A direct field write, so mapDeliveryPresenter must not be private in MapDeliveryFragment.
    instance.mapDeliveryPresenter = mapDeliveryPresenter;
  }
}
