/*
 * Feeds the about-us view with phone numbers, store addresses and, when no store lists its own
 * hours, the city-wide working hours. It then turns taps on phones, the map and close into view
 * calls or a phone call. setView stores the view that every later callback uses, so it must run
 * first.
 */
package com.galmevio.shifu.presenter.impl;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.galmevio.shifu.App;
import com.galmevio.shifu.data.net.api.firebaseAPI.responces.DeliveryTerminal;
import com.galmevio.shifu.presenter.base.IAboutUsFragmentPresenter;
import com.galmevio.shifu.presenter.contracts.AboutUsContract;
import com.galmevio.shifu.view.utils.constants.Constants;

import io.reactivex.Observable;

import javax.inject.Inject;

public class AboutUsFragmentPresenter implements IAboutUsFragmentPresenter{
    private AboutUsContract mContract;

    @Inject
    GoogleAnalytics mGoogleAnalytics;

    @Inject
    Constants mConstants;

    @Inject
    Context mContext;

    public AboutUsFragmentPresenter() {
        App.getComponent().inject(this);
    }

    @Override
    public void setView(@NonNull AboutUsContract view) {
        mContract = view;

        mContract.showPhoneNumbers(mConstants.getPhone());
        mContract.showAddresses(mConstants.getPointStoreList());
        // firstOrError fails when no store has hours, including when the list is empty.
        // onErrorReturn then shows the city-wide hours and yields a blank terminal, so no error
        // reaches subscribe(), which has no error handler.
        Observable.fromIterable(mConstants.getPointStoreList())
                .filter(terminal -> terminal.getWorkingHours() != null)
                .firstOrError()
                .onErrorReturn(throwable -> {
                    mContract.showWorkHoursForCity(mConstants.getWorkingHours());
                    return new DeliveryTerminal();
                })
                .subscribe();
    }

    @Override
    public void onMapReady() {
        mContract.showAddressesOnMap(mConstants.getPointStoreList());
    }

    @Override
    public void onPhoneItemClick(@NonNull String phone) {
        mContract.showCallConfirmation(phone);
    }

    @Override
    public void onCallConfirmed(@NonNull String phone) {
        if (mConstants.isSaveStatisticToGAI()){
            Tracker mTracker = mGoogleAnalytics.newTracker(mConstants.getAnalyticsId());
            mTracker.send(new HitBuilders.EventBuilder()
                    .setCategory("default")
                    .setAction("call")
                    .build());
        }

        // When CALL_PHONE is granted the number is dialed at once; otherwise ACTION_DIAL only
        // opens the dialer. For phone 123 the data is tel:123.
        Intent intent = ContextCompat.checkSelfPermission(mContext, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED
                ? new Intent(Intent.ACTION_CALL).setData(Uri.parse("tel:" + phone))
                : new Intent(Intent.ACTION_DIAL).setData(Uri.parse("tel:" + phone));

        // The injected Context may not be an Activity, and Android requires FLAG_ACTIVITY_NEW_TASK
        // to start an activity from such a context.
        mContext.startActivity(intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @Override
    public void onBtnCloseClick() {
        mContract.close();
    }

    @Override
    public void onMapImageClick() {
        mContract.showWebPage(Uri.parse(mConstants.getMapCoordinateStore()));
    }

    @Override
    public void unbindView() {

    }
}
