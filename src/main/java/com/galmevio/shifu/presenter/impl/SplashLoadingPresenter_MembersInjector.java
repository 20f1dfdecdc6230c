/*
 * Sets six dependencies on a SplashLoadingPresenter from Dagger providers: the poster API, the
 * data repository, the review and awards APIs, the constants and the product list holder. The
 * constructor, or the equivalent create factory, only stores the providers. Each injectMembers
 * call resolves every provider in turn and writes the value into the presenter field through a
 * matching static setter. Each setter can also be called directly to fill one field. Because
 * assignment is direct, the presenter's fields need at least package access.
 */
package com.galmevio.shifu.presenter.impl;

import com.galmevio.shifu.Singleton.ProductListSingleton;
import com.galmevio.shifu.data.net.api.firebaseAPI.awards.IAwardsApi;
import com.galmevio.shifu.data.net.api.firebaseAPI.review.IReviewApi;
import com.galmevio.shifu.data.net.api.posterAPI.interfaceAPI.APIInterfacePoster;
import com.galmevio.shifu.data.repository.base.IDataRepository;
import com.galmevio.shifu.view.utils.constants.Constants;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashLoadingPresenter_MembersInjector implements MembersInjector<SplashLoadingPresenter> {
  private final Provider<APIInterfacePoster> apiPosterInterfaceProvider;

  private final Provider<IDataRepository> mDataRepositoryProvider;

  private final Provider<IReviewApi> mReviewApiProvider;

  private final Provider<IAwardsApi> mAwardsApiProvider;

  private final Provider<Constants> mConstantsProvider;

  private final Provider<ProductListSingleton> mProductListSingletonProvider;

  public SplashLoadingPresenter_MembersInjector(
      Provider<APIInterfacePoster> apiPosterInterfaceProvider,
      Provider<IDataRepository> mDataRepositoryProvider, Provider<IReviewApi> mReviewApiProvider,
      Provider<IAwardsApi> mAwardsApiProvider, Provider<Constants> mConstantsProvider,
      Provider<ProductListSingleton> mProductListSingletonProvider) {
    this.apiPosterInterfaceProvider = apiPosterInterfaceProvider;
    this.mDataRepositoryProvider = mDataRepositoryProvider;
    this.mReviewApiProvider = mReviewApiProvider;
    this.mAwardsApiProvider = mAwardsApiProvider;
    this.mConstantsProvider = mConstantsProvider;
    this.mProductListSingletonProvider = mProductListSingletonProvider;
  }

  /**
   * Static factory that mirrors the constructor and takes the providers in the same order.
   * Swapping two providers of the same type here would silently fill the wrong fields, so the
   * order must match.
   */
  public static MembersInjector<SplashLoadingPresenter> create(
      Provider<APIInterfacePoster> apiPosterInterfaceProvider,
      Provider<IDataRepository> mDataRepositoryProvider, Provider<IReviewApi> mReviewApiProvider,
      Provider<IAwardsApi> mAwardsApiProvider, Provider<Constants> mConstantsProvider,
      Provider<ProductListSingleton> mProductListSingletonProvider) {
    return new SplashLoadingPresenter_MembersInjector(apiPosterInterfaceProvider, mDataRepositoryProvider, mReviewApiProvider, mAwardsApiProvider, mConstantsProvider, mProductListSingletonProvider);
  }

  /**
   * Resolves the providers in declaration order, one get each. If any get throws, the fields that
   * follow it in this sequence remain unassigned on the instance.
   */
  @Override
  public void injectMembers(SplashLoadingPresenter instance) {
    injectApiPosterInterface(instance, apiPosterInterfaceProvider.get());
    injectMDataRepository(instance, mDataRepositoryProvider.get());
    injectMReviewApi(instance, mReviewApiProvider.get());
    injectMAwardsApi(instance, mAwardsApiProvider.get());
    injectMConstants(instance, mConstantsProvider.get());
    injectMProductListSingleton(instance, mProductListSingletonProvider.get());
  }

  public static void injectApiPosterInterface(SplashLoadingPresenter instance,
      APIInterfacePoster apiPosterInterface) {
    instance.apiPosterInterface = apiPosterInterface;
  }

  public static void injectMDataRepository(SplashLoadingPresenter instance,
      IDataRepository mDataRepository) {
    instance.mDataRepository = mDataRepository;
  }

  public static void injectMReviewApi(SplashLoadingPresenter instance, IReviewApi mReviewApi) {
    instance.mReviewApi = mReviewApi;
  }

  public static void injectMAwardsApi(SplashLoadingPresenter instance, IAwardsApi mAwardsApi) {
    instance.mAwardsApi = mAwardsApi;
  }

  public static void injectMConstants(SplashLoadingPresenter instance, Constants mConstants) {
    instance.mConstants = mConstants;
  }

  /**
   * Assigns whatever it is given, including null. Unlike the other fields, this one holds the
   * product list holder itself rather than a service interface.
   */
  public static void injectMProductListSingleton(SplashLoadingPresenter instance,
      ProductListSingleton mProductListSingleton) {
    instance.mProductListSingleton = mProductListSingleton;
  }
}
