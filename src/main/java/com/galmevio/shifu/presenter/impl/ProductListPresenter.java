/*
 * Presenter for the main drawer fragment. It hands out the basket use case and preferences, passes
 * wish-list adds and removes to WishListDataBase, and opens product details when an
 * EventShowProductDetails arrives. getMyCurrentOrders asks the Poster API for today's orders of
 * the signed-in user and looks each transaction up in the delivery database. An order whose status
 * is "inProcess" is stored in DeliverySingleton, and the delivery button is shown. Requests go
 * either to the local mDisposables or to the shared DisposableManager, and unbindView disposes
 * both.
 */
package com.galmevio.shifu.presenter.impl;

import com.galmevio.shifu.App;
import com.galmevio.shifu.Singleton.DeliverySingleton;
import com.galmevio.shifu.data.dbSQL.impl.WishListDataBase;
import com.galmevio.shifu.data.net.api.posterAPI.deliveryDB.IDatabaseDelivery;
import com.galmevio.shifu.data.net.api.posterAPI.interfaceAPI.APIInterfacePoster;
import com.galmevio.shifu.data.net.rxjava.DisposableManager;
import com.galmevio.shifu.data.net.rxjava.RxCompositeDisposable;
import com.galmevio.shifu.data.preference.IPreferencesManager;
import com.galmevio.shifu.data.utils.AppLogger;
import com.galmevio.shifu.domain.interactor.BasketUseCase;
import com.galmevio.shifu.domain.model.shifu.Product;
import com.galmevio.shifu.presenter.base.BasePresenter;
import com.galmevio.shifu.view.activity.impl.MainActivity;
import com.galmevio.shifu.view.event_manager.EventManager;
import com.galmevio.shifu.view.event_manager.callback.EventShowProductDetails;
import com.galmevio.shifu.view.fragment.impl.MainDrawerFragment;
import com.galmevio.shifu.view.utils.TimeParser;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Objects;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProductListPresenter implements BasePresenter<MainDrawerFragment> {

    private MainDrawerFragment mainDrawerFragment;
    private BasketUseCase mBasketUseCase;
    private IPreferencesManager mPreferencesManager;
    private WishListDataBase mWishListDataBase;
    private IDatabaseDelivery iDatabaseDelivery;
    // Today's orders are asked for while the splash goes; its unbind empties DisposableManager.
    private final RxCompositeDisposable mDisposables = new RxCompositeDisposable();

    /**
     * Set by App.getComponent().inject(this) in the constructor, so it is filled only once
     * construction has reached that call.
     */
    @Inject
    APIInterfacePoster mApiPosterObservers;

    public ProductListPresenter(BasketUseCase basketUseCase,
                                IDatabaseDelivery iDatabaseDelivery,
                                IPreferencesManager preferencesManager,
                                WishListDataBase wishListDataBase) {
        // Injection runs before the constructor arguments are stored, so mApiPosterObservers is
        // already set when any method can be reached.
        App.getComponent().inject(this);
        mBasketUseCase = basketUseCase;
        this.iDatabaseDelivery = iDatabaseDelivery;
        mPreferencesManager = preferencesManager;
        mWishListDataBase = wishListDataBase;
    }

    public IPreferencesManager getPreferencesManager() {
        return mPreferencesManager;
    }

    /**
     * Does nothing when getUserId() returns 0, so no request is made without a user id.
     */
    public void getMyCurrentOrders() {
        if (getPreferencesManager().getUserId() != 0) {
            Calendar myCalendar = Calendar.getInstance();
            String dateFormat = "yyyy-MM-dd";
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(dateFormat);
            // Both ends of the date range are the same yyyy-MM-dd string for the current local
            // day, so only today's orders are requested.
            String nowDate = simpleDateFormat.format(myCalendar.getTime());
            mDisposables.add(mApiPosterObservers.getMyOrders(
                    getPreferencesManager().getUserId(),
                    nowDate, nowDate
            ).subscribe(
                    ordersObj -> {
                        // Each transaction id starts its own delivery-database lookup. The 100 ms
                        // sleep before each one blocks the emitting thread, so three orders take
                        // at least 300 ms in this loop.
                        for (int pos = 0; pos < ordersObj.getResponse().size(); pos++) {
                            try {
                                Thread.sleep(100);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            checkOrderInDatabase(ordersObj.getResponse().get(pos).getTransactionId());
                        }
                    }, throwable -> {

                    }));
        }
    }

    /**
     * Looks up one order by transaction id, passing TimeParser.getCountDays() as the second key.
     * Lookup errors are only logged. The subscription goes to the shared DisposableManager, so
     * disposing it from any presenter also cancels this lookup.
     */
    private void checkOrderInDatabase(String nameOrder) {
        String daysPostfix = TimeParser.getCountDays();
        DisposableManager.add(iDatabaseDelivery
                .getOrder(nameOrder, daysPostfix)
                .subscribe(order -> {
                    // The null check comes first, so an order without a status is skipped instead
                    // of failing on equals.
                    if (order.getStatus() != null) {
                        if (order.getStatus().equals("inProcess")) {
                            DeliverySingleton.getInstance().setIdOrder(nameOrder);
                            EventManager.Companion.getInstance().showOrHideFABDelivery(true);
                        }
                    }
                }, throwable -> {
                    AppLogger.logErr(throwable.getMessage());
                }));
    }

    /**
     * EventBus delivers this on the main thread, where the activity's fragment transaction runs;
     * an event with no product is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventShowProductDetails eventShowProductDetails) {
        Product product = eventShowProductDetails.getProduct();
        // requireNonNull throws NullPointerException when getActivity() returns null, as it does
        // for a fragment not attached to an activity.
        if (product != null)
            Objects.requireNonNull(((MainActivity) mainDrawerFragment.getActivity()))
                    .showProductDetailsFragment(product);
    }

    public void removeProductDB(Product product) {
        mWishListDataBase.removeProductFromDB(product);
    }

    public void addProductDB(Product product) {
        mWishListDataBase.addProduct(product);
    }

    public BasketUseCase getBasketUseCase() {
        return mBasketUseCase;
    }

    @Override
    public void setView(MainDrawerFragment mainDrawerFragment) {
        this.mainDrawerFragment = mainDrawerFragment;
    }

    /**
     * DisposableManager is shared, so this also cancels requests other presenters placed there,
     * such as PromotionsPresenter's Poster promotions request.
     */
    @Override
    public void unbindView() {
        DisposableManager.dispose();
        mDisposables.dispose();
    }
}
