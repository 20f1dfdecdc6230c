/*
 * Declares the Dagger subgraph that serves the app's data sources, repositories, presenters and
 * screens, nested under AppComponent so it can use the parent's bindings. Dagger generates the
 * implementation from this interface, and AppComponent.initMainComponent creates each instance
 * from a MainModule; callers pass in no instance of the other listed modules. Two methods hand out
 * objects directly, while each void inject overload fills the @Inject members of an object that
 * was already built elsewhere. Objects injected through one component instance share its
 * @PerMainActivity-scoped objects, so they see the same shared state until that instance is
 * dropped.
 */
package com.galmevio.shifu.di.component;

import android.content.Context;

import com.galmevio.shifu.data.net.api.fastoperator.FastOperatorApi;
import com.galmevio.shifu.data.net.api.firebaseAPI.FirebaseDataApi;
import com.galmevio.shifu.data.net.api.firebaseAPI.FirebaseSettings;
import com.galmevio.shifu.data.net.api.firebaseAPI.admin.FirebaseAdminApi;
import com.galmevio.shifu.data.net.api.firebaseAPI.awards.AwardsApi;
import com.galmevio.shifu.data.net.api.firebaseAPI.promotions.PromotionsApi;
import com.galmevio.shifu.data.net.api.firebaseAPI.review.ReviewApi;
import com.galmevio.shifu.data.net.api.pandaAPI.impl.FirebasePanda;
import com.galmevio.shifu.data.net.api.posterAPI.deliveryDB.impl.DatabaseDelivery;
import com.galmevio.shifu.data.net.api.posterAPI.deliveryDB.impl.EstimateDatabase;
import com.galmevio.shifu.data.preference.IPreferencesManager;
import com.galmevio.shifu.data.repository.Basket;
import com.galmevio.shifu.data.repository.impl.FastOperatorRepository;
import com.galmevio.shifu.data.repository.impl.FirebaseDataRepository;
import com.galmevio.shifu.data.repository.impl.FrontPadDataRepository;
import com.galmevio.shifu.data.repository.impl.IikoDataRepository;
import com.galmevio.shifu.data.repository.impl.PosterDataRepository;
import com.galmevio.shifu.data.repository.impl.UserDataRepository;
import com.galmevio.shifu.di.annotations.PerMainActivity;
import com.galmevio.shifu.di.component.base.BaseComponent;
import com.galmevio.shifu.di.module.AboutUsFragmentPresenterModule;
import com.galmevio.shifu.di.module.AddReviewModule;
import com.galmevio.shifu.di.module.AwardsApiModule;
import com.galmevio.shifu.di.module.AwardsPresenterModule;
import com.galmevio.shifu.di.module.BonusLevelPresenterModule;
import com.galmevio.shifu.di.module.BonusLevelsPresenterModule;
import com.galmevio.shifu.di.module.CategoriesHelperModule;
import com.galmevio.shifu.di.module.DataRepositoryModule;
import com.galmevio.shifu.di.module.DatabaseReferenceModule;
import com.galmevio.shifu.di.module.EventManagerModule;
import com.galmevio.shifu.di.module.FacebookAppEventsLoggerModule;
import com.galmevio.shifu.di.module.FastOperatorApiModule;
import com.galmevio.shifu.di.module.FirebaseAdminApiModule;
import com.galmevio.shifu.di.module.FirebaseDataApiModule;
import com.galmevio.shifu.di.module.FirebaseMessagingModule;
import com.galmevio.shifu.di.module.GoogleAnalyticsModule;
import com.galmevio.shifu.di.module.IikoApiModule;
import com.galmevio.shifu.di.module.MainModule;
import com.galmevio.shifu.di.module.PosterApiModule;
import com.galmevio.shifu.di.module.ProductListSingletonModule;
import com.galmevio.shifu.di.module.ProductModifierPresenterModule;
import com.galmevio.shifu.di.module.PromotionsApiModule;
import com.galmevio.shifu.di.module.ReviewApiModule;
import com.galmevio.shifu.di.module.ReviewsPresenterModule;
import com.galmevio.shifu.domain.interactor.BasketUseCase;
import com.galmevio.shifu.notification.pushToTopic.MyFirebaseInstanceIDService;
import com.galmevio.shifu.presenter.impl.AboutUsFragmentPresenter;
import com.galmevio.shifu.presenter.impl.AddReviewPresenter;
import com.galmevio.shifu.presenter.impl.AwardsPresenter;
import com.galmevio.shifu.presenter.impl.BonusLevelPresenter;
import com.galmevio.shifu.presenter.impl.BonusLevelsPresenter;
import com.galmevio.shifu.presenter.impl.EnterConfirmationCodePresenter;
import com.galmevio.shifu.presenter.impl.MyOrdersPresenter;
import com.galmevio.shifu.presenter.impl.OrderingActivityPresenter;
import com.galmevio.shifu.presenter.impl.OrdersBasketPresenter;
import com.galmevio.shifu.presenter.impl.ProductListPresenter;
import com.galmevio.shifu.presenter.impl.ProductModifierPresenter;
import com.galmevio.shifu.presenter.impl.PromotionsPresenter;
import com.galmevio.shifu.presenter.impl.RegistrationFragmentPresenter;
import com.galmevio.shifu.presenter.impl.ReviewsPresenter;
import com.galmevio.shifu.presenter.impl.SavedAddressPresenter;
import com.galmevio.shifu.presenter.impl.SendConfirmationCodePresenter;
import com.galmevio.shifu.presenter.impl.SettingsFragmentPresenter;
import com.galmevio.shifu.presenter.impl.SplashLoadingPresenter;
import com.galmevio.shifu.presenter.impl.UserProfilePresenter;
import com.galmevio.shifu.view.activity.base.LocaleActivity;
import com.galmevio.shifu.view.activity.impl.AboutUsActivity;
import com.galmevio.shifu.view.activity.impl.EstimateActivity;
import com.galmevio.shifu.view.activity.impl.MainActivity;
import com.galmevio.shifu.view.activity.impl.NotificationListActivity;
import com.galmevio.shifu.view.activity.impl.OnBoardingActivity;
import com.galmevio.shifu.view.activity.impl.OrderingActivity;
import com.galmevio.shifu.view.activity.impl.ProductDetailsActivity;
import com.galmevio.shifu.view.activity.impl.SavedAddressActivity;
import com.galmevio.shifu.view.activity.impl.UserProfileActivity;
import com.galmevio.shifu.view.activity.impl.WishListActivity;
import com.galmevio.shifu.view.adapter.adapters.WishListAdapter;
import com.galmevio.shifu.view.adapter.viewHolder.AwardViewHolder;
import com.galmevio.shifu.view.adapter.viewHolder.BasketProductHolder;
import com.galmevio.shifu.view.adapter.viewHolder.CategoriesHolder;
import com.galmevio.shifu.view.adapter.viewHolder.ProductListViewHolder;
import com.galmevio.shifu.view.adapter.viewHolder.ProductListViewHolderTimer;
import com.galmevio.shifu.view.adapter.viewHolder.PromotionsHolder;
import com.galmevio.shifu.view.adapter.viewHolder.WishListHolder;
import com.galmevio.shifu.view.customView.FlexibleToolbar;
import com.galmevio.shifu.view.dialog.GiftDialog;
import com.galmevio.shifu.view.fragment.impl.AddReviewFragment;
import com.galmevio.shifu.view.fragment.impl.AdditionalSalesFragment;
import com.galmevio.shifu.view.fragment.impl.AwardsFragment;
import com.galmevio.shifu.view.fragment.impl.BasketProductsRecyclerFragment;
import com.galmevio.shifu.view.fragment.impl.BonusLevelFragment;
import com.galmevio.shifu.view.fragment.impl.BonusLevelsFragment2;
import com.galmevio.shifu.view.fragment.impl.EnterConfirmationCodeFragment;
import com.galmevio.shifu.view.fragment.impl.MainDrawerFragment;
import com.galmevio.shifu.view.fragment.impl.MapDeliveryFragment;
import com.galmevio.shifu.view.fragment.impl.MyOrdersFragment;
import com.galmevio.shifu.view.fragment.impl.OrderAcceptedFragment;
import com.galmevio.shifu.view.fragment.impl.OrdersBasketFragment;
import com.galmevio.shifu.view.fragment.impl.ProductModifierFragment;
import com.galmevio.shifu.view.fragment.impl.PromotionsFragment;
import com.galmevio.shifu.view.fragment.impl.RegistrationFragment;
import com.galmevio.shifu.view.fragment.impl.ReviewsFragment;
import com.galmevio.shifu.view.fragment.impl.SendConfirmationCodeFragment;
import com.galmevio.shifu.view.fragment.impl.SettingsFragment;
import com.galmevio.shifu.view.fragment.impl.SplashLoading;
import com.galmevio.shifu.view.fragment.impl.UserProfileFragment;
import com.galmevio.shifu.view.fragment.impl.factory.SousSalesFragment;
import com.galmevio.shifu.view.utils.TextHelper;

