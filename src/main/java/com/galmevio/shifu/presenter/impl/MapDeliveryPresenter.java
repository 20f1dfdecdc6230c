package com.galmevio.shifu.presenter.impl;

import androidx.annotation.NonNull;

import com.galmevio.shifu.Singleton.DeliverySingleton;
import com.galmevio.shifu.data.net.api.apiIThinkers.iThinkersInterface.IThinkersAPI;
import com.galmevio.shifu.data.net.api.posterAPI.deliveryDB.IDatabaseDelivery;
import com.galmevio.shifu.data.net.rxjava.RxCompositeDisposable;
import com.galmevio.shifu.data.utils.AppLogger;
import com.galmevio.shifu.presenter.base.BasePresenter;
import com.galmevio.shifu.view.fragment.impl.MapDeliveryFragment;
import com.galmevio.shifu.view.utils.TimeParser;

import io.reactivex.disposables.Disposable;

/**
 * Follows the order that DeliverySingleton holds: its status from the drivers' database, the
 * courier who carries it, and the courier's position from the drivers' API.
 */
public class MapDeliveryPresenter implements BasePresenter<MapDeliveryFragment> {

    private MapDeliveryFragment mapDeliveryFragment;
    private IDatabaseDelivery iDatabaseDelivery;
    private IThinkersAPI iThinkersAPI;
    private RxCompositeDisposable mDisposables;
    private Disposable driverDisposable;
    private Disposable positionDisposable;
    private String driverPhone;

    public MapDeliveryPresenter(IDatabaseDelivery iDatabaseDelivery, IThinkersAPI iThinkersAPI) {
        this.iDatabaseDelivery = iDatabaseDelivery;
        this.iThinkersAPI = iThinkersAPI;
        mDisposables = new RxCompositeDisposable();
    }

    @Override
    public void setView(@NonNull MapDeliveryFragment view) {
        mapDeliveryFragment = view;
        getOrder();
    }

    /**
     * The order node is listened to, so every status change reaches the screen.
     */
    private void getOrder() {
        mDisposables.add(iDatabaseDelivery
                .getOrder(DeliverySingleton.getInstance().getIdOrder(), TimeParser.getCountDays())
                .subscribe(order -> {
                    mapDeliveryFragment.showOrder(order);
                    // The courier is looked up again only when the order names another one.
                    if (order.getDriverPhone() != null && !order.getDriverPhone().equals(driverPhone)) {
                        getDriver(order.getDriverPhone());
                    }
                }, throwable -> AppLogger.logErr(throwable.toString())));
    }

    /**
     * The courier's node is listened to as well; each new location it gets is sent to the drivers'
     * API for the position.
     */
    private void getDriver(String phone) {
        driverPhone = phone;
        if (driverDisposable != null) {
            driverDisposable.dispose();
        }
        driverDisposable = iDatabaseDelivery.getDrivers(phone)
                .subscribe(driver -> {
                    mapDeliveryFragment.showDriver(driver);
                    if (driver.getLocation() != null && !driver.getLocation().isEmpty()) {
                        getDriverPosition(driver.getLocation());
                    }
                }, throwable -> AppLogger.logErr(throwable.toString()));
    }

    private void getDriverPosition(String gps) {
        if (positionDisposable != null) {
            positionDisposable.dispose();
        }
        positionDisposable = iThinkersAPI.getDriversPosition(gps)
                .subscribe(location -> mapDeliveryFragment.showDriverPosition(location),
                        throwable -> AppLogger.logErr(throwable.toString()));
    }

    @Override
    public void unbindView() {
        mDisposables.dispose();
        if (driverDisposable != null) {
            driverDisposable.dispose();
        }
        if (positionDisposable != null) {
            positionDisposable.dispose();
        }
        driverPhone = null;
    }
}
