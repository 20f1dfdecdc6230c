/*
 * Builds the app's object graph and hands it out. A root component holds one lazily created
 * Context. Each call to initMainComponent yields an inner component that creates presenters,
 * repositories, analytics loggers and data APIs and writes them into activities, fragments, view
 * holders, presenters and repositories when asked. The order of use is Builder, then build(), then
 * initMainComponent, then the inject calls. Objects behind DoubleCheck providers are made once per
 * inner component and reused by every inject call. Objects taken straight from module methods are
 * requested again at each injection, so whether they are shared is decided inside those modules.
 */
package com.galmevio.shifu.di.component;

import android.content.Context;

import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.galmevio.shifu.App;
import com.galmevio.shifu.data.dbSQL.impl.DBHelper;
import com.galmevio.shifu.data.dbSQL.impl.WishListDataBase;
import com.galmevio.shifu.data.net.api.apiPlazius.interfacePlazius.IPlaziusAPI;
import com.galmevio.shifu.data.net.api.fastoperator.FastOperatorApi;
import com.galmevio.shifu.data.net.api.fastoperator.FastOperatorApi_MembersInjector;
import com.galmevio.shifu.data.net.api.firebaseAPI.FirebaseDataApi;
import com.galmevio.shifu.data.net.api.firebaseAPI.FirebaseDataApi_MembersInjector;
import com.galmevio.shifu.data.net.api.firebaseAPI.FirebaseSettings;
import com.galmevio.shifu.data.net.api.firebaseAPI.FirebaseSettings_MembersInjector;
import com.galmevio.shifu.data.net.api.firebaseAPI.admin.FirebaseAdminApi;
import com.galmevio.shifu.data.net.api.firebaseAPI.admin.FirebaseAdminApi_MembersInjector;
import com.galmevio.shifu.data.net.api.firebaseAPI.awards.AwardsApi;
import com.galmevio.shifu.data.net.api.firebaseAPI.awards.AwardsApi_MembersInjector;
import com.galmevio.shifu.data.net.api.firebaseAPI.promotions.PromotionsApi;
import com.galmevio.shifu.data.net.api.firebaseAPI.promotions.PromotionsApi_MembersInjector;
import com.galmevio.shifu.data.net.api.firebaseAPI.review.ReviewApi;
import com.galmevio.shifu.data.net.api.firebaseAPI.review.ReviewApi_MembersInjector;
import com.galmevio.shifu.data.net.api.pandaAPI.impl.FirebasePanda;
import com.galmevio.shifu.data.net.api.pandaAPI.impl.FirebasePanda_MembersInjector;
import com.galmevio.shifu.data.net.api.posterAPI.deliveryDB.impl.DatabaseDelivery;
import com.galmevio.shifu.data.net.api.posterAPI.deliveryDB.impl.DatabaseDelivery_MembersInjector;
import com.galmevio.shifu.data.net.api.posterAPI.deliveryDB.impl.EstimateDatabase;
import com.galmevio.shifu.data.preference.IPreferencesManager;
import com.galmevio.shifu.data.repository.Basket;
import com.galmevio.shifu.data.repository.Basket_MembersInjector;
import com.galmevio.shifu.data.repository.INotificationRepository;
import com.galmevio.shifu.data.repository.IUserDataRepository;
import com.galmevio.shifu.data.repository.impl.FastOperatorRepository;
import com.galmevio.shifu.data.repository.impl.FastOperatorRepository_MembersInjector;
import com.galmevio.shifu.data.repository.impl.FirebaseDataRepository;
import com.galmevio.shifu.data.repository.impl.FirebaseDataRepository_MembersInjector;
import com.galmevio.shifu.data.repository.impl.FrontPadDataRepository;
import com.galmevio.shifu.data.repository.impl.IikoDataRepository;
import com.galmevio.shifu.data.repository.impl.IikoDataRepository_MembersInjector;
import com.galmevio.shifu.data.repository.impl.PosterDataRepository;
import com.galmevio.shifu.data.repository.impl.PosterDataRepository_MembersInjector;
import com.galmevio.shifu.data.repository.impl.UserDataRepository;
import com.galmevio.shifu.data.repository.impl.UserDataRepository_MembersInjector;
import com.galmevio.shifu.di.module.AboutUsFragmentPresenterModule;
import com.galmevio.shifu.di.module.AboutUsFragmentPresenterModule_ProvideAboutUsFragmentPresenterFactory;
import com.galmevio.shifu.di.module.AddReviewModule;
import com.galmevio.shifu.di.module.AddReviewModule_ProvideAddReviewPresenterFactory;
import com.galmevio.shifu.di.module.AppModule;
import com.galmevio.shifu.di.module.AppModule_ProvideContextFactory;
import com.galmevio.shifu.di.module.AwardsApiModule;
import com.galmevio.shifu.di.module.AwardsApiModule_ProvideMedalsApiFactory;
import com.galmevio.shifu.di.module.AwardsPresenterModule;
import com.galmevio.shifu.di.module.AwardsPresenterModule_ProvideAwardsPresenterFactory;
import com.galmevio.shifu.di.module.BonusLevelPresenterModule;
import com.galmevio.shifu.di.module.BonusLevelPresenterModule_ProvideBonusLevelPresenterFactory;
import com.galmevio.shifu.di.module.BonusLevelsPresenterModule;
import com.galmevio.shifu.di.module.BonusLevelsPresenterModule_ProvideBonusLevelsPresenterFactory;
import com.galmevio.shifu.di.module.CategoriesHelperModule;
import com.galmevio.shifu.di.module.CategoriesHelperModule_ProvideCategoriesHelperFactory;
import com.galmevio.shifu.di.module.DataRepositoryModule;
import com.galmevio.shifu.di.module.DataRepositoryModule_ProvideDataRepositoryFactory;
import com.galmevio.shifu.di.module.DatabaseReferenceModule;
import com.galmevio.shifu.di.module.DatabaseReferenceModule_ProvideDataRepositoryFactory;
import com.galmevio.shifu.di.module.EventManagerModule;
import com.galmevio.shifu.di.module.EventManagerModule_ProvideEventManagerFactory;
import com.galmevio.shifu.di.module.FacebookAppEventsLoggerModule;
import com.galmevio.shifu.di.module.FacebookAppEventsLoggerModule_ProvideEventManagerFactory;
import com.galmevio.shifu.di.module.FastOperatorApiModule;
import com.galmevio.shifu.di.module.FastOperatorApiModule_ProvideFastOperatorApiFactory;
import com.galmevio.shifu.di.module.FirebaseAdminApiModule;
import com.galmevio.shifu.di.module.FirebaseAdminApiModule_ProvideDataRepositoryFactory;
import com.galmevio.shifu.di.module.FirebaseDataApiModule;
import com.galmevio.shifu.di.module.FirebaseDataApiModule_ProvideFirebaseDataApiFactory;
import com.galmevio.shifu.di.module.FirebaseMessagingModule;
import com.galmevio.shifu.di.module.FirebaseMessagingModule_ProvideFirebaseMessagingFactory;
import com.galmevio.shifu.di.module.GoogleAnalyticsModule;
import com.galmevio.shifu.di.module.GoogleAnalyticsModule_ProvideGoogleAnalyticsFactory;
import com.galmevio.shifu.di.module.IikoApiModule;
import com.galmevio.shifu.di.module.IikoApiModule_ProvideIikoApiFactory;
import com.galmevio.shifu.di.module.MainModule;
import com.galmevio.shifu.di.module.MainModule_AdditionalSalesPresenter$presentation_fastaReleaseFactory;
import com.galmevio.shifu.di.module.MainModule_DbHelper$presentation_fastaReleaseFactory;
import com.galmevio.shifu.di.module.MainModule_EnterConfirmationCodeFragment$presentation_fastaReleaseFactory;
import com.galmevio.shifu.di.module.MainModule_GetBasketUseCase$presentation_fastaReleaseFactory;
import com.galmevio.shifu.di.module.MainModule_MapDeliveryPresenter$presentation_fastaReleaseFactory;
import com.galmevio.shifu.di.module.MainModule_MyOrdersPresenter$presentation_fastaReleaseFactory;
import com.galmevio.shifu.di.module.MainModule_OrderAcceptedPresenter$presentation_fastaReleaseFactory;
import com.galmevio.shifu.di.module.MainModule_OrderingFragmentPresenter$presentation_fastaReleaseFactory;
import com.galmevio.shifu.di.module.MainModule_OrdersBasketPresenter$presentation_fastaReleaseFactory;
import com.galmevio.shifu.di.module.MainModule_ProductDetailsPresenter$presentation_fastaReleaseFactory;
import com.galmevio.shifu.di.module.MainModule_ProductListPresenter$presentation_fastaReleaseFactory;
import com.galmevio.shifu.di.module.MainModule_PromotionsPresenter$presentation_fastaReleaseFactory;
import com.galmevio.shifu.di.module.MainModule_ProvideConstants$presentation_fastaReleaseFactory;
import com.galmevio.shifu.di.module.MainModule_ProvideFirebaseAnalytics$presentation_fastaReleaseFactory;
import com.galmevio.shifu.di.module.MainModule_ProvideNotificationListPresenter$presentation_fastaReleaseFactory;
import com.galmevio.shifu.di.module.MainModule_ProvideNotificationRepository$presentation_fastaReleaseFactory;
import com.galmevio.shifu.di.module.MainModule_ProvidePlaziusAPI$presentation_fastaReleaseFactory;
import com.galmevio.shifu.di.module.MainModule_ProvidePreferencesManager$presentation_fastaReleaseFactory;
import com.galmevio.shifu.di.module.MainModule_ProvideUserDataRepository$presentation_fastaReleaseFactory;
import com.galmevio.shifu.di.module.MainModule_RegistrationFragmentPresenter$presentation_fastaReleaseFactory;
import com.galmevio.shifu.di.module.MainModule_SavedAddressPresenter$presentation_fastaReleaseFactory;
import com.galmevio.shifu.di.module.MainModule_SendConfirmationCodePresenter$presentation_fastaReleaseFactory;
import com.galmevio.shifu.di.module.MainModule_SettingsFragmentPresenter$presentation_fastaReleaseFactory;
import com.galmevio.shifu.di.module.MainModule_SousSalesPresenter$presentation_fastaReleaseFactory;
import com.galmevio.shifu.di.module.MainModule_SplashLoadingPresenter$presentation_fastaReleaseFactory;
import com.galmevio.shifu.di.module.MainModule_UserProfilePresenter$presentation_fastaReleaseFactory;
import com.galmevio.shifu.di.module.MainModule_WishListDataBase$presentation_fastaReleaseFactory;
import com.galmevio.shifu.di.module.MainModule_WishListPresenter$presentation_fastaReleaseFactory;
import com.galmevio.shifu.di.module.PosterApiModule;
import com.galmevio.shifu.di.module.PosterApiModule_ProvidePosterApiFactory;
import com.galmevio.shifu.di.module.ProductListSingletonModule;
import com.galmevio.shifu.di.module.ProductListSingletonModule_ProvideProductListSingletonFactory;
import com.galmevio.shifu.di.module.ProductModifierPresenterModule;
import com.galmevio.shifu.di.module.ProductModifierPresenterModule_ProvideProductModifierPresenterFactory;
import com.galmevio.shifu.di.module.PromotionsApiModule;
import com.galmevio.shifu.di.module.PromotionsApiModule_ProvidePromotionsApiFactory;
import com.galmevio.shifu.di.module.ReviewApiModule;
import com.galmevio.shifu.di.module.ReviewApiModule_ProvideReviewApiFactory;
import com.galmevio.shifu.di.module.ReviewsPresenterModule;
import com.galmevio.shifu.di.module.ReviewsPresenterModule_ProvideReviewsPresenterFactory;
import com.galmevio.shifu.domain.interactor.BasketUseCase;
import com.galmevio.shifu.domain.interactor.BasketUseCase_MembersInjector;
import com.galmevio.shifu.notification.pushToTopic.MyFirebaseInstanceIDService;
import com.galmevio.shifu.notification.pushToTopic.MyFirebaseInstanceIDService_MembersInjector;
import com.galmevio.shifu.presenter.base.INotificationListPresenter;
import com.galmevio.shifu.presenter.impl.AboutUsFragmentPresenter;
import com.galmevio.shifu.presenter.impl.AboutUsFragmentPresenter_MembersInjector;
import com.galmevio.shifu.presenter.impl.AddReviewPresenter;
import com.galmevio.shifu.presenter.impl.AddReviewPresenter_MembersInjector;
import com.galmevio.shifu.presenter.impl.AdditionalSalesPresenter;
import com.galmevio.shifu.presenter.impl.AwardsPresenter;
import com.galmevio.shifu.presenter.impl.AwardsPresenter_MembersInjector;
import com.galmevio.shifu.presenter.impl.BonusLevelPresenter;
import com.galmevio.shifu.presenter.impl.BonusLevelPresenter_MembersInjector;
import com.galmevio.shifu.presenter.impl.BonusLevelsPresenter;
import com.galmevio.shifu.presenter.impl.BonusLevelsPresenter_MembersInjector;
import com.galmevio.shifu.presenter.impl.EnterConfirmationCodePresenter;
import com.galmevio.shifu.presenter.impl.EnterConfirmationCodePresenter_MembersInjector;
import com.galmevio.shifu.presenter.impl.MapDeliveryPresenter;
import com.galmevio.shifu.presenter.impl.MyOrdersPresenter;
import com.galmevio.shifu.presenter.impl.MyOrdersPresenter_MembersInjector;
import com.galmevio.shifu.presenter.impl.OrderAcceptedPresenter;
import com.galmevio.shifu.presenter.impl.OrderingActivityPresenter;
import com.galmevio.shifu.presenter.impl.OrderingActivityPresenter_MembersInjector;
import com.galmevio.shifu.presenter.impl.OrdersBasketPresenter;
import com.galmevio.shifu.presenter.impl.OrdersBasketPresenter_MembersInjector;
import com.galmevio.shifu.presenter.impl.ProductDetailsPresenter;
import com.galmevio.shifu.presenter.impl.ProductListPresenter;
import com.galmevio.shifu.presenter.impl.ProductListPresenter_MembersInjector;
import com.galmevio.shifu.presenter.impl.ProductModifierPresenter;
import com.galmevio.shifu.presenter.impl.ProductModifierPresenter_MembersInjector;
import com.galmevio.shifu.presenter.impl.PromotionsPresenter;
import com.galmevio.shifu.presenter.impl.PromotionsPresenter_MembersInjector;
import com.galmevio.shifu.presenter.impl.RegistrationFragmentPresenter;
import com.galmevio.shifu.presenter.impl.RegistrationFragmentPresenter_MembersInjector;
import com.galmevio.shifu.presenter.impl.ReviewsPresenter;
import com.galmevio.shifu.presenter.impl.ReviewsPresenter_MembersInjector;
import com.galmevio.shifu.presenter.impl.SavedAddressPresenter;
import com.galmevio.shifu.presenter.impl.SavedAddressPresenter_MembersInjector;
import com.galmevio.shifu.presenter.impl.SendConfirmationCodePresenter;
import com.galmevio.shifu.presenter.impl.SendConfirmationCodePresenter_MembersInjector;
import com.galmevio.shifu.presenter.impl.SettingsFragmentPresenter;
import com.galmevio.shifu.presenter.impl.SettingsFragmentPresenter_MembersInjector;
import com.galmevio.shifu.presenter.impl.SousSalesPresenter;
import com.galmevio.shifu.presenter.impl.SplashLoadingPresenter;
import com.galmevio.shifu.presenter.impl.SplashLoadingPresenter_MembersInjector;
import com.galmevio.shifu.presenter.impl.UserProfilePresenter;
import com.galmevio.shifu.presenter.impl.UserProfilePresenter_MembersInjector;
import com.galmevio.shifu.presenter.impl.WishListPresenter;
import com.galmevio.shifu.view.activity.base.LocaleActivity;
import com.galmevio.shifu.view.activity.impl.AboutUsActivity;
import com.galmevio.shifu.view.activity.impl.AboutUsActivity_MembersInjector;
import com.galmevio.shifu.view.activity.impl.EstimateActivity;
import com.galmevio.shifu.view.activity.impl.EstimateActivity_MembersInjector;
import com.galmevio.shifu.view.activity.impl.MainActivity;
import com.galmevio.shifu.view.activity.impl.MainActivity_MembersInjector;
import com.galmevio.shifu.view.activity.impl.NotificationListActivity;
import com.galmevio.shifu.view.activity.impl.NotificationListActivity_MembersInjector;
import com.galmevio.shifu.view.activity.impl.OnBoardingActivity;
import com.galmevio.shifu.view.activity.impl.OnBoardingActivity_MembersInjector;
import com.galmevio.shifu.view.activity.impl.OrderingActivity;
import com.galmevio.shifu.view.activity.impl.OrderingActivity_MembersInjector;
import com.galmevio.shifu.view.activity.impl.ProductDetailsActivity;
import com.galmevio.shifu.view.activity.impl.ProductDetailsActivity_MembersInjector;
import com.galmevio.shifu.view.activity.impl.SavedAddressActivity;
import com.galmevio.shifu.view.activity.impl.SavedAddressActivity_MembersInjector;
import com.galmevio.shifu.view.activity.impl.UserProfileActivity;
import com.galmevio.shifu.view.activity.impl.WishListActivity;
import com.galmevio.shifu.view.activity.impl.WishListActivity_MembersInjector;
import com.galmevio.shifu.view.adapter.adapters.WishListAdapter;
import com.galmevio.shifu.view.adapter.adapters.WishListAdapter_MembersInjector;
import com.galmevio.shifu.view.adapter.viewHolder.AwardViewHolder;
import com.galmevio.shifu.view.adapter.viewHolder.AwardViewHolder_MembersInjector;
import com.galmevio.shifu.view.adapter.viewHolder.BasketProductHolder;
import com.galmevio.shifu.view.adapter.viewHolder.BasketProductHolder_MembersInjector;
import com.galmevio.shifu.view.adapter.viewHolder.CategoriesHolder;
import com.galmevio.shifu.view.adapter.viewHolder.CategoriesHolder_MembersInjector;
import com.galmevio.shifu.view.adapter.viewHolder.ProductListViewHolder;
import com.galmevio.shifu.view.adapter.viewHolder.ProductListViewHolderTimer;
import com.galmevio.shifu.view.adapter.viewHolder.ProductListViewHolderTimer_MembersInjector;
import com.galmevio.shifu.view.adapter.viewHolder.ProductListViewHolder_MembersInjector;
import com.galmevio.shifu.view.adapter.viewHolder.PromotionsHolder;
import com.galmevio.shifu.view.adapter.viewHolder.WishListHolder;
import com.galmevio.shifu.view.adapter.viewHolder.WishListHolder_MembersInjector;
import com.galmevio.shifu.view.customView.FlexibleToolbar;
import com.galmevio.shifu.view.customView.FlexibleToolbar_MembersInjector;
import com.galmevio.shifu.view.dialog.GiftDialog;
import com.galmevio.shifu.view.dialog.GiftDialog_MembersInjector;
import com.galmevio.shifu.view.fragment.impl.AddReviewFragment;
import com.galmevio.shifu.view.fragment.impl.AddReviewFragment_MembersInjector;
import com.galmevio.shifu.view.fragment.impl.AdditionalSalesFragment;
import com.galmevio.shifu.view.fragment.impl.AdditionalSalesFragment_MembersInjector;
import com.galmevio.shifu.view.fragment.impl.AwardsFragment;
import com.galmevio.shifu.view.fragment.impl.AwardsFragment_MembersInjector;
import com.galmevio.shifu.view.fragment.impl.BasketProductsRecyclerFragment;
import com.galmevio.shifu.view.fragment.impl.BasketProductsRecyclerFragment_MembersInjector;
import com.galmevio.shifu.view.fragment.impl.BonusLevelFragment;
import com.galmevio.shifu.view.fragment.impl.BonusLevelFragment_MembersInjector;
import com.galmevio.shifu.view.fragment.impl.BonusLevelsFragment2;
import com.galmevio.shifu.view.fragment.impl.BonusLevelsFragment2_MembersInjector;
import com.galmevio.shifu.view.fragment.impl.EnterConfirmationCodeFragment;
import com.galmevio.shifu.view.fragment.impl.EnterConfirmationCodeFragment_MembersInjector;
import com.galmevio.shifu.view.fragment.impl.MainDrawerFragment;
import com.galmevio.shifu.view.fragment.impl.MainDrawerFragment_MembersInjector;
import com.galmevio.shifu.view.fragment.impl.MapDeliveryFragment;
import com.galmevio.shifu.view.fragment.impl.MapDeliveryFragment_MembersInjector;
import com.galmevio.shifu.view.fragment.impl.MyOrdersFragment;
import com.galmevio.shifu.view.fragment.impl.MyOrdersFragment_MembersInjector;
import com.galmevio.shifu.view.fragment.impl.OrderAcceptedFragment;
import com.galmevio.shifu.view.fragment.impl.OrderAcceptedFragment_MembersInjector;
import com.galmevio.shifu.view.fragment.impl.OrdersBasketFragment;
import com.galmevio.shifu.view.fragment.impl.OrdersBasketFragment_MembersInjector;
import com.galmevio.shifu.view.fragment.impl.ProductModifierFragment;
import com.galmevio.shifu.view.fragment.impl.ProductModifierFragment_MembersInjector;
import com.galmevio.shifu.view.fragment.impl.PromotionsFragment;
import com.galmevio.shifu.view.fragment.impl.PromotionsFragment_MembersInjector;
import com.galmevio.shifu.view.fragment.impl.RegistrationFragment;
import com.galmevio.shifu.view.fragment.impl.RegistrationFragment_MembersInjector;
import com.galmevio.shifu.view.fragment.impl.ReviewsFragment;
import com.galmevio.shifu.view.fragment.impl.ReviewsFragment_MembersInjector;
import com.galmevio.shifu.view.fragment.impl.SendConfirmationCodeFragment;
import com.galmevio.shifu.view.fragment.impl.SendConfirmationCodeFragment_MembersInjector;
import com.galmevio.shifu.view.fragment.impl.SettingsFragment;
import com.galmevio.shifu.view.fragment.impl.SettingsFragment_MembersInjector;
import com.galmevio.shifu.view.fragment.impl.SplashLoading;
import com.galmevio.shifu.view.fragment.impl.SplashLoading_MembersInjector;
import com.galmevio.shifu.view.fragment.impl.UserProfileFragment;
import com.galmevio.shifu.view.fragment.impl.UserProfileFragment_MembersInjector;
import com.galmevio.shifu.view.fragment.impl.factory.SousSalesFragment;
import com.galmevio.shifu.view.fragment.impl.factory.SousSalesFragment_MembersInjector;
import com.galmevio.shifu.view.utils.TextHelper;
import com.galmevio.shifu.view.utils.TextHelper_MembersInjector;
import com.galmevio.shifu.view.utils.constants.Constants;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Unchecked and raw generic warnings are suppressed for the whole class. The root owns only the
 * Context provider, and inner components reach it through their enclosing instance.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerAppComponent implements AppComponent {
  // Wrapped in DoubleCheck by initialize, so the AppModule factory runs at most once per root
  // component. Every later get(), from this class or from any inner component made by it, returns
  // that same Context. The field is null until the constructor has run initialize.
  private Provider <Context> providerContext;

  // Reached only through Builder.build(), which has already checked that appModule is set, so
  // initialize receives a builder whose module is present.
  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  // Each call returns a new, empty Builder. A builder can be built more than once, and every build
  // yields an independent root with its own Context provider.
  public static Builder builder() {
    return new Builder();
  }

  // DoubleCheck creates the value on the first get() under a lock and caches it for all later
  // calls. Without the wrapper, every get() would ask AppModule again. The module is read from the
  // builder only here, so setting another module on the builder afterwards does not change this
  // component.
  private void initialize(final Builder builder) {
    this.providerContext = DoubleCheck.provider(AppModule_ProvideContextFactory.create(builder.appModule));
  }

  // Does nothing: no field of App is set by this component. It only fulfils the AppComponent
  // contract.
  @Override
  public void injectApp(App app) {
  }

  // A null module is rejected with a NullPointerException before anything is built. Every call
  // creates a separate inner component with its own cached providers. Two calls therefore give two
  // independent sets of presenters, repositories and preferences managers that share only the root
  // Context.
  @Override
  public MainComponent initMainComponent(MainModule mainModule) {
    Preconditions.checkNotNull(mainModule);
    return new MainComponentImpl(mainModule);
  }

  // Owns all screen-level objects for one MainModule. As a non-static inner class it reads
  // providerContext of the enclosing root, so every inner component made from one root sees the
  // same Context. Values live for one of two spans: those behind the provider fields last as long
  // as this object, and those from direct module calls are fetched again at each injection site.
  private final class MainComponentImpl implements MainComponent {
    /**
     * The argument-free modules are created eagerly, one instance each per inner component. Their
     * provide methods are called directly wherever a value is needed, not through a cached
     * provider. This class therefore adds no caching for what they return; any reuse has to come
     * from the module methods themselves.
     */
    private final GoogleAnalyticsModule googleAnalyticsModule = new GoogleAnalyticsModule();

    private final FacebookAppEventsLoggerModule facebookAppEventsLoggerModule = new FacebookAppEventsLoggerModule();

    /**
     * Its provide method runs again at every site that takes the product list: the drawer,
     * settings, the ordering and promotions presenters, the basket, the basket holder and the
     * splash presenter. Those sites hold one common list only if that method returns the same
     * object each time.
     */
    private final ProductListSingletonModule productListSingletonModule = new ProductListSingletonModule();

    /**
     * Supplies the Poster API to many presenters and to PosterDataRepository. Each of those
     * injections calls providePosterApi afresh.
     */
    private final PosterApiModule posterApiModule = new PosterApiModule();

    /**
     * The data repository set into several presenters comes from a new provideDataRepository call
     * at each injection site.
     */
    private final DataRepositoryModule dataRepositoryModule = new DataRepositoryModule();

    private final PromotionsApiModule promotionsApiModule = new PromotionsApiModule();

    /**
     * The event manager given to presenters, view holders and the gift dialog comes from a fresh
     * provideEventManager call each time. Any sharing between those receivers is decided inside
     * the module.
     */
    private final EventManagerModule eventManagerModule = new EventManagerModule();

    private final CategoriesHelperModule categoriesHelperModule = new CategoriesHelperModule();

    /**
     * Supplies the messaging object to the confirmation-code and registration presenters, one call
     * per injection.
     */
    private final FirebaseMessagingModule firebaseMessagingModule = new FirebaseMessagingModule();

    /**
     * Both ReviewsPresenter and SplashLoadingPresenter get a review API from this module's method.
     * They get the same object only if that method returns one.
     */
    private final ReviewApiModule reviewApiModule = new ReviewApiModule();

    private final AwardsApiModule awardsApiModule = new AwardsApiModule();

    /**
     * Used only by injectIikoDataRepository.
     */
    private final IikoApiModule iikoApiModule = new IikoApiModule();

    /**
     * Used only by injectIikoDataRepository to supply its Firebase data API.
     */
    private final FirebaseDataApiModule firebaseDataApiModule = new FirebaseDataApiModule();

    /**
     * The presenter it returns goes to ProductModifierFragment. That presenter's own fields are
     * set only when inject(ProductModifierPresenter) is called on it.
     */
    private final ProductModifierPresenterModule productModifierPresenterModule = new ProductModifierPresenterModule();

    /**
     * Its factory method, provideDataRepository, supplies the database reference for the
     * Firebase-backed API classes, MainActivity, EstimateActivity, DatabaseDelivery and
     * FirebasePanda. The method is called once per injection.
     */
    private final DatabaseReferenceModule databaseReferenceModule = new DatabaseReferenceModule();

    /**
     * Supplies the admin API to FirebaseDataRepository and to FrontPadDataRepository.
     */
    private final FirebaseAdminApiModule firebaseAdminApiModule = new FirebaseAdminApiModule();

    /**
     * Supplies the API that FastOperatorRepository receives. That API's constants are set only
     * through inject(FastOperatorApi).
     */
    private final FastOperatorApiModule fastOperatorApiModule = new FastOperatorApiModule();

    /**
     * BonusLevelFragment's presenter comes from this module on each injection.
     */
    private final BonusLevelPresenterModule bonusLevelPresenterModule = new BonusLevelPresenterModule();

    private final BonusLevelsPresenterModule bonusLevelsPresenterModule = new BonusLevelsPresenterModule();

    private final ReviewsPresenterModule reviewsPresenterModule = new ReviewsPresenterModule();

    /**
     * AddReviewFragment's presenter is taken from this module at each injection, not from a cached
     * provider.
     */
    private final AddReviewModule addReviewModule = new AddReviewModule();

    private final AwardsPresenterModule awardsPresenterModule = new AwardsPresenterModule();

    /**
     * AboutUsActivity gets its presenter from this module each time it is injected.
     */
    private final AboutUsFragmentPresenterModule aboutUsFragmentPresenterModule = new AboutUsFragmentPresenterModule();

    /**
     * Every provider field from here down is assigned once in initialize and wrapped in
     * DoubleCheck. The object it yields is built on first use and then reused by all inject
     * methods of this inner component. The fields are null until the constructor has called
     * initialize.
     */
    private Provider <IPreferencesManager> providePreferencesManager$presentation_fastaReleaseProvider;

    /**
     * Given to many views, presenters and repositories. All of them receive this single Constants
     * instance for as long as the inner component lives.
     */
    private Provider <Constants> provideConstants$presentation_fastaReleaseProvider;

    /**
     * Yields the one UserProfilePresenter that UserProfileFragment receives.
     */
    private Provider <UserProfilePresenter> userProfilePresenter$presentation_fastaReleaseProvider;

    /**
     * The same OrdersBasketPresenter is set into both OrdersBasketFragment and
     * BasketProductsRecyclerFragment, so the two fragments work through one presenter.
     */
    private Provider <OrdersBasketPresenter> ordersBasketPresenter$presentation_fastaReleaseProvider;

    /**
     * Yields the presenter that MainDrawerFragment receives.
     */
    private Provider <ProductListPresenter> productListPresenter$presentation_fastaReleaseProvider;

    /**
     * One BasketUseCase per inner component is shared by MainDrawerFragment, GiftDialog and
     * ProductModifierPresenter.
     */
    private Provider <BasketUseCase> getBasketUseCase$presentation_fastaReleaseProvider;

    /**
     * The same Firebase Analytics object reaches the drawer, the splash screen, the ordering
     * presenter and BasketUseCase when it is injected.
     */
    private Provider <FirebaseAnalytics> provideFirebaseAnalytics$presentation_fastaReleaseProvider;

    private Provider <MyOrdersPresenter> myOrdersPresenter$presentation_fastaReleaseProvider;

    private Provider <SettingsFragmentPresenter> settingsFragmentPresenter$presentation_fastaReleaseProvider;

    private Provider <SendConfirmationCodePresenter> sendConfirmationCodePresenter$presentation_fastaReleaseProvider;

    private Provider <RegistrationFragmentPresenter> registrationFragmentPresenter$presentation_fastaReleaseProvider;

    private Provider <MapDeliveryPresenter> mapDeliveryPresenter$presentation_fastaReleaseProvider;

    private Provider <SplashLoadingPresenter> splashLoadingPresenter$presentation_fastaReleaseProvider;

    private Provider <OrderAcceptedPresenter> orderAcceptedPresenter$presentation_fastaReleaseProvider;

    private Provider <PromotionsPresenter> promotionsPresenter$presentation_fastaReleaseProvider;

    private Provider <AdditionalSalesPresenter> additionalSalesPresenter$presentation_fastaReleaseProvider;

    /**
     * Yields the EnterConfirmationCodePresenter that EnterConfirmationCodeFragment receives.
     */
    private Provider <EnterConfirmationCodePresenter> enterConfirmationCodeFragment$presentation_fastaReleaseProvider;

    private Provider <ProductDetailsPresenter> productDetailsPresenter$presentation_fastaReleaseProvider;

    /**
     * Yields the OrderingActivityPresenter that OrderingActivity receives.
     */
    private Provider <OrderingActivityPresenter> orderingFragmentPresenter$presentation_fastaReleaseProvider;

    private Provider <WishListPresenter> wishListPresenter$presentation_fastaReleaseProvider;

    /**
     * The single database helper of this inner component. Both the notification repository and the
     * wish list database are built from this provider, so both work on the same DBHelper.
     */
    private Provider <DBHelper> dbHelper$presentation_fastaReleaseProvider;

    /**
     * Its one repository instance is passed into the notification list presenter provider and is
     * also injected into MyFirebaseInstanceIDService.
     */
    private Provider <INotificationRepository> provideNotificationRepository$presentation_fastaReleaseProvider;

    /**
     * Built from the notification repository provider. NotificationListActivity receives it.
     */
    private Provider <INotificationListPresenter> provideNotificationListPresenter$presentation_fastaReleaseProvider;

    /**
     * The same API object is injected into both UserDataRepository and IikoDataRepository.
     */
    private Provider <IPlaziusAPI> providePlaziusAPI$presentation_fastaReleaseProvider;

    /**
     * Built from the shared DBHelper provider. Only WishListAdapter receives it.
     */
    private Provider <WishListDataBase> wishListDataBase$presentation_fastaReleaseProvider;

    /**
     * In this class it is read only by injectOrderingActivityPresenter.
     */
    private Provider <IUserDataRepository> provideUserDataRepository$presentation_fastaReleaseProvider;

    private Provider <SavedAddressPresenter> savedAddressPresenter$presentation_fastaReleaseProvider;

    /**
     * Yields the presenter that SousSalesFragment receives.
     */
    private Provider <SousSalesPresenter> sousSalesPresenter$presentation_fastaReleaseProvider;

    /**
     * mainModule is not kept in a field. It reaches the rest of the class only through the
     * factories created in initialize.
     */
    private MainComponentImpl(MainModule mainModule) {
      initialize(mainModule);
    }

    /**
     * Nothing is cached here. Each call runs the module method again with the shared Context, so
     * every injection site gets whatever provideGoogleAnalytics returns for that call.
     */
    private GoogleAnalytics getGoogleAnalytics() {
      return GoogleAnalyticsModule_ProvideGoogleAnalyticsFactory.provideGoogleAnalytics(googleAnalyticsModule, providerContext.get());
    }

    /**
     * Like getGoogleAnalytics, this runs the module method on every call. The only cached input is
     * the Context.
     */
    private AppEventsLogger getAppEventsLogger() {
      return FacebookAppEventsLoggerModule_ProvideEventManagerFactory.provideEventManager(facebookAppEventsLoggerModule, providerContext.get());
    }

    /**
     * Order matters where one provider is built from another, because each factory receives the
     * field's current value. dbHelper must be assigned before the notification repository and wish
     * list database lines, and the notification repository before the notification list presenter.
     * Moving them earlier would hand null to those factories. The remaining lines depend only on
     * mainModule and providerContext and can be reordered freely.
     */
    private void initialize(final MainModule mainModule) {
      this.providePreferencesManager$presentation_fastaReleaseProvider = DoubleCheck.provider(MainModule_ProvidePreferencesManager$presentation_fastaReleaseFactory.create(mainModule));
      this.provideConstants$presentation_fastaReleaseProvider = DoubleCheck.provider(MainModule_ProvideConstants$presentation_fastaReleaseFactory.create(mainModule));
      // Factories that take providerContext receive the provider itself, not a Context value. This
      // line therefore does not force the Context to be created.
      this.userProfilePresenter$presentation_fastaReleaseProvider = DoubleCheck.provider(MainModule_UserProfilePresenter$presentation_fastaReleaseFactory.create(mainModule, providerContext));
      this.ordersBasketPresenter$presentation_fastaReleaseProvider = DoubleCheck.provider(MainModule_OrdersBasketPresenter$presentation_fastaReleaseFactory.create(mainModule, providerContext));
      this.productListPresenter$presentation_fastaReleaseProvider = DoubleCheck.provider(MainModule_ProductListPresenter$presentation_fastaReleaseFactory.create(mainModule, providerContext));
      this.getBasketUseCase$presentation_fastaReleaseProvider = DoubleCheck.provider(MainModule_GetBasketUseCase$presentation_fastaReleaseFactory.create(mainModule, providerContext));
      this.provideFirebaseAnalytics$presentation_fastaReleaseProvider = DoubleCheck.provider(MainModule_ProvideFirebaseAnalytics$presentation_fastaReleaseFactory.create(mainModule, providerContext));
      this.myOrdersPresenter$presentation_fastaReleaseProvider = DoubleCheck.provider(MainModule_MyOrdersPresenter$presentation_fastaReleaseFactory.create(mainModule, providerContext));
      // These presenter factories are given only the module, with no Context provider.
      this.settingsFragmentPresenter$presentation_fastaReleaseProvider = DoubleCheck.provider(MainModule_SettingsFragmentPresenter$presentation_fastaReleaseFactory.create(mainModule));
      this.sendConfirmationCodePresenter$presentation_fastaReleaseProvider = DoubleCheck.provider(MainModule_SendConfirmationCodePresenter$presentation_fastaReleaseFactory.create(mainModule));
      this.registrationFragmentPresenter$presentation_fastaReleaseProvider = DoubleCheck.provider(MainModule_RegistrationFragmentPresenter$presentation_fastaReleaseFactory.create(mainModule));
      this.mapDeliveryPresenter$presentation_fastaReleaseProvider = DoubleCheck.provider(MainModule_MapDeliveryPresenter$presentation_fastaReleaseFactory.create(mainModule));
      this.splashLoadingPresenter$presentation_fastaReleaseProvider = DoubleCheck.provider(MainModule_SplashLoadingPresenter$presentation_fastaReleaseFactory.create(mainModule, providerContext));
      this.orderAcceptedPresenter$presentation_fastaReleaseProvider = DoubleCheck.provider(MainModule_OrderAcceptedPresenter$presentation_fastaReleaseFactory.create(mainModule, providerContext));
      this.promotionsPresenter$presentation_fastaReleaseProvider = DoubleCheck.provider(MainModule_PromotionsPresenter$presentation_fastaReleaseFactory.create(mainModule, providerContext));
      this.additionalSalesPresenter$presentation_fastaReleaseProvider = DoubleCheck.provider(MainModule_AdditionalSalesPresenter$presentation_fastaReleaseFactory.create(mainModule, providerContext));
      this.enterConfirmationCodeFragment$presentation_fastaReleaseProvider = DoubleCheck.provider(MainModule_EnterConfirmationCodeFragment$presentation_fastaReleaseFactory.create(mainModule));
      this.productDetailsPresenter$presentation_fastaReleaseProvider = DoubleCheck.provider(MainModule_ProductDetailsPresenter$presentation_fastaReleaseFactory.create(mainModule, providerContext));
      this.orderingFragmentPresenter$presentation_fastaReleaseProvider = DoubleCheck.provider(MainModule_OrderingFragmentPresenter$presentation_fastaReleaseFactory.create(mainModule, providerContext));
      this.wishListPresenter$presentation_fastaReleaseProvider = DoubleCheck.provider(MainModule_WishListPresenter$presentation_fastaReleaseFactory.create(mainModule, providerContext));
      this.dbHelper$presentation_fastaReleaseProvider = DoubleCheck.provider(MainModule_DbHelper$presentation_fastaReleaseFactory.create(mainModule, providerContext));
      // A chained provider built from the helper provider assigned just above. Once built, the
      // repository is reused here and by MyFirebaseInstanceIDService.
      this.provideNotificationRepository$presentation_fastaReleaseProvider = DoubleCheck.provider(MainModule_ProvideNotificationRepository$presentation_fastaReleaseFactory.create(mainModule, dbHelper$presentation_fastaReleaseProvider));
      // Chains on the repository provider, so the presenter and the service end up tied to one
      // cached repository.
      this.provideNotificationListPresenter$presentation_fastaReleaseProvider = DoubleCheck.provider(MainModule_ProvideNotificationListPresenter$presentation_fastaReleaseFactory.create(mainModule, provideNotificationRepository$presentation_fastaReleaseProvider));
      // This factory takes only the module.
      this.provideUserDataRepository$presentation_fastaReleaseProvider = DoubleCheck.provider(MainModule_ProvideUserDataRepository$presentation_fastaReleaseFactory.create(mainModule));
      // Built on the same helper provider as the notification repository, so both objects use one
      // DBHelper.
      this.wishListDataBase$presentation_fastaReleaseProvider = DoubleCheck.provider(MainModule_WishListDataBase$presentation_fastaReleaseFactory.create(mainModule, dbHelper$presentation_fastaReleaseProvider));
      // Cached once, then set into both UserDataRepository and IikoDataRepository.
      this.providePlaziusAPI$presentation_fastaReleaseProvider = DoubleCheck.provider(MainModule_ProvidePlaziusAPI$presentation_fastaReleaseFactory.create(mainModule));
      this.savedAddressPresenter$presentation_fastaReleaseProvider = DoubleCheck.provider(MainModule_SavedAddressPresenter$presentation_fastaReleaseFactory.create(mainModule, providerContext));
      this.sousSalesPresenter$presentation_fastaReleaseProvider = DoubleCheck.provider(MainModule_SousSalesPresenter$presentation_fastaReleaseFactory.create(mainModule, providerContext));
    }

    /**
     * Every inner component made from the same root returns the same Context here.
     */
    @Override
    public Context getContext() {
      return providerContext.get();
    }

    /**
     * Returns the same preferences manager that this inner component injects into fragments,
     * presenters and repositories. If no injection has needed it yet, it is created on this call.
     */
    @Override
    public IPreferencesManager getPreferencesManager() {
      return providePreferencesManager$presentation_fastaReleaseProvider.get();
    }

    /**
     * Each public inject override hands off to a private helper that writes fields through the
     * matching MembersInjector. Overrides whose type receives nothing from this component have
     * empty bodies.
     */
    @Override
    public void inject(OrderingActivity orderingActivity) {
      injectOrderingActivity(orderingActivity);
    }

    @Override
    public void inject(ProductDetailsActivity productDetailsActivity) {
      injectProductDetailsActivity(productDetailsActivity);
    }

    @Override
    public void inject(AboutUsActivity aboutUsActivity) {
      injectAboutUsActivity(aboutUsActivity);
    }

    /**
     * Sets nothing on LocaleActivity, so calling it has no effect.
     */
    @Override
    public void inject(LocaleActivity localeActivity) {
    }

    @Override
    public void inject(NotificationListActivity notificationListActivity) {
      injectNotificationListActivity(notificationListActivity);
    }

    @Override
    public void inject(WishListActivity wishListActivity) {
      injectWishListActivity(wishListActivity);
    }

    @Override
    public void inject(SavedAddressActivity savedAddressActivity) {
      injectSavedAddressActivity(savedAddressActivity);
    }

    /**
     * Fills a presenter that the caller already holds. AboutUsActivity gets its presenter from a
     * module, and this is the way that object receives its Context, constants and analytics.
     */
    @Override
    public void inject(AboutUsFragmentPresenter aboutUsFragmentPresenter) {
      injectAboutUsFragmentPresenter(aboutUsFragmentPresenter);
    }

    @Override
    public void inject(SavedAddressPresenter savedAddressPresenter) {
      injectSavedAddressPresenter(savedAddressPresenter);
    }

    @Override
    public void inject(OrdersBasketPresenter ordersBasketPresenter) {
      injectOrdersBasketPresenter(ordersBasketPresenter);
    }

    /**
     * No-op: PromotionsHolder receives nothing from this component.
     */
    @Override
    public void inject(PromotionsHolder promotionsHolder) {
    }

    @Override
    public void inject(AwardViewHolder awardViewHolder) {
      injectAwardViewHolder(awardViewHolder);
    }

    @Override
    public void inject(AwardsPresenter awardsPresenter) {
      injectAwardsPresenter(awardsPresenter);
    }

    @Override
    public void inject(AwardsFragment awardsFragment) {
      injectAwardsFragment(awardsFragment);
    }

    @Override
    public void inject(AwardsApi awardsApi) {
      injectAwardsApi(awardsApi);
    }

    @Override
    public void inject(PromotionsApi promotionsApi) {
      injectPromotionsApi(promotionsApi);
    }

    /**
     * No-op: EstimateDatabase receives nothing here, while EstimateActivity is filled by its own
     * override.
     */
    @Override
    public void inject(EstimateDatabase estimateDatabase) {
    }

    @Override
    public void inject(EstimateActivity estimateActivity) {
      injectEstimateActivity(estimateActivity);
    }

    @Override
    public void inject(ProductListViewHolderTimer productListViewHolderTimer) {
      injectProductListViewHolderTimer(productListViewHolderTimer);
    }

    @Override
    public void inject(AddReviewPresenter addReviewPresenter) {
      injectAddReviewPresenter(addReviewPresenter);
    }

    @Override
    public void inject(AddReviewFragment addReviewFragment) {
      injectAddReviewFragment(addReviewFragment);
    }

    @Override
    public void inject(ReviewsPresenter reviewsPresenter) {
      injectReviewsPresenter(reviewsPresenter);
    }

    @Override
    public void inject(ReviewsFragment reviewsFragment) {
      injectReviewsFragment(reviewsFragment);
    }

    @Override
    public void inject(ReviewApi reviewApi) {
      injectReviewApi(reviewApi);
    }

    @Override
    public void inject(MainActivity mainActivity) {
      injectMainActivity(mainActivity);
    }

    @Override
    public void inject(DatabaseDelivery databaseDelivery) {
      injectDatabaseDelivery(databaseDelivery);
    }

    /**
     * No-op for UserProfileActivity. UserProfilePresenter is delivered to UserProfileFragment
     * instead.
     */
    @Override
    public void inject(UserProfileActivity userProfileActivity) {
    }

    @Override
    public void inject(GiftDialog giftDialog) {
      injectGiftDialog(giftDialog);
    }

    @Override
    public void inject(FirebaseSettings firebaseSettings) {
      injectFirebaseSettings(firebaseSettings);
    }

    @Override
    public void inject(FirebasePanda firebasePanda) {
      injectFirebasePanda(firebasePanda);
    }

    @Override
    public void inject(FirebaseDataApi fbApi) {
      injectFirebaseDataApi(fbApi);
    }

    @Override
    public void inject(BonusLevelsFragment2 bonusLevelsFragment) {
      injectBonusLevelsFragment2(bonusLevelsFragment);
    }

    @Override
    public void inject(BonusLevelsPresenter bonusLevelsPresenter) {
      injectBonusLevelsPresenter(bonusLevelsPresenter);
    }

    @Override
    public void inject(BonusLevelPresenter bonusLevelPresenter) {
      injectBonusLevelPresenter(bonusLevelPresenter);
    }

    @Override
    public void inject(BonusLevelFragment bonusLevelFragment) {
      injectBonusLevelFragment(bonusLevelFragment);
    }

    /**
     * Hands off to a helper that gives the repository the same three members
     * FirebaseDataRepository gets.
     */
    @Override
    public void inject(FrontPadDataRepository frontPadDataRepository) {
      injectFrontPadDataRepository(frontPadDataRepository);
    }

    @Override
    public void inject(FastOperatorApi fastOperatorApi) {
      injectFastOperatorApi(fastOperatorApi);
    }

    @Override
    public void inject(FastOperatorRepository fastOperatorRepository) {
      injectFastOperatorRepository(fastOperatorRepository);
    }

    @Override
    public void inject(OnBoardingActivity onBoardingActivity) {
      injectOnBoardingActivity(onBoardingActivity);
    }

    @Override
    public void inject(Basket basket) {
      injectBasket(basket);
    }

    @Override
    public void inject(BasketProductHolder basketProductHolder) {
      injectBasketProductHolder(basketProductHolder);
    }

    @Override
    public void inject(PromotionsPresenter promotionsPresenter) {
      injectPromotionsPresenter(promotionsPresenter);
    }

    @Override
    public void inject(BasketProductsRecyclerFragment basketProductsRecyclerFragment) {
      injectBasketProductsRecyclerFragment(basketProductsRecyclerFragment);
    }

    @Override
    public void inject(TextHelper textHelper) {
      injectTextHelper(textHelper);
    }

    @Override
    public void inject(FirebaseAdminApi firebaseAdminApi) {
      injectFirebaseAdminApi(firebaseAdminApi);
    }

    /**
     * Fills the repository with constants, preferences and the admin API.
     */
    @Override
    public void inject(FirebaseDataRepository data) {
      injectFirebaseDataRepository(data);
    }

    @Override
    public void inject(FlexibleToolbar flexibleToolbar) {
      injectFlexibleToolbar(flexibleToolbar);
    }

    @Override
    public void inject(WishListHolder wishListHolder) {
      injectWishListHolder(wishListHolder);
    }

    @Override
    public void inject(ProductListViewHolder holder) {
      injectProductListViewHolder(holder);
    }

    @Override
    public void inject(PosterDataRepository repository) {
      injectPosterDataRepository(repository);
    }

    @Override
    public void inject(ProductModifierFragment productModifierFragment) {
      injectProductModifierFragment(productModifierFragment);
    }

    @Override
    public void inject(ProductModifierPresenter productModifierPresenter) {
      injectProductModifierPresenter(productModifierPresenter);
    }

    @Override
    public void inject(IikoDataRepository repository) {
      injectIikoDataRepository(repository);
    }

    @Override
    public void inject(CategoriesHolder categoriesHolder) {
      injectCategoriesHolder(categoriesHolder);
    }

    @Override
    public void inject(OrdersBasketFragment ordersBasketFragment) {
      injectOrdersBasketFragment(ordersBasketFragment);
    }

    @Override
    public void inject(SousSalesFragment sousSalesFragment) {
      injectSousSalesFragment(sousSalesFragment);
    }

    @Override
    public void inject(EnterConfirmationCodePresenter presenter) {
      injectEnterConfirmationCodePresenter(presenter);
    }

    @Override
    public void inject(SplashLoadingPresenter presenter) {
      injectSplashLoadingPresenter(presenter);
    }

    @Override
    public void inject(UserProfilePresenter presenter) {
      injectUserProfilePresenter(presenter);
    }

    @Override
    public void inject(SettingsFragmentPresenter presenter) {
      injectSettingsFragmentPresenter(presenter);
    }

    @Override
    public void inject(SendConfirmationCodePresenter presenter) {
      injectSendConfirmationCodePresenter(presenter);
    }

    @Override
    public void inject(RegistrationFragmentPresenter presenter) {
      injectRegistrationFragmentPresenter(presenter);
    }

    @Override
    public void inject(ProductListPresenter presenter) {
      injectProductListPresenter(presenter);
    }

    @Override
    public void inject(MyOrdersPresenter presenter) {
      injectMyOrdersPresenter(presenter);
    }

    /**
     * Gives the service the notification repository that the notification list presenter also
     * uses.
     */
    @Override
    public void inject(MyFirebaseInstanceIDService service) {
      injectMyFirebaseInstanceIDService(service);
    }

    /**
     * Must be called on a BasketUseCase for its analytics fields to be set. The shared
     * BasketUseCase given to other objects is not passed through here by this class.
     */
    @Override
    public void inject(BasketUseCase basketUseCase) {
      injectBasketUseCase(basketUseCase);
    }

    @Override
    public void inject(PromotionsFragment promotionsFragment) {
      injectPromotionsFragment(promotionsFragment);
    }

    @Override
    public void inject(OrderingActivityPresenter presenter) {
      injectOrderingActivityPresenter(presenter);
    }

    @Override
    public void inject(UserDataRepository repository) {
      injectUserDataRepository(repository);
    }

    @Override
    public void inject(WishListAdapter adapter) {
      injectWishListAdapter(adapter);
    }

    @Override
    public void inject(EnterConfirmationCodeFragment fragment) {
      injectEnterConfirmationCodeFragment(fragment);
    }

    @Override
    public void inject(AdditionalSalesFragment additionalSalesFragment) {
      injectAdditionalSalesFragment(additionalSalesFragment);
    }

    @Override
    public void inject(OrderAcceptedFragment orderAcceptedFragment) {
      injectOrderAcceptedFragment(orderAcceptedFragment);
    }

    @Override
    public void inject(SplashLoading splashLoading) {
      injectSplashLoading(splashLoading);
    }

    @Override
    public void inject(MapDeliveryFragment mapDeliveryFragment) {
      injectMapDeliveryFragment(mapDeliveryFragment);
    }

    @Override
    public void inject(RegistrationFragment registrationFragment) {
      injectRegistrationFragment(registrationFragment);
    }

    @Override
    public void inject(SendConfirmationCodeFragment sendConfirmationCodeFragment) {
      injectSendConfirmationCodeFragment(sendConfirmationCodeFragment);
    }

    @Override
    public void inject(SettingsFragment settingsFragment) {
      injectSettingsFragment(settingsFragment);
    }

    @Override
    public void inject(MyOrdersFragment myOrdersFragment) {
      injectMyOrdersFragment(myOrdersFragment);
    }

    @Override
    public void inject(MainDrawerFragment mainDrawerFragment) {
      injectMainDrawerFragment(mainDrawerFragment);
    }

    @Override
    public void inject(UserProfileFragment userProfileFragment) {
      injectUserProfileFragment(userProfileFragment);
    }

    /**
     * Sets three fields in order, each from a cached provider, so every new fragment gets the same
     * preferences manager, constants and UserProfilePresenter. The return value exists only for
     * chaining, and the public inject ignores it. Same pattern for every helper below.
     */
    @CanIgnoreReturnValue
    private UserProfileFragment injectUserProfileFragment(UserProfileFragment instance) {
      UserProfileFragment_MembersInjector.injectMPreferencesManager(instance, providePreferencesManager$presentation_fastaReleaseProvider.get());
      UserProfileFragment_MembersInjector.injectMConstants(instance, provideConstants$presentation_fastaReleaseProvider.get());
      UserProfileFragment_MembersInjector.injectMPresenter(instance, userProfilePresenter$presentation_fastaReleaseProvider.get());
      return instance;
    }

    /**
     * The presenter set here is the same object BasketProductsRecyclerFragment receives, and
     * Constants is the shared instance.
     */
    @CanIgnoreReturnValue
    private OrdersBasketFragment injectOrdersBasketFragment(OrdersBasketFragment instance) {
      OrdersBasketFragment_MembersInjector.injectMPresenter(instance, ordersBasketPresenter$presentation_fastaReleaseProvider.get());
      OrdersBasketFragment_MembersInjector.injectMConstants(instance, provideConstants$presentation_fastaReleaseProvider.get());
      return instance;
    }

    /**
     * Receives values with both lifetimes. The presenter, basket use case, preferences, Firebase
     * Analytics and constants are cached. Google Analytics, the App Events logger and the product
     * list are fetched from their modules again on every injection, so a recreated drawer can get
     * different objects for those three.
     */
    @CanIgnoreReturnValue
    private MainDrawerFragment injectMainDrawerFragment(MainDrawerFragment instance) {
      MainDrawerFragment_MembersInjector.injectMPresenter(instance, productListPresenter$presentation_fastaReleaseProvider.get());
      MainDrawerFragment_MembersInjector.injectMBasketUseCase(instance, getBasketUseCase$presentation_fastaReleaseProvider.get());
      MainDrawerFragment_MembersInjector.injectMPreferencesManager(instance, providePreferencesManager$presentation_fastaReleaseProvider.get());
      MainDrawerFragment_MembersInjector.injectMGoogleAnalytics(instance, getGoogleAnalytics());
      MainDrawerFragment_MembersInjector.injectMAppEventsLogger(instance, getAppEventsLogger());
      MainDrawerFragment_MembersInjector.injectMFirebaseAnalytics(instance, provideFirebaseAnalytics$presentation_fastaReleaseProvider.get());
      MainDrawerFragment_MembersInjector.injectMConstants(instance, provideConstants$presentation_fastaReleaseProvider.get());
      MainDrawerFragment_MembersInjector.injectMProductListSingleton(instance, ProductListSingletonModule_ProvideProductListSingletonFactory.provideProductListSingleton(productListSingletonModule));
      return instance;
    }

    /**
     * Both members are cached, so each new MyOrdersFragment shares the presenter with earlier
     * fragments of this inner component.
     */
    @CanIgnoreReturnValue
    private MyOrdersFragment injectMyOrdersFragment(MyOrdersFragment instance) {
      MyOrdersFragment_MembersInjector.injectMConstants(instance, provideConstants$presentation_fastaReleaseProvider.get());
      MyOrdersFragment_MembersInjector.injectMyOrdersPresenter(instance, myOrdersPresenter$presentation_fastaReleaseProvider.get());
      return instance;
    }

    /**
     * Three cached values plus a product list fetched from ProductListSingletonModule at the time
     * of this call.
     */
    @CanIgnoreReturnValue
    private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
      SettingsFragment_MembersInjector.injectMSettingsFragmentPresenter(instance, settingsFragmentPresenter$presentation_fastaReleaseProvider.get());
      SettingsFragment_MembersInjector.injectMConstants(instance, provideConstants$presentation_fastaReleaseProvider.get());
      SettingsFragment_MembersInjector.injectMPreferencesManager(instance, providePreferencesManager$presentation_fastaReleaseProvider.get());
      SettingsFragment_MembersInjector.injectMProductListSingleton(instance, ProductListSingletonModule_ProvideProductListSingletonFactory.provideProductListSingleton(productListSingletonModule));
      return instance;
    }

    /**
     * Sets the cached presenter and constants. The presenter's own dependencies come from
     * inject(SendConfirmationCodePresenter), which this helper does not call.
     */
    @CanIgnoreReturnValue
    private SendConfirmationCodeFragment injectSendConfirmationCodeFragment(SendConfirmationCodeFragment instance) {
      SendConfirmationCodeFragment_MembersInjector.injectMPresenter(instance, sendConfirmationCodePresenter$presentation_fastaReleaseProvider.get());
      SendConfirmationCodeFragment_MembersInjector.injectMConstants(instance, provideConstants$presentation_fastaReleaseProvider.get());
      return instance;
    }

    /**
     * Same shape as the confirmation-code fragment: cached constants and presenter. The
     * presenter's own fields are filled only by its inject override.
     */
    @CanIgnoreReturnValue
    private RegistrationFragment injectRegistrationFragment(RegistrationFragment instance) {
      RegistrationFragment_MembersInjector.injectMConstants(instance, provideConstants$presentation_fastaReleaseProvider.get());
      RegistrationFragment_MembersInjector.injectMPresenter(instance, registrationFragmentPresenter$presentation_fastaReleaseProvider.get());
      return instance;
    }

    /**
     * Only the presenter is set. This component has no inject method for MapDeliveryPresenter, so
     * that object's state comes from its module factory alone.
     */
    @CanIgnoreReturnValue
    private MapDeliveryFragment injectMapDeliveryFragment(MapDeliveryFragment instance) {
      MapDeliveryFragment_MembersInjector.injectMapDeliveryPresenter(instance, mapDeliveryPresenter$presentation_fastaReleaseProvider.get());
      return instance;
    }

    /**
     * The presenter, constants and Firebase Analytics are all cached. The presenter's Poster,
     * review and awards APIs arrive only when inject(SplashLoadingPresenter) is called.
     */
    @CanIgnoreReturnValue
    private SplashLoading injectSplashLoading(SplashLoading instance) {
      SplashLoading_MembersInjector.injectMPresenter(instance, splashLoadingPresenter$presentation_fastaReleaseProvider.get());
      SplashLoading_MembersInjector.injectMConstants(instance, provideConstants$presentation_fastaReleaseProvider.get());
      SplashLoading_MembersInjector.injectMFirebaseAnalytics(instance, provideFirebaseAnalytics$presentation_fastaReleaseProvider.get());
      return instance;
    }

    /**
     * Sets constants and the cached presenter. This component has no inject method for
     * OrderAcceptedPresenter.
     */
    @CanIgnoreReturnValue
    private OrderAcceptedFragment injectOrderAcceptedFragment(OrderAcceptedFragment instance) {
      OrderAcceptedFragment_MembersInjector.injectMConstants(instance, provideConstants$presentation_fastaReleaseProvider.get());
      OrderAcceptedFragment_MembersInjector.injectMOrderAcceptedPresenter(instance, orderAcceptedPresenter$presentation_fastaReleaseProvider.get());
      return instance;
    }

    /**
     * One field, from a cached provider. This component has no inject method for
     * AdditionalSalesPresenter.
     */
    @CanIgnoreReturnValue
    private AdditionalSalesFragment injectAdditionalSalesFragment(AdditionalSalesFragment instance) {
      AdditionalSalesFragment_MembersInjector.injectMAdditionalSalesPresenter(instance, additionalSalesPresenter$presentation_fastaReleaseProvider.get());
      return instance;
    }

    /**
     * The presenter is the cached EnterConfirmationCodePresenter, which can also be filled through
     * inject(EnterConfirmationCodePresenter).
     */
    @CanIgnoreReturnValue
    private EnterConfirmationCodeFragment injectEnterConfirmationCodeFragment(EnterConfirmationCodeFragment instance) {
      EnterConfirmationCodeFragment_MembersInjector.injectMPresenter(instance, enterConfirmationCodeFragment$presentation_fastaReleaseProvider.get());
      EnterConfirmationCodeFragment_MembersInjector.injectMConstants(instance, provideConstants$presentation_fastaReleaseProvider.get());
      return instance;
    }

    /**
     * Gets the single PromotionsPresenter. Its Poster API, promotions API, product list and event
     * manager are set by injectPromotionsPresenter, not here.
     */
    @CanIgnoreReturnValue
    private PromotionsFragment injectPromotionsFragment(PromotionsFragment instance) {
      PromotionsFragment_MembersInjector.injectMPromotionsPresenter(instance, promotionsPresenter$presentation_fastaReleaseProvider.get());
      return instance;
    }

    /**
     * Shares the OrdersBasketPresenter with OrdersBasketFragment, so state held by that presenter
     * is seen by both fragments.
     */
    @CanIgnoreReturnValue
    private BasketProductsRecyclerFragment injectBasketProductsRecyclerFragment(BasketProductsRecyclerFragment instance) {
      BasketProductsRecyclerFragment_MembersInjector.injectMPresenter(instance, ordersBasketPresenter$presentation_fastaReleaseProvider.get());
      return instance;
    }

    /**
     * The presenter, constants and preferences are cached. The two analytics objects are requested
     * anew for each activity instance.
     */
    @CanIgnoreReturnValue
    private ProductDetailsActivity injectProductDetailsActivity(ProductDetailsActivity instance) {
      ProductDetailsActivity_MembersInjector.injectMPresenter(instance, productDetailsPresenter$presentation_fastaReleaseProvider.get());
      ProductDetailsActivity_MembersInjector.injectMConstants(instance, provideConstants$presentation_fastaReleaseProvider.get());
      ProductDetailsActivity_MembersInjector.injectMPreferencesManager(instance, providePreferencesManager$presentation_fastaReleaseProvider.get());
      ProductDetailsActivity_MembersInjector.injectMGoogleAnalytics(instance, getGoogleAnalytics());
      ProductDetailsActivity_MembersInjector.injectMAppEventsLogger(instance, getAppEventsLogger());
      return instance;
    }

    /**
     * Sets constants and the cached OrderingActivityPresenter. That presenter's seven members are
     * set separately by injectOrderingActivityPresenter.
     */
    @CanIgnoreReturnValue
    private OrderingActivity injectOrderingActivity(OrderingActivity instance) {
      OrderingActivity_MembersInjector.injectMConstants(instance, provideConstants$presentation_fastaReleaseProvider.get());
      OrderingActivity_MembersInjector.injectMPresenter(instance, orderingFragmentPresenter$presentation_fastaReleaseProvider.get());
      return instance;
    }

    /**
     * Sets seven members in order. Only constants, Firebase Analytics and the user data repository
     * come from cached providers. The product list, logger, Poster API and data repository are
     * requested from their modules during this call.
     */
    @CanIgnoreReturnValue
    private OrderingActivityPresenter injectOrderingActivityPresenter(OrderingActivityPresenter instance) {
      OrderingActivityPresenter_MembersInjector.injectMConstants(instance, provideConstants$presentation_fastaReleaseProvider.get());
      OrderingActivityPresenter_MembersInjector.injectMProductListSingleton(instance, ProductListSingletonModule_ProvideProductListSingletonFactory.provideProductListSingleton(productListSingletonModule));
      OrderingActivityPresenter_MembersInjector.injectMFirebaseAnalytics(instance, provideFirebaseAnalytics$presentation_fastaReleaseProvider.get());
      OrderingActivityPresenter_MembersInjector.injectMAppEventsLogger(instance, getAppEventsLogger());
      OrderingActivityPresenter_MembersInjector.injectMUserDataRepository(instance, provideUserDataRepository$presentation_fastaReleaseProvider.get());
      OrderingActivityPresenter_MembersInjector.injectMApiPosterObservers(instance, PosterApiModule_ProvidePosterApiFactory.providePosterApi(posterApiModule));
      OrderingActivityPresenter_MembersInjector.injectMDataRepository(instance, DataRepositoryModule_ProvideDataRepositoryFactory.provideDataRepository(dataRepositoryModule));
      return instance;
    }

    /**
     * Gets the cached WishListPresenter. This component has no inject method for that presenter.
     */
    @CanIgnoreReturnValue
    private WishListActivity injectWishListActivity(WishListActivity instance) {
      WishListActivity_MembersInjector.injectMPresenter(instance, wishListPresenter$presentation_fastaReleaseProvider.get());
      return instance;
    }

    /**
     * The presenter comes from the provider chained on the notification repository and DBHelper.
     */
    @CanIgnoreReturnValue
    private NotificationListActivity injectNotificationListActivity(NotificationListActivity instance) {
      NotificationListActivity_MembersInjector.injectMPresenter(instance, provideNotificationListPresenter$presentation_fastaReleaseProvider.get());
      return instance;
    }

    /**
     * Sets the cached SavedAddressPresenter. That presenter's data repository and constants are
     * set by injectSavedAddressPresenter.
     */
    @CanIgnoreReturnValue
    private SavedAddressActivity injectSavedAddressActivity(SavedAddressActivity instance) {
      SavedAddressActivity_MembersInjector.injectSavedAddressPresenter(instance, savedAddressPresenter$presentation_fastaReleaseProvider.get());
      return instance;
    }

    /**
     * The Context comes straight from the root provider, so this presenter holds the same Context
     * as every other consumer. Google Analytics is requested anew for it.
     */
    @CanIgnoreReturnValue
    private AboutUsFragmentPresenter injectAboutUsFragmentPresenter(AboutUsFragmentPresenter instance) {
      AboutUsFragmentPresenter_MembersInjector.injectMContext(instance, providerContext.get());
      AboutUsFragmentPresenter_MembersInjector.injectMConstants(instance, provideConstants$presentation_fastaReleaseProvider.get());
      AboutUsFragmentPresenter_MembersInjector.injectMGoogleAnalytics(instance, getGoogleAnalytics());
      return instance;
    }

    /**
     * Unlike the MainModule presenters, this presenter comes from AboutUsFragmentPresenterModule
     * on each injection. Its own fields are filled by inject(AboutUsFragmentPresenter), which this
     * helper does not call.
     */
    @CanIgnoreReturnValue
    private AboutUsActivity injectAboutUsActivity(AboutUsActivity instance) {
      AboutUsActivity_MembersInjector.injectMPresenter(instance, AboutUsFragmentPresenterModule_ProvideAboutUsFragmentPresenterFactory.provideAboutUsFragmentPresenter(aboutUsFragmentPresenterModule));
      AboutUsActivity_MembersInjector.injectMConstants(instance, provideConstants$presentation_fastaReleaseProvider.get());
      return instance;
    }

    /**
     * Its one member is the cached notification repository, the same one behind the notification
     * list presenter.
     */
    @CanIgnoreReturnValue
    private MyFirebaseInstanceIDService injectMyFirebaseInstanceIDService(MyFirebaseInstanceIDService instance) {
      MyFirebaseInstanceIDService_MembersInjector.injectMRepository(instance, provideNotificationRepository$presentation_fastaReleaseProvider.get());
      return instance;
    }

    /**
     * Gets the wish list database that shares its DBHelper with the notification repository.
     */
    @CanIgnoreReturnValue
    private WishListAdapter injectWishListAdapter(WishListAdapter instance) {
      WishListAdapter_MembersInjector.injectWishListDataBase(instance, wishListDataBase$presentation_fastaReleaseProvider.get());
      return instance;
    }

    /**
     * The product list is requested from the module, and the preferences manager is the cached
     * one.
     */
    @CanIgnoreReturnValue
    private Basket injectBasket(Basket instance) {
      Basket_MembersInjector.injectMProductListSingleton(instance, ProductListSingletonModule_ProvideProductListSingletonFactory.provideProductListSingleton(productListSingletonModule));
      Basket_MembersInjector.injectMPreferencesManager(instance, providePreferencesManager$presentation_fastaReleaseProvider.get());
      return instance;
    }

    /**
     * Four members come from module calls made now: Poster API, promotions API, product list and
     * event manager. Constants is the cached instance.
     */
    @CanIgnoreReturnValue
    private PromotionsPresenter injectPromotionsPresenter(PromotionsPresenter instance) {
      PromotionsPresenter_MembersInjector.injectMConstants(instance, provideConstants$presentation_fastaReleaseProvider.get());
      PromotionsPresenter_MembersInjector.injectApiPosterObservers(instance, PosterApiModule_ProvidePosterApiFactory.providePosterApi(posterApiModule));
      PromotionsPresenter_MembersInjector.injectMPromotionsApi(instance, PromotionsApiModule_ProvidePromotionsApiFactory.providePromotionsApi(promotionsApiModule));
      PromotionsPresenter_MembersInjector.injectMProductListSingleton(instance, ProductListSingletonModule_ProvideProductListSingletonFactory.provideProductListSingleton(productListSingletonModule));
      PromotionsPresenter_MembersInjector.injectMEventManager(instance, EventManagerModule_ProvideEventManagerFactory.provideEventManager(eventManagerModule));
      return instance;
    }

    /**
     * View holders are injected per instance, so the categories helper is requested from its
     * module once per holder. Constants stays shared.
     */
    @CanIgnoreReturnValue
    private CategoriesHolder injectCategoriesHolder(CategoriesHolder instance) {
      CategoriesHolder_MembersInjector.injectMCategoriesHelper(instance, CategoriesHelperModule_ProvideCategoriesHelperFactory.provideCategoriesHelper(categoriesHelperModule));
      CategoriesHolder_MembersInjector.injectMConstants(instance, provideConstants$presentation_fastaReleaseProvider.get());
      return instance;
    }

    /**
     * The data repository is fetched from its module now, and constants is cached.
     */
    @CanIgnoreReturnValue
    private SavedAddressPresenter injectSavedAddressPresenter(SavedAddressPresenter instance) {
      SavedAddressPresenter_MembersInjector.injectMDataRepository(instance, DataRepositoryModule_ProvideDataRepositoryFactory.provideDataRepository(dataRepositoryModule));
      SavedAddressPresenter_MembersInjector.injectMConstants(instance, provideConstants$presentation_fastaReleaseProvider.get());
      return instance;
    }

    /**
     * Called for whichever OrdersBasketPresenter the caller passes. The cached one handed to
     * fragments gets these fields only if someone passes it here.
     */
    @CanIgnoreReturnValue
    private OrdersBasketPresenter injectOrdersBasketPresenter(OrdersBasketPresenter instance) {
      OrdersBasketPresenter_MembersInjector.injectMConstants(instance, provideConstants$presentation_fastaReleaseProvider.get());
      OrdersBasketPresenter_MembersInjector.injectMEventManager(instance, EventManagerModule_ProvideEventManagerFactory.provideEventManager(eventManagerModule));
      return instance;
    }

    /**
     * Gets the cached SousSalesPresenter. This component has no inject method for that presenter.
     */
    @CanIgnoreReturnValue
    private SousSalesFragment injectSousSalesFragment(SousSalesFragment instance) {
      SousSalesFragment_MembersInjector.injectMSousSalesPresenter(instance, sousSalesPresenter$presentation_fastaReleaseProvider.get());
      return instance;
    }

    /**
     * Each holder instance gets an event manager from a fresh module call.
     */
    @CanIgnoreReturnValue
    private AwardViewHolder injectAwardViewHolder(AwardViewHolder instance) {
      AwardViewHolder_MembersInjector.injectMEventManager(instance, EventManagerModule_ProvideEventManagerFactory.provideEventManager(eventManagerModule));
      return instance;
    }

    /**
     * Only constants are set. AwardsFragment's presenter comes from AwardsPresenterModule, so that
     * object gets constants only if inject(AwardsPresenter) is called on it.
     */
    @CanIgnoreReturnValue
    private AwardsPresenter injectAwardsPresenter(AwardsPresenter instance) {
      AwardsPresenter_MembersInjector.injectMConstants(instance, provideConstants$presentation_fastaReleaseProvider.get());
      return instance;
    }

    /**
     * The presenter is produced by AwardsPresenterModule on each injection, not taken from a
     * cached provider.
     */
    @CanIgnoreReturnValue
    private AwardsFragment injectAwardsFragment(AwardsFragment instance) {
      AwardsFragment_MembersInjector.injectMPresenter(instance, AwardsPresenterModule_ProvideAwardsPresenterFactory.provideAwardsPresenter(awardsPresenterModule));
      return instance;
    }

    /**
     * The database reference comes from DatabaseReferenceModule. The awards API that
     * SplashLoadingPresenter gets from AwardsApiModule is filled this way only if it is passed to
     * inject(AwardsApi).
     */
    @CanIgnoreReturnValue
    private AwardsApi injectAwardsApi(AwardsApi instance) {
      AwardsApi_MembersInjector.injectDatabaseReference(instance, DatabaseReferenceModule_ProvideDataRepositoryFactory.provideDataRepository(databaseReferenceModule));
      return instance;
    }

    /**
     * Gets a database reference from DatabaseReferenceModule, fetched during this call.
     */
    @CanIgnoreReturnValue
    private PromotionsApi injectPromotionsApi(PromotionsApi instance) {
      PromotionsApi_MembersInjector.injectDatabaseReference(instance, DatabaseReferenceModule_ProvideDataRepositoryFactory.provideDataRepository(databaseReferenceModule));
      return instance;
    }

    /**
     * The activity's mDatabase field receives the same kind of database reference the API classes
     * get.
     */
    @CanIgnoreReturnValue
    private EstimateActivity injectEstimateActivity(EstimateActivity instance) {
      EstimateActivity_MembersInjector.injectMDatabase(instance, DatabaseReferenceModule_ProvideDataRepositoryFactory.provideDataRepository(databaseReferenceModule));
      return instance;
    }

    /**
     * Cached constants and a per-call event manager. ProductListViewHolder below receives the same
     * pair.
     */
    @CanIgnoreReturnValue
    private ProductListViewHolderTimer injectProductListViewHolderTimer(ProductListViewHolderTimer instance) {
      ProductListViewHolderTimer_MembersInjector.injectMConstants(instance, provideConstants$presentation_fastaReleaseProvider.get());
      ProductListViewHolderTimer_MembersInjector.injectMEventManager(instance, EventManagerModule_ProvideEventManagerFactory.provideEventManager(eventManagerModule));
      return instance;
    }

    /**
     * Only the preferences manager is set. AddReviewFragment's presenter comes from
     * AddReviewModule and gets this only through inject(AddReviewPresenter).
     */
    @CanIgnoreReturnValue
    private AddReviewPresenter injectAddReviewPresenter(AddReviewPresenter instance) {
      AddReviewPresenter_MembersInjector.injectMPreferencesManager(instance, providePreferencesManager$presentation_fastaReleaseProvider.get());
      return instance;
    }

    /**
     * The presenter is produced by AddReviewModule at each injection.
     */
    @CanIgnoreReturnValue
    private AddReviewFragment injectAddReviewFragment(AddReviewFragment instance) {
      AddReviewFragment_MembersInjector.injectMPresenter(instance, AddReviewModule_ProvideAddReviewPresenterFactory.provideAddReviewPresenter(addReviewModule));
      return instance;
    }

    /**
     * Gets a review API from ReviewApiModule plus the cached preferences manager. The review API
     * itself needs inject(ReviewApi) for its database reference.
     */
    @CanIgnoreReturnValue
    private ReviewsPresenter injectReviewsPresenter(ReviewsPresenter instance) {
      ReviewsPresenter_MembersInjector.injectMReviewApi(instance, ReviewApiModule_ProvideReviewApiFactory.provideReviewApi(reviewApiModule));
      ReviewsPresenter_MembersInjector.injectMPreferencesManager(instance, providePreferencesManager$presentation_fastaReleaseProvider.get());
      return instance;
    }

    /**
     * The presenter comes from ReviewsPresenterModule each time, not from a cached provider.
     */
    @CanIgnoreReturnValue
    private ReviewsFragment injectReviewsFragment(ReviewsFragment instance) {
      ReviewsFragment_MembersInjector.injectMPresenter(instance, ReviewsPresenterModule_ProvideReviewsPresenterFactory.provideReviewsPresenter(reviewsPresenterModule));
      return instance;
    }

    /**
     * Sets the database reference from DatabaseReferenceModule.
     */
    @CanIgnoreReturnValue
    private ReviewApi injectReviewApi(ReviewApi instance) {
      ReviewApi_MembersInjector.injectDatabaseReference(instance, DatabaseReferenceModule_ProvideDataRepositoryFactory.provideDataRepository(databaseReferenceModule));
      return instance;
    }

    /**
     * Cached constants and a database reference fetched now.
     */
    @CanIgnoreReturnValue
    private MainActivity injectMainActivity(MainActivity instance) {
      MainActivity_MembersInjector.injectMConstants(instance, provideConstants$presentation_fastaReleaseProvider.get());
      MainActivity_MembersInjector.injectMDatabaseReference(instance, DatabaseReferenceModule_ProvideDataRepositoryFactory.provideDataRepository(databaseReferenceModule));
      return instance;
    }

    /**
     * Its field named reference receives the database reference.
     */
    @CanIgnoreReturnValue
    private DatabaseDelivery injectDatabaseDelivery(DatabaseDelivery instance) {
      DatabaseDelivery_MembersInjector.injectReference(instance, DatabaseReferenceModule_ProvideDataRepositoryFactory.provideDataRepository(databaseReferenceModule));
      return instance;
    }

    /**
     * Shares the cached BasketUseCase with the drawer and the modifier presenter. The event
     * manager is fetched anew.
     */
    @CanIgnoreReturnValue
    private GiftDialog injectGiftDialog(GiftDialog instance) {
      GiftDialog_MembersInjector.injectMBasketUseCase(instance, getBasketUseCase$presentation_fastaReleaseProvider.get());
      GiftDialog_MembersInjector.injectMEventManager(instance, EventManagerModule_ProvideEventManagerFactory.provideEventManager(eventManagerModule));
      return instance;
    }

    /**
     * Sets only the database reference.
     */
    @CanIgnoreReturnValue
    private FirebaseSettings injectFirebaseSettings(FirebaseSettings instance) {
      FirebaseSettings_MembersInjector.injectReference(instance, DatabaseReferenceModule_ProvideDataRepositoryFactory.provideDataRepository(databaseReferenceModule));
      return instance;
    }

    /**
     * Gets cached constants and the database reference, which the Firebase database field
     * receives.
     */
    @CanIgnoreReturnValue
    private FirebasePanda injectFirebasePanda(FirebasePanda instance) {
      FirebasePanda_MembersInjector.injectMConstants(instance, provideConstants$presentation_fastaReleaseProvider.get());
      FirebasePanda_MembersInjector.injectFirebaseDatabase(instance, DatabaseReferenceModule_ProvideDataRepositoryFactory.provideDataRepository(databaseReferenceModule));
      return instance;
    }

    /**
     * Sets the database reference. IikoDataRepository receives a Firebase data API from its
     * module, and that object is filled this way only if passed to inject(FirebaseDataApi).
     */
    @CanIgnoreReturnValue
    private FirebaseDataApi injectFirebaseDataApi(FirebaseDataApi instance) {
      FirebaseDataApi_MembersInjector.injectDatabaseReference(instance, DatabaseReferenceModule_ProvideDataRepositoryFactory.provideDataRepository(databaseReferenceModule));
      return instance;
    }

    /**
     * The presenter is produced by BonusLevelsPresenterModule at each injection. Its preferences
     * manager arrives only through inject(BonusLevelsPresenter).
     */
    @CanIgnoreReturnValue
    private BonusLevelsFragment2 injectBonusLevelsFragment2(BonusLevelsFragment2 instance) {
      BonusLevelsFragment2_MembersInjector.injectPresenter(instance, BonusLevelsPresenterModule_ProvideBonusLevelsPresenterFactory.provideBonusLevelsPresenter(bonusLevelsPresenterModule));
      return instance;
    }

    /**
     * Only the cached preferences manager is set.
     */
    @CanIgnoreReturnValue
    private BonusLevelsPresenter injectBonusLevelsPresenter(BonusLevelsPresenter instance) {
      BonusLevelsPresenter_MembersInjector.injectMPreferencesManager(instance, providePreferencesManager$presentation_fastaReleaseProvider.get());
      return instance;
    }

    /**
     * Cached constants and preferences, plus a data repository fetched now.
     */
    @CanIgnoreReturnValue
    private BonusLevelPresenter injectBonusLevelPresenter(BonusLevelPresenter instance) {
      BonusLevelPresenter_MembersInjector.injectMConstants(instance, provideConstants$presentation_fastaReleaseProvider.get());
      BonusLevelPresenter_MembersInjector.injectMDataRepository(instance, DataRepositoryModule_ProvideDataRepositoryFactory.provideDataRepository(dataRepositoryModule));
      BonusLevelPresenter_MembersInjector.injectMPreferencesManager(instance, providePreferencesManager$presentation_fastaReleaseProvider.get());
      return instance;
    }

    /**
     * The presenter comes from BonusLevelPresenterModule each time. Its fields are set only by
     * inject(BonusLevelPresenter).
     */
    @CanIgnoreReturnValue
    private BonusLevelFragment injectBonusLevelFragment(BonusLevelFragment instance) {
      BonusLevelFragment_MembersInjector.injectPresenter(instance, BonusLevelPresenterModule_ProvideBonusLevelPresenterFactory.provideBonusLevelPresenter(bonusLevelPresenterModule));
      return instance;
    }

    /**
     * Uses the injector of FirebaseDataRepository. This compiles only because
     * FrontPadDataRepository is accepted where that injector takes its target. It sets the same
     * three members, in the same order, as injectFirebaseDataRepository.
     */
    @CanIgnoreReturnValue
    private FrontPadDataRepository injectFrontPadDataRepository(FrontPadDataRepository instance) {
      FirebaseDataRepository_MembersInjector.injectMConstants(instance, provideConstants$presentation_fastaReleaseProvider.get());
      FirebaseDataRepository_MembersInjector.injectMPreferencesManager(instance, providePreferencesManager$presentation_fastaReleaseProvider.get());
      FirebaseDataRepository_MembersInjector.injectMFirebaseAdminApi(instance, FirebaseAdminApiModule_ProvideDataRepositoryFactory.provideDataRepository(firebaseAdminApiModule));
      return instance;
    }

    /**
     * Only constants are set.
     */
    @CanIgnoreReturnValue
    private FastOperatorApi injectFastOperatorApi(FastOperatorApi instance) {
      FastOperatorApi_MembersInjector.injectMConstants(instance, provideConstants$presentation_fastaReleaseProvider.get());
      return instance;
    }

    /**
     * The API is requested from FastOperatorApiModule. That API receives constants only if it is
     * passed to inject(FastOperatorApi).
     */
    @CanIgnoreReturnValue
    private FastOperatorRepository injectFastOperatorRepository(FastOperatorRepository instance) {
      FastOperatorRepository_MembersInjector.injectMConstants(instance, provideConstants$presentation_fastaReleaseProvider.get());
      FastOperatorRepository_MembersInjector.injectMFastOperatorApi(instance, FastOperatorApiModule_ProvideFastOperatorApiFactory.provideFastOperatorApi(fastOperatorApiModule));
      FastOperatorRepository_MembersInjector.injectMPreferencesManager(instance, providePreferencesManager$presentation_fastaReleaseProvider.get());
      return instance;
    }

    /**
     * Only constants are set.
     */
    @CanIgnoreReturnValue
    private OnBoardingActivity injectOnBoardingActivity(OnBoardingActivity instance) {
      OnBoardingActivity_MembersInjector.injectMConstants(instance, provideConstants$presentation_fastaReleaseProvider.get());
      return instance;
    }

    /**
     * The holder's mProductList field receives the product list from ProductListSingletonModule,
     * fetched per holder.
     */
    @CanIgnoreReturnValue
    private BasketProductHolder injectBasketProductHolder(BasketProductHolder instance) {
      BasketProductHolder_MembersInjector.injectMProductList(instance, ProductListSingletonModule_ProvideProductListSingletonFactory.provideProductListSingleton(productListSingletonModule));
      BasketProductHolder_MembersInjector.injectMConstants(instance, provideConstants$presentation_fastaReleaseProvider.get());
      return instance;
    }

    /**
     * Cached constants and Firebase Analytics, plus a logger and Google Analytics made for this
     * call. The shared BasketUseCase behind getBasketUseCase is not routed through here by this
     * class.
     */
    @CanIgnoreReturnValue
    private BasketUseCase injectBasketUseCase(BasketUseCase instance) {
      BasketUseCase_MembersInjector.injectMConstants(instance, provideConstants$presentation_fastaReleaseProvider.get());
      BasketUseCase_MembersInjector.injectMFirebaseAnalytics(instance, provideFirebaseAnalytics$presentation_fastaReleaseProvider.get());
      BasketUseCase_MembersInjector.injectMAppEventsLogger(instance, getAppEventsLogger());
      BasketUseCase_MembersInjector.injectMGoogleAnalytics(instance, getGoogleAnalytics());
      return instance;
    }

    /**
     * Gets the cached Plazius API, constants and preferences manager, which IikoDataRepository
     * also receives.
     */
    @CanIgnoreReturnValue
    private UserDataRepository injectUserDataRepository(UserDataRepository instance) {
      UserDataRepository_MembersInjector.injectPlaziusAPI(instance, providePlaziusAPI$presentation_fastaReleaseProvider.get());
      UserDataRepository_MembersInjector.injectMConstants(instance, provideConstants$presentation_fastaReleaseProvider.get());
      UserDataRepository_MembersInjector.injectMPreferencesManager(instance, providePreferencesManager$presentation_fastaReleaseProvider.get());
      return instance;
    }

    /**
     * Sets five members. The Iiko API and Firebase data API come from module calls made now, and
     * the Plazius API, constants and preferences are the cached ones.
     */
    @CanIgnoreReturnValue
    private IikoDataRepository injectIikoDataRepository(IikoDataRepository instance) {
      IikoDataRepository_MembersInjector.injectMIikoApi(instance, IikoApiModule_ProvideIikoApiFactory.provideIikoApi(iikoApiModule));
      IikoDataRepository_MembersInjector.injectMPlaziusAPI(instance, providePlaziusAPI$presentation_fastaReleaseProvider.get());
      IikoDataRepository_MembersInjector.injectMConstants(instance, provideConstants$presentation_fastaReleaseProvider.get());
      IikoDataRepository_MembersInjector.injectMPreferencesManager(instance, providePreferencesManager$presentation_fastaReleaseProvider.get());
      IikoDataRepository_MembersInjector.injectMFirebaseDataApi(instance, FirebaseDataApiModule_ProvideFirebaseDataApiFactory.provideFirebaseDataApi(firebaseDataApiModule));
      return instance;
    }

    /**
     * Gets the shared BasketUseCase, so basket changes made through this presenter go to the same
     * use case the drawer and gift dialog hold. The event manager is fetched anew.
     */
    @CanIgnoreReturnValue
    private ProductModifierPresenter injectProductModifierPresenter(ProductModifierPresenter instance) {
      ProductModifierPresenter_MembersInjector.injectBasketUseCase(instance, getBasketUseCase$presentation_fastaReleaseProvider.get());
      ProductModifierPresenter_MembersInjector.injectMEventManager(instance, EventManagerModule_ProvideEventManagerFactory.provideEventManager(eventManagerModule));
      return instance;
    }

    /**
     * The presenter is produced by ProductModifierPresenterModule each time.
     */
    @CanIgnoreReturnValue
    private ProductModifierFragment injectProductModifierFragment(ProductModifierFragment instance) {
      ProductModifierFragment_MembersInjector.injectMPresenter(instance, ProductModifierPresenterModule_ProvideProductModifierPresenterFactory.provideProductModifierPresenter(productModifierPresenterModule));
      return instance;
    }

    /**
     * Cached constants and preferences, with a Poster API fetched during this call.
     */
    @CanIgnoreReturnValue
    private PosterDataRepository injectPosterDataRepository(PosterDataRepository instance) {
      PosterDataRepository_MembersInjector.injectMConstants(instance, provideConstants$presentation_fastaReleaseProvider.get());
      PosterDataRepository_MembersInjector.injectMPosterApi(instance, PosterApiModule_ProvidePosterApiFactory.providePosterApi(posterApiModule));
      PosterDataRepository_MembersInjector.injectMPreferencesManager(instance, providePreferencesManager$presentation_fastaReleaseProvider.get());
      return instance;
    }

    /**
     * Same pair as the timer holder: shared constants and a per-call event manager.
     */
    @CanIgnoreReturnValue
    private ProductListViewHolder injectProductListViewHolder(ProductListViewHolder instance) {
      ProductListViewHolder_MembersInjector.injectMConstants(instance, provideConstants$presentation_fastaReleaseProvider.get());
      ProductListViewHolder_MembersInjector.injectMEventManager(instance, EventManagerModule_ProvideEventManagerFactory.provideEventManager(eventManagerModule));
      return instance;
    }

    /**
     * Each wish list holder gets shared constants and its own module call for the event manager.
     */
    @CanIgnoreReturnValue
    private WishListHolder injectWishListHolder(WishListHolder instance) {
      WishListHolder_MembersInjector.injectMConstants(instance, provideConstants$presentation_fastaReleaseProvider.get());
      WishListHolder_MembersInjector.injectMEventManager(instance, EventManagerModule_ProvideEventManagerFactory.provideEventManager(eventManagerModule));
      return instance;
    }

    /**
     * Sets the database reference. The admin API given to FirebaseDataRepository comes from its
     * module and is filled this way only if passed here.
     */
    @CanIgnoreReturnValue
    private FirebaseAdminApi injectFirebaseAdminApi(FirebaseAdminApi instance) {
      FirebaseAdminApi_MembersInjector.injectDatabaseReference(instance, DatabaseReferenceModule_ProvideDataRepositoryFactory.provideDataRepository(databaseReferenceModule));
      return instance;
    }

    /**
     * Sets constants, preferences and the admin API, the last fetched from FirebaseAdminApiModule
     * now.
     */
    @CanIgnoreReturnValue
    private FirebaseDataRepository injectFirebaseDataRepository(FirebaseDataRepository instance) {
      FirebaseDataRepository_MembersInjector.injectMConstants(instance, provideConstants$presentation_fastaReleaseProvider.get());
      FirebaseDataRepository_MembersInjector.injectMPreferencesManager(instance, providePreferencesManager$presentation_fastaReleaseProvider.get());
      FirebaseDataRepository_MembersInjector.injectMFirebaseAdminApi(instance, FirebaseAdminApiModule_ProvideDataRepositoryFactory.provideDataRepository(firebaseAdminApiModule));
      return instance;
    }

    /**
     * Both members are cached, so every toolbar instance reads the same constants and preferences.
     */
    @CanIgnoreReturnValue
    private FlexibleToolbar injectFlexibleToolbar(FlexibleToolbar instance) {
      FlexibleToolbar_MembersInjector.injectMConstants(instance, provideConstants$presentation_fastaReleaseProvider.get());
      FlexibleToolbar_MembersInjector.injectMPreferencesManager(instance, providePreferencesManager$presentation_fastaReleaseProvider.get());
      return instance;
    }

    /**
     * Only constants are set.
     */
    @CanIgnoreReturnValue
    private TextHelper injectTextHelper(TextHelper instance) {
      TextHelper_MembersInjector.injectMConstants(instance, provideConstants$presentation_fastaReleaseProvider.get());
      return instance;
    }

    /**
     * Sets no constants. Only the Poster API and data repository, both fetched from modules during
     * this call.
     */
    @CanIgnoreReturnValue
    private UserProfilePresenter injectUserProfilePresenter(UserProfilePresenter instance) {
      UserProfilePresenter_MembersInjector.injectApiPosterObservers(instance, PosterApiModule_ProvidePosterApiFactory.providePosterApi(posterApiModule));
      UserProfilePresenter_MembersInjector.injectMDataRepository(instance, DataRepositoryModule_ProvideDataRepositoryFactory.provideDataRepository(dataRepositoryModule));
      return instance;
    }

    /**
     * Sets six members in order. Constants is cached, and the Poster, data repository, review,
     * awards and product list values each come from a module call made now.
     */
    @CanIgnoreReturnValue
    private SplashLoadingPresenter injectSplashLoadingPresenter(SplashLoadingPresenter instance) {
      SplashLoadingPresenter_MembersInjector.injectApiPosterInterface(instance, PosterApiModule_ProvidePosterApiFactory.providePosterApi(posterApiModule));
      SplashLoadingPresenter_MembersInjector.injectMDataRepository(instance, DataRepositoryModule_ProvideDataRepositoryFactory.provideDataRepository(dataRepositoryModule));
      SplashLoadingPresenter_MembersInjector.injectMReviewApi(instance, ReviewApiModule_ProvideReviewApiFactory.provideReviewApi(reviewApiModule));
      SplashLoadingPresenter_MembersInjector.injectMAwardsApi(instance, AwardsApiModule_ProvideMedalsApiFactory.provideMedalsApi(awardsApiModule));
      SplashLoadingPresenter_MembersInjector.injectMConstants(instance, provideConstants$presentation_fastaReleaseProvider.get());
      SplashLoadingPresenter_MembersInjector.injectMProductListSingleton(instance, ProductListSingletonModule_ProvideProductListSingletonFactory.provideProductListSingleton(productListSingletonModule));
      return instance;
    }

    /**
     * The messaging object and three other members are set. Only constants comes from a cached
     * provider.
     */
    @CanIgnoreReturnValue
    private EnterConfirmationCodePresenter injectEnterConfirmationCodePresenter(EnterConfirmationCodePresenter instance) {
      EnterConfirmationCodePresenter_MembersInjector.injectApiPosterObservers(instance, PosterApiModule_ProvidePosterApiFactory.providePosterApi(posterApiModule));
      EnterConfirmationCodePresenter_MembersInjector.injectMConstants(instance, provideConstants$presentation_fastaReleaseProvider.get());
      EnterConfirmationCodePresenter_MembersInjector.injectMDataRepository(instance, DataRepositoryModule_ProvideDataRepositoryFactory.provideDataRepository(dataRepositoryModule));
      EnterConfirmationCodePresenter_MembersInjector.injectMFirebaseMessaging(instance, FirebaseMessagingModule_ProvideFirebaseMessagingFactory.provideFirebaseMessaging(firebaseMessagingModule));
      return instance;
    }

    /**
     * Gets two module-provided members. Constants is not set here, though SettingsFragment gets
     * it.
     */
    @CanIgnoreReturnValue
    private SettingsFragmentPresenter injectSettingsFragmentPresenter(SettingsFragmentPresenter instance) {
      SettingsFragmentPresenter_MembersInjector.injectApiPosterObservers(instance, PosterApiModule_ProvidePosterApiFactory.providePosterApi(posterApiModule));
      SettingsFragmentPresenter_MembersInjector.injectMDataRepository(instance, DataRepositoryModule_ProvideDataRepositoryFactory.provideDataRepository(dataRepositoryModule));
      return instance;
    }

    /**
     * Sets five members. Constants and preferences are cached, and the Poster API, data repository
     * and messaging object are fetched now.
     */
    @CanIgnoreReturnValue
    private SendConfirmationCodePresenter injectSendConfirmationCodePresenter(SendConfirmationCodePresenter instance) {
      SendConfirmationCodePresenter_MembersInjector.injectApiPosterObservers(instance, PosterApiModule_ProvidePosterApiFactory.providePosterApi(posterApiModule));
      SendConfirmationCodePresenter_MembersInjector.injectMConstants(instance, provideConstants$presentation_fastaReleaseProvider.get());
      SendConfirmationCodePresenter_MembersInjector.injectMDataRepository(instance, DataRepositoryModule_ProvideDataRepositoryFactory.provideDataRepository(dataRepositoryModule));
      SendConfirmationCodePresenter_MembersInjector.injectMFirebaseMessaging(instance, FirebaseMessagingModule_ProvideFirebaseMessagingFactory.provideFirebaseMessaging(firebaseMessagingModule));
      SendConfirmationCodePresenter_MembersInjector.injectMPreferencesManager(instance, providePreferencesManager$presentation_fastaReleaseProvider.get());
      return instance;
    }

    /**
     * Sets three members, all requested from modules during this call.
     */
    @CanIgnoreReturnValue
    private RegistrationFragmentPresenter injectRegistrationFragmentPresenter(RegistrationFragmentPresenter instance) {
      RegistrationFragmentPresenter_MembersInjector.injectApiPosterObservers(instance, PosterApiModule_ProvidePosterApiFactory.providePosterApi(posterApiModule));
      RegistrationFragmentPresenter_MembersInjector.injectMDataRepository(instance, DataRepositoryModule_ProvideDataRepositoryFactory.provideDataRepository(dataRepositoryModule));
      RegistrationFragmentPresenter_MembersInjector.injectMFirebaseMessaging(instance, FirebaseMessagingModule_ProvideFirebaseMessagingFactory.provideFirebaseMessaging(firebaseMessagingModule));
      return instance;
    }

    /**
     * Only the Poster API is set, fetched from PosterApiModule.
     */
    @CanIgnoreReturnValue
    private ProductListPresenter injectProductListPresenter(ProductListPresenter instance) {
      ProductListPresenter_MembersInjector.injectMApiPosterObservers(instance, PosterApiModule_ProvidePosterApiFactory.providePosterApi(posterApiModule));
      return instance;
    }

    /**
     * Poster API and data repository, both fetched from modules at this call.
     */
    @CanIgnoreReturnValue
    private MyOrdersPresenter injectMyOrdersPresenter(MyOrdersPresenter instance) {
      MyOrdersPresenter_MembersInjector.injectMApiPosterObservers(instance, PosterApiModule_ProvidePosterApiFactory.providePosterApi(posterApiModule));
      MyOrdersPresenter_MembersInjector.injectMDataRepository(instance, DataRepositoryModule_ProvideDataRepositoryFactory.provideDataRepository(dataRepositoryModule));
      return instance;
    }
  }

  // Gathers the one required module. A builder can be built again, and each build() yields an
  // independent root component.
  public static final class Builder {
    /**
     * Stays null until appModule(...) is called, and build() refuses to proceed while it is null.
     */
    private AppModule appModule;

    /**
     * Private, so builders come only from DaggerAppComponent.builder().
     */
    private Builder() {
    }

    /**
     * A null argument throws NullPointerException at once, so the mistake shows at the setter. A
     * second call replaces the earlier module for later builds.
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * Throws IllegalStateException if appModule was never set. Otherwise it returns a new root
     * component whose initialize reads the module.
     */
    public AppComponent build() {
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      return new DaggerAppComponent(this);
    }
  }
}
