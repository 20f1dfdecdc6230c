/*
 * Declares the Dagger bindings for API clients, SQLite-backed stores and screen presenters, each
 * built by a @Provides method. Dagger fills declared parameters such as Context or DBHelper from
 * the graph. Most presenter providers instead call sibling provider methods directly, which runs
 * those method bodies, so each collaborator is a new object rather than the scoped instance Dagger
 * caches. The preferencesManager and apiIPlaziusAPI fields are built once per module object, and
 * every presenter made here reuses them.
 */
package com.galmevio.shifu.di.module

import android.content.Context

import com.google.firebase.analytics.FirebaseAnalytics
import com.galmevio.shifu.data.dbSQL.ISaveAddressDataBase
import com.galmevio.shifu.data.dbSQL.impl.BasketDataBase
import com.galmevio.shifu.data.dbSQL.impl.DBHelper
import com.galmevio.shifu.data.dbSQL.impl.SaveAddressDataBase
import com.galmevio.shifu.data.dbSQL.impl.WishListDataBase
import com.galmevio.shifu.data.net.api.apiIThinkers.IThinkersAPI
import com.galmevio.shifu.data.net.api.apiPlazius.PlaziusAPI
import com.galmevio.shifu.data.net.api.apiPlazius.interfacePlazius.IPlaziusAPI
import com.galmevio.shifu.data.net.api.firebaseAPI.FirebaseSettings
import com.galmevio.shifu.data.net.api.firebaseAPI.IFirebaseSettings
import com.galmevio.shifu.data.net.api.iikoAPI.iikoInterface.impl.APIIikoObservers
import com.galmevio.shifu.data.net.api.pandaAPI.impl.FirebasePanda
import com.galmevio.shifu.data.net.api.pandaAPI.impl.PostOrderToPanda
import com.galmevio.shifu.data.net.api.pandaAPI.interfaces.IApiPanda
import com.galmevio.shifu.data.net.api.pandaAPI.interfaces.IFirebasePanda
import com.galmevio.shifu.data.net.api.posterAPI.Poster
import com.galmevio.shifu.data.net.api.posterAPI.deliveryDB.IDatabaseDelivery
import com.galmevio.shifu.data.net.api.posterAPI.deliveryDB.impl.DatabaseDelivery
import com.galmevio.shifu.data.net.api.wayForPayAPI.WayForPay
import com.galmevio.shifu.data.net.api.wayForPayAPI.WayForPayInterface
import com.galmevio.shifu.data.net.api.yandexKassa.impl.YandexApi
import com.galmevio.shifu.data.net.api.yandexKassa.interfaces.IYandexKassaAPI
import com.galmevio.shifu.data.preference.IPreferencesManager
import com.galmevio.shifu.data.preference.impl.PreferencesManager
import com.galmevio.shifu.data.repository.Basket
import com.galmevio.shifu.data.repository.INotificationRepository
import com.galmevio.shifu.data.repository.IUserDataRepository
import com.galmevio.shifu.data.repository.impl.NotificationRepository
import com.galmevio.shifu.data.repository.impl.UserDataRepository
import com.galmevio.shifu.di.PerActivity
import com.galmevio.shifu.di.annotations.PerMainActivity
import com.galmevio.shifu.domain.interactor.BasketUseCase
import com.galmevio.shifu.domain.interactor.IDataBaseUseCase
import com.galmevio.shifu.presenter.base.INotificationListPresenter
import com.galmevio.shifu.presenter.impl.AboutUsFragmentPresenter
import com.galmevio.shifu.presenter.impl.AdditionalSalesPresenter
import com.galmevio.shifu.presenter.impl.EnterConfirmationCodePresenter
import com.galmevio.shifu.presenter.impl.MapDeliveryPresenter
import com.galmevio.shifu.presenter.impl.MyOrdersPresenter
import com.galmevio.shifu.presenter.impl.NotificationListPresenter
import com.galmevio.shifu.presenter.impl.OrderAcceptedPresenter
import com.galmevio.shifu.presenter.impl.OrderingActivityPresenter
import com.galmevio.shifu.presenter.impl.OrdersBasketPresenter
import com.galmevio.shifu.presenter.impl.ProductDetailsPresenter
import com.galmevio.shifu.presenter.impl.ProductListPresenter
import com.galmevio.shifu.presenter.impl.PromotionsPresenter
import com.galmevio.shifu.presenter.impl.RegistrationFragmentPresenter
import com.galmevio.shifu.presenter.impl.SavedAddressPresenter
import com.galmevio.shifu.presenter.impl.SendConfirmationCodePresenter
import com.galmevio.shifu.presenter.impl.SettingsFragmentPresenter
import com.galmevio.shifu.presenter.impl.SousSalesPresenter
import com.galmevio.shifu.presenter.impl.SplashLoadingPresenter
import com.galmevio.shifu.presenter.impl.UserProfilePresenter
import com.galmevio.shifu.presenter.impl.WishListPresenter
import com.galmevio.shifu.view.utils.constants.Constants