import dagger.Subcomponent;

@PerMainActivity
@Subcomponent(modules = {
		MainModule.class,
		CategoriesHelperModule.class,
		IikoApiModule.class,
		FirebaseDataApiModule.class,
		ProductModifierPresenterModule.class,
		FirebaseAdminApiModule.class,
		DatabaseReferenceModule.class,
		DataRepositoryModule.class,
		ProductListSingletonModule.class,
        FirebaseMessagingModule.class,
        FastOperatorApiModule.class,
        AboutUsFragmentPresenterModule.class,
        BonusLevelPresenterModule.class,
        BonusLevelsPresenterModule.class,
		FacebookAppEventsLoggerModule.class,
		PromotionsApiModule.class,
		EventManagerModule.class,
		GoogleAnalyticsModule.class,
		ReviewsPresenterModule.class,
		ReviewApiModule.class,
		AwardsApiModule.class,
		AwardsPresenterModule.class,
		AddReviewModule.class,
        PosterApiModule.class,
        
})
public interface MainComponent extends BaseComponent {
	// A provision method: it returns whatever Context binding the graph holds, its own or one
	// inherited from AppComponent, so code without injected fields can still reach it.
	Context getContext();
	
	// Whether each call returns the same preferences object or a new one depends on how its
	// binding is scoped, not on this method.
	IPreferencesManager getPreferencesManager();
	
