/*
 * Sets the five injectable fields of a PromotionsPresenter through Dagger's MembersInjector
 * contract. Each field has its own Provider. injectMembers reads each Provider once per call and
 * passes the value to a static setter that writes the field directly, so those presenter fields
 * must stay non-private and in this package. PromotionsPresenter's constructor calls
 * App.getComponent().inject(this) before it uses any of these fields, so banner fetching, Poster
 * requests and event publishing all rely on values set here.
 */
package com.galmevio.shifu.presenter.impl;

import com.galmevio.shifu.Singleton.ProductListSingleton;
import com.galmevio.shifu.data.net.api.firebaseAPI.promotions.IPromotionsApi;
import com.galmevio.shifu.data.net.api.posterAPI.interfaceAPI.APIInterfacePoster;
import com.galmevio.shifu.view.event_manager.EventManager;
import com.galmevio.shifu.view.utils.constants.Constants;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PromotionsPresenter_MembersInjector implements MembersInjector<PromotionsPresenter> {
  private final Provider<Constants> mConstantsProvider;

  private final Provider<APIInterfacePoster> apiPosterObserversProvider;

  private final Provider<IPromotionsApi> mPromotionsApiProvider;

  private final Provider<ProductListSingleton> mProductListSingletonProvider;

  private final Provider<EventManager> mEventManagerProvider;

  public PromotionsPresenter_MembersInjector(Provider<Constants> mConstantsProvider,
      Provider<APIInterfacePoster> apiPosterObserversProvider,
      Provider<IPromotionsApi> mPromotionsApiProvider,
      Provider<ProductListSingleton> mProductListSingletonProvider,
      Provider<EventManager> mEventManagerProvider) {
    this.mConstantsProvider = mConstantsProvider;
    this.apiPosterObserversProvider = apiPosterObserversProvider;
    this.mPromotionsApiProvider = mPromotionsApiProvider;
    this.mProductListSingletonProvider = mProductListSingletonProvider;
    this.mEventManagerProvider = mEventManagerProvider;
  }

  /**
   * Arguments follow the injector's own order, with the Poster API second, not the presenter's
   * field order; the five Provider types all differ, so swapping two of them fails to compile.
   */
  public static MembersInjector<PromotionsPresenter> create(
      Provider<Constants> mConstantsProvider,
      Provider<APIInterfacePoster> apiPosterObserversProvider,
      Provider<IPromotionsApi> mPromotionsApiProvider,
      Provider<ProductListSingleton> mProductListSingletonProvider,
      Provider<EventManager> mEventManagerProvider) {
    return new PromotionsPresenter_MembersInjector(mConstantsProvider, apiPosterObserversProvider, mPromotionsApiProvider, mProductListSingletonProvider, mEventManagerProvider);
  }

  @Override
  public void injectMembers(PromotionsPresenter instance) {
    // Fields are set one after another and no setter reads another field, so the order does not
    // change the result.
    injectMConstants(instance, mConstantsProvider.get());
    injectApiPosterObservers(instance, apiPosterObserversProvider.get());
    injectMPromotionsApi(instance, mPromotionsApiProvider.get());
    injectMProductListSingleton(instance, mProductListSingletonProvider.get());
    injectMEventManager(instance, mEventManagerProvider.get());
  }

  public static void injectMConstants(PromotionsPresenter instance, Constants mConstants) {
    instance.mConstants = mConstants;
  }

  public static void injectApiPosterObservers(PromotionsPresenter instance,
      APIInterfacePoster apiPosterObservers) {
    instance.apiPosterObservers = apiPosterObservers;
  }

  public static void injectMPromotionsApi(PromotionsPresenter instance,
      IPromotionsApi mPromotionsApi) {
    instance.mPromotionsApi = mPromotionsApi;
  }

  /**
   * PromotionsPresenter reads this injected instance on the banner path but calls
   * ProductListSingleton.getInstance() on the Poster path.
   */
  public static void injectMProductListSingleton(PromotionsPresenter instance,
      ProductListSingleton mProductListSingleton) {
    instance.mProductListSingleton = mProductListSingleton;
  }

  public static void injectMEventManager(PromotionsPresenter instance, EventManager mEventManager) {
    instance.mEventManager = mEventManager;
  }
}