import dagger.Module
import dagger.Provides

@Module
class MainModule {

    @PerActivity
    val preferencesManager: IPreferencesManager = providePreferencesManager()
    /**
     * Also one PlaziusAPI per module object, shared by the ordering and settings presenters. When
     * Dagger calls the providePlaziusAPI binding, it gets a separate new instance.
     */
    @PerActivity
    val apiIPlaziusAPI: IPlaziusAPI = providePlaziusAPI()

    @PerActivity
    @Provides
    internal fun getApiIiko(): APIIikoObservers {
        return APIIikoObservers()
    }

    @PerActivity
    @Provides
    internal fun getApiWayForPay(): WayForPayInterface {
        return WayForPay()
    }

    @PerActivity
    @Provides
    internal fun getIApiPanda(): IApiPanda {
        return PostOrderToPanda()
    }

    @PerActivity
    @Provides
    internal fun getIThinkersAPI(): IThinkersAPI {
        return IThinkersAPI()
    }

    /**
     * This is the only provider here without a scope annotation, so Dagger calls it for every
     * injection of IFirebaseSettings. Direct calls from presenters also create a new
     * FirebaseSettings each time.
     */
    @Provides
    internal fun getFirebase(): IFirebaseSettings {
        return FirebaseSettings()
    }

    @PerActivity
    @Provides
    internal fun getApiYandexKasa(): IYandexKassaAPI {
        return YandexApi()
    }

    @PerActivity
    @Provides
    internal fun getIFirebasePanda(): IFirebasePanda {
        return FirebasePanda()
    }

    @PerActivity
    @Provides
    internal fun getDataBaseUseCase(): IDataBaseUseCase {
        return Poster()
    }

    @PerActivity
    @Provides
    internal fun getIDatabaseDelivery(): IDatabaseDelivery {
        return DatabaseDelivery()
    }


    @PerMainActivity
    @Provides
    internal fun getBasketUseCase(context: Context): BasketUseCase {
        return BasketUseCase(Basket.getInstance(), basketDataBase(dbHelper(context)))
    }

    @PerMainActivity
    @Provides
    internal fun aboutUsFragmentPresenter(): AboutUsFragmentPresenter {
        return AboutUsFragmentPresenter()
    }

    @PerMainActivity
    @Provides
    internal fun myOrdersPresenter(context: Context): MyOrdersPresenter {
        return MyOrdersPresenter(getBasketUseCase(context), getApiIiko(), preferencesManager)
    }

    @PerMainActivity
    @Provides
    internal fun orderingFragmentPresenter(context: Context): OrderingActivityPresenter {
        // Ten collaborators in constructor order. The address store gets its own DBHelper,
        // separate from the one inside the BasketUseCase. preferencesManager and apiIPlaziusAPI
        // are the module-wide fields.
        return OrderingActivityPresenter(getBasketUseCase(context),
                getApiIiko(), getApiYandexKasa(), preferencesManager,
                getIApiPanda(), getIThinkersAPI(), getFirebase(),
                iSaveAddressDataBase(dbHelper(context)), apiIPlaziusAPI, getApiWayForPay())
    }

    @PerMainActivity
    @Provides
    internal fun ordersBasketPresenter(context: Context): OrdersBasketPresenter {
        return OrdersBasketPresenter(getBasketUseCase(context), preferencesManager)
    }

    @PerMainActivity
    @Provides
    internal fun productDetailsPresenter(context: Context): ProductDetailsPresenter {
        // The basket use case and the wish-list store each create a DBHelper from the same
        // context, so this presenter ends up with two helper objects.
        return ProductDetailsPresenter(getBasketUseCase(context),
                preferencesManager, wishListDataBase(dbHelper(context)))
    }

    @PerMainActivity
    @Provides
    internal fun productListPresenter(context: Context): ProductListPresenter {
        return ProductListPresenter(getBasketUseCase(context),
                getIDatabaseDelivery(), preferencesManager, wishListDataBase(dbHelper(context)))
    }

    @PerMainActivity
    @Provides
    internal fun registrationFragmentPresenter(): RegistrationFragmentPresenter {
        return RegistrationFragmentPresenter(getApiIiko(), preferencesManager)
    }

    @PerMainActivity
    @Provides
    internal fun sendConfirmationCodePresenter(): SendConfirmationCodePresenter {
        return SendConfirmationCodePresenter()
    }

    @PerMainActivity
    @Provides
    internal fun settingsFragmentPresenter(): SettingsFragmentPresenter {
        return SettingsFragmentPresenter(getApiIiko(), preferencesManager, apiIPlaziusAPI)
    }

    @PerMainActivity
    @Provides
    internal fun userProfilePresenter(context: Context): UserProfilePresenter {
        // dbHelper(context) runs twice here and once more inside getBasketUseCase, giving three
        // distinct DBHelper objects. A BasketDataBase is also built twice: once inside the use
        // case and once passed in directly.
        return UserProfilePresenter(getBasketUseCase(context), getApiIiko(),
                preferencesManager, wishListDataBase(dbHelper(context)),
                basketDataBase(dbHelper(context)))
    }