	// Dagger does not construct the argument; it sets its @Inject fields and calls its @Inject
	// methods. A class with @Inject members that is never passed to such an overload keeps those
	// fields null.
	void inject(FastOperatorApi fastOperatorApi);
	
	// The parameter name has no effect: Dagger picks the overload by the argument's declared type
	// at compile time, so this one fills FirebaseDataApi's members.
	void inject(FirebaseDataApi iikoApi);
	
	void inject(FirebaseSettings firebaseSettings);
	
	void inject(FirebaseAdminApi firebaseAdminApi);
	
	// As above, AwardsApi as the parameter type, not the name, decides which fields are filled.
	void inject(AwardsApi iikoApi);
	
	void inject(PromotionsApi promotionsApi);
	
	void inject(ReviewApi reviewApi);
	
	// Data sources injected here take the same scoped instances as the presenters below, so a
	// scoped object built for one is reused by the others.
	void inject(FirebasePanda firebasePanda);
	
	void inject(DatabaseDelivery databaseDelivery);
	
	void inject(EstimateDatabase estimateDatabase);
	
	// A null argument cannot be injected: the generated code throws NullPointerException when it
	// assigns the fields.
	void inject(Basket basket);
	
	void inject(FastOperatorRepository fastOperatorRepository);
	
	void inject(FirebaseDataRepository firebaseDataRepository);
	
	void inject(FrontPadDataRepository frontPadDataRepository);
	
	void inject(IikoDataRepository iikoDataRepository);
	
	void inject(PosterDataRepository posterDataRepository);
	
	void inject(UserDataRepository userDataRepository);
	
	// Domain-layer classes join the same graph, so use cases and repositories injected from one
	// component instance share its scoped dependencies.
	void inject(BasketUseCase basketUseCase);
	
	// Services are created by the Android system, not by Dagger, so members injection is the only
	// way this graph can give them dependencies.
	void inject(MyFirebaseInstanceIDService myFirebaseInstanceIDService);
	
	// Presenters get their dependencies after construction, so any injected field they read before
	// their inject call is still null; injection must come before first use.
	void inject(AboutUsFragmentPresenter aboutUsFragmentPresenter);
	
	void inject(AddReviewPresenter addReviewPresenter);
	
	void inject(AwardsPresenter awardsPresenter);
	
	void inject(BonusLevelPresenter bonusLevelPresenter);
	
	void inject(BonusLevelsPresenter bonusLevelsPresenter);
	
	void inject(EnterConfirmationCodePresenter enterConfirmationCodePresenter);
	
	void inject(MyOrdersPresenter myOrdersPresenter);
	
	void inject(OrderingActivityPresenter orderingActivityPresenter);
	
	void inject(OrdersBasketPresenter ordersBasketPresenter);
	
	void inject(ProductListPresenter productListPresenter);
	
	void inject(ProductModifierPresenter productModifierPresenter);
	
	void inject(PromotionsPresenter promotionsPresenter);
	
	void inject(RegistrationFragmentPresenter registrationFragmentPresenter);
	
	void inject(ReviewsPresenter reviewsPresenter);
	
	void inject(SavedAddressPresenter savedAddressPresenter);
	
	void inject(SendConfirmationCodePresenter sendConfirmationCodePresenter);
	
	void inject(SettingsFragmentPresenter settingsFragmentPresenter);
	
	void inject(SplashLoadingPresenter splashLoadingPresenter);
	
	void inject(UserProfilePresenter userProfilePresenter);
	
	// Members injection covers the declared type and its supertypes only, so a subclass passed
	// here gets only LocaleActivity's fields set. A subclass with @Inject fields of its own needs
	// its own overload.
	void inject(LocaleActivity localeActivity);
	
	void inject(AboutUsActivity aboutUsActivity);
	
	void inject(EstimateActivity estimateActivity);
	
	// Activities that the system recreates get a new members injection, but they draw from the
	// cached MainComponent, so scoped objects outlive each activity instance until the component
	// is cleared.
	void inject(MainActivity mainActivity);
	
	void inject(NotificationListActivity notificationListActivity);
	
	void inject(OnBoardingActivity onBoardingActivity);
	
	void inject(OrderingActivity orderingActivity);
	
	void inject(ProductDetailsActivity productDetailsActivity);
	
	void inject(SavedAddressActivity savedAddressActivity);
	
	void inject(UserProfileActivity userProfileActivity);
	
	void inject(WishListActivity wishListActivity);
	
	// Each call re-runs injection for that instance, so unscoped bindings give every adapter or
	// holder a new object while scoped ones are reused.
	void inject(WishListAdapter wishListAdapter);
	
	void inject(AwardViewHolder awardViewHolder);
	
	void inject(BasketProductHolder basketProductHolder);
	
	void inject(CategoriesHolder categoriesHolder);
	
	void inject(ProductListViewHolder productListViewHolder);
	
	// If this holder subclasses another injected holder, it still needs this overload, because
	// injecting through the parent's type would leave this class's own fields unset.
	void inject(ProductListViewHolderTimer productListViewHolderTimer);
	
	void inject(PromotionsHolder promotionsHolder);
	
	void inject(WishListHolder wishListHolder);
	
	// A view's constructor is called by the framework or by hand, never by Dagger here, so its
	// dependencies can only be filled in after it is built.
	void inject(FlexibleToolbar flexibleToolbar);
	
	// Dialogs follow the same route as views and fragments: built outside the graph, then filled
	// through this method.
	void inject(GiftDialog giftDialog);
	
	// Android recreates fragments through their no-argument constructor, so dependencies cannot
	// come in through the constructor; each new instance has to be injected again.
	void inject(AddReviewFragment addReviewFragment);
	
	void inject(AdditionalSalesFragment additionalSalesFragment);
	
	void inject(AwardsFragment awardsFragment);
	
	void inject(BasketProductsRecyclerFragment basketProductsRecyclerFragment);
	
	void inject(BonusLevelFragment bonusLevelFragment);
	
	// Each fragment class needs its own exact type here; a class with another name or a subclass
	// is not covered by this overload.
	void inject(BonusLevelsFragment2 bonusLevelsFragment2);
	
	void inject(EnterConfirmationCodeFragment enterConfirmationCodeFragment);
	
	void inject(MainDrawerFragment mainDrawerFragment);
	
	void inject(MapDeliveryFragment mapDeliveryFragment);
	
	void inject(MyOrdersFragment myOrdersFragment);
	
	void inject(OrderAcceptedFragment orderAcceptedFragment);
	
	void inject(OrdersBasketFragment ordersBasketFragment);
	
	void inject(ProductModifierFragment productModifierFragment);
	
	void inject(PromotionsFragment promotionsFragment);
	
	void inject(RegistrationFragment registrationFragment);
	
	void inject(ReviewsFragment reviewsFragment);
	
	void inject(SendConfirmationCodeFragment sendConfirmationCodeFragment);
	
	void inject(SettingsFragment settingsFragment);
	
	// Classes injected during start-up can only be filled once an AppComponent exists and this
	// component has been created from it.
	void inject(SplashLoading splashLoading);
	
	void inject(UserProfileFragment userProfileFragment);
	
	// Fragments from the factory package follow the same per-type rule as the other fragments.
	void inject(SousSalesFragment sousSalesFragment);
	
	// Helper classes outside the view and presenter layers take dependencies from the same scoped
	// graph, so they share the objects that screens and presenters use.
	void inject(TextHelper textHelper);
}