    @PerMainActivity
    @Provides
    internal fun mapDeliveryPresenter(): MapDeliveryPresenter {
        // Needs no Context; both the delivery database and IThinkersAPI are new instances on each
        // call.
        return MapDeliveryPresenter(getIDatabaseDelivery(), getIThinkersAPI())
    }

    @PerMainActivity
    @Provides
    internal fun splashLoadingPresenter(context: Context): SplashLoadingPresenter {
        // Nine collaborators. getDataBaseUseCase() supplies a Poster, and as in
        // userProfilePresenter, separate DBHelper objects are created for the use case, the wish
        // list and the basket store.
        return SplashLoadingPresenter(getDataBaseUseCase(), getBasketUseCase(context),
                getApiIiko(), preferencesManager, getIDatabaseDelivery(),
                getIFirebasePanda(), wishListDataBase(dbHelper(context)),
                basketDataBase(dbHelper(context)), getFirebase())
    }

    @PerMainActivity
    @Provides
    internal fun orderAcceptedPresenter(context: Context): OrderAcceptedPresenter {
        return OrderAcceptedPresenter(preferencesManager,
                getBasketUseCase(context))
    }

    @PerMainActivity
    @Provides
    internal fun dbHelper(context: Context): DBHelper {
        // When Dagger resolves DBHelper, this scoped binding is cached per component, so providers
        // that take a DBHelper parameter share one helper. Direct calls skip that cache.
        return DBHelper(context)
    }

    @PerMainActivity
    @Provides
    internal fun wishListDataBase(dbHelper: DBHelper): WishListDataBase {
        return WishListDataBase(dbHelper)
    }

    @PerMainActivity
    @Provides
    internal fun iSaveAddressDataBase(dbHelper: DBHelper): ISaveAddressDataBase {
        return SaveAddressDataBase(dbHelper)
    }

    @PerMainActivity
    @Provides
    internal fun basketDataBase(dbHelper: DBHelper): BasketDataBase {
        return BasketDataBase(dbHelper)
    }

    @PerMainActivity
    @Provides
    internal fun wishListPresenter(context: Context): WishListPresenter {
        return WishListPresenter(preferencesManager, getBasketUseCase(context),
                wishListDataBase(dbHelper(context)))
    }

    @PerMainActivity
    @Provides
    internal fun provideNotificationListPresenter(repository: INotificationRepository): INotificationListPresenter {
        return NotificationListPresenter(repository)
    }

    @PerMainActivity
    @Provides
    internal fun provideNotificationRepository(dbHelper: DBHelper): INotificationRepository {
        return NotificationRepository(dbHelper)
    }

    @PerMainActivity
    @Provides
    internal fun provideFirebaseAnalytics(context: Context): FirebaseAnalytics {
        // FirebaseAnalytics.getInstance returns the library's shared analytics object for the
        // context's app.
        return FirebaseAnalytics.getInstance(context)
    }

    @PerMainActivity
    @Provides
    internal fun provideConstants(): Constants {
        return Constants.getInstance()
    }

    @PerMainActivity
    @Provides
    internal fun providePreferencesManager(): IPreferencesManager {
        // Dagger requests for IPreferencesManager come through here. The preferencesManager field
        // holds the value this returned when the module was constructed.
        return PreferencesManager.getInstance()
    }

    @PerMainActivity
    @Provides
    internal fun providePlaziusAPI(): IPlaziusAPI {
        return PlaziusAPI()
    }

    @PerMainActivity
    @Provides
    internal fun provideUserDataRepository(): IUserDataRepository {
        return UserDataRepository()
    }

    @PerMainActivity
    @Provides
    internal fun promotionsPresenter(context: Context): PromotionsPresenter {
        return PromotionsPresenter(preferencesManager, getBasketUseCase(context))
    }

    @PerMainActivity
    @Provides
    internal fun additionalSalesPresenter(context: Context): AdditionalSalesPresenter {
        return AdditionalSalesPresenter(getBasketUseCase(context))
    }

    @PerMainActivity
    @Provides
    internal fun enterConfirmationCodeFragment(): EnterConfirmationCodePresenter {
        return EnterConfirmationCodePresenter(preferencesManager, getApiIiko())
    }

    @PerMainActivity
    @Provides
    internal fun savedAddressPresenter(context: Context): SavedAddressPresenter {
        // The address store gets a new DBHelper here, not the scoped helper Dagger passes to the
        // notification repository.
        return SavedAddressPresenter(iSaveAddressDataBase(dbHelper(context)),
                preferencesManager, getApiIiko())
    }

    @PerMainActivity
    @Provides
    internal fun sousSalesPresenter(context: Context): SousSalesPresenter {
        // Receives only a BasketUseCase, built on each call with its own DBHelper and
        // BasketDataBase.
        return SousSalesPresenter(getBasketUseCase(context))
    }


}
