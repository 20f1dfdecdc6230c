/*
 * Shows a delivery in progress: a three-step strip, a courier card and the courier's last
 * coordinates. MapDeliveryPresenter fills them in through showOrder, showDriver and
 * showDriverPosition. inject has to run before init, because init hands the fragment to the
 * injected presenter with setView; onDestroyView detaches it with unbindView. showDriver stores
 * the phone number and showDriverPosition stores the location; the call button and the position
 * text read them later to open the dialer or a maps app. The close button removes the fragment
 * directly with a transaction.
 */
package com.galmevio.shifu.view.fragment.impl;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.galmevio.shifu.R;
import com.galmevio.shifu.data.net.api.apiIThinkers.responses.Location;
import com.galmevio.shifu.di.component.MainComponent;
import com.galmevio.shifu.di.exception.ComponentNotInitializedException;
import com.galmevio.shifu.domain.model.shifu.DriversApp.Drivers;
import com.galmevio.shifu.domain.model.shifu.DriversApp.Orders;
import com.galmevio.shifu.glide.GlideApp;
import com.galmevio.shifu.presenter.impl.MapDeliveryPresenter;
import com.galmevio.shifu.view.customView.RoundedCornersButton;
import com.galmevio.shifu.view.fragment.base.BaseFragment;

import java.util.Locale;

import javax.inject.Inject;

/**
 * Tracking of the order whose courier is on the way (FragmentFactory id 24, shown over the main
 * screen): the order's step, the courier with rating and photo, a call button and the courier's
 * last position.
 */
public class MapDeliveryFragment extends BaseFragment {

    /**
     * Filled in by MapDeliveryFragment_MembersInjector during inject(), which runs before init
     * uses it.
     */
    @Inject
    MapDeliveryPresenter mapDeliveryPresenter;

    @BindView(R.id.nestedScrollView)
    View nestedScrollView;
    @BindView(R.id.statusOrder)
    AppCompatTextView statusOrder;
    @BindView(R.id.ivFork)
    AppCompatImageView ivFork;
    @BindView(R.id.viewTrack)
    View viewTrack;
    @BindView(R.id.ivTrack)
    AppCompatImageView ivTrack;
    @BindView(R.id.viewHouse)
    View viewHouse;
    @BindView(R.id.ivHouse)
    AppCompatImageView ivHouse;
    @BindView(R.id.countStarDriver)
    AppCompatTextView mCountStarDriver;
    @BindView(R.id.driverName)
    AppCompatTextView mDriverName;
    @BindView(R.id.countStarDriverBar)
    AppCompatRatingBar mCountStarDriverBar;
    @BindView(R.id.driverPhoto)
    AppCompatImageView mDriverPhoto;
    @BindView(R.id.callDriver)
    RoundedCornersButton mCallDriver;

    /**
     * Hidden until showDriverPosition receives a location with both coordinates; tapping it opens
     * that location.
     */
    private TextView mDriverPosition;
    /**
     * Set by showDriver. A null or empty value hides the call button, and onClick does nothing
     * while it is null.
     */
    private String mDriverPhone;
    /**
     * The last location that had both coordinates, kept for openDriverPosition; null until the
     * first such update.
     */
    private Location mLocation;

    @Override
    protected int setLayoutRes() {
        return R.layout.fragment_map_delivery;
    }

    @Override
    protected void inject() {
        // Fills mapDeliveryPresenter through the MainComponent that getComponent returns for id
        // 333.
        try {
            ((MainComponent) getComponent(333)).inject(this);
        } catch (ComponentNotInitializedException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void init(@NonNull View v) {
        mDriverPosition = v.findViewById(R.id.driverPosition);
        mDriverPosition.setOnClickListener(view -> openDriverPosition());
        // The courier card appears once the courier is known.
        nestedScrollView.setVisibility(View.GONE);
        mDriverPosition.setVisibility(View.GONE);
        // Starts with only the first step lit, before the presenter reports the order.
        showStep(0);
        // Called last, so the default state above is in place before the presenter can call the
        // show methods.
        mapDeliveryPresenter.setView(this);
    }

    /**
     * The screen is opened for an order on its way ("inProcess"); any later status means it has
     * arrived.
     */
    public void showOrder(Orders order) {
        // A null status shows cooking (step 0). "inProcess" lights steps 0 and 1. Any other
        // string, e.g. "closed", lights all three.
        if (order.getStatus() == null) {
            statusOrder.setText(R.string.map_delivery_status_cooking);
            showStep(0);
        } else if ("inProcess".equals(order.getStatus())) {
            statusOrder.setText(R.string.map_delivery_status_on_way);
            showStep(1);
        } else {
            statusOrder.setText(R.string.map_delivery_status_delivered);
            showStep(2);
        }
    }

    public void showDriver(Drivers driver) {
        nestedScrollView.setVisibility(View.VISIBLE);
        mDriverName.setText(driver.getName());
        // The rating appears with one decimal in the device locale, e.g. 4.83 shows as "4.8" or
        // "4,8"; the bar gets the same value as a float.
        mCountStarDriver.setText(String.format(Locale.getDefault(), "%.1f", driver.getRating()));
        mCountStarDriverBar.setRating((float) driver.getRating());
        mDriverPhone = driver.getPhone();
        mCallDriver.setVisibility(mDriverPhone == null || mDriverPhone.isEmpty() ? View.GONE : View.VISIBLE);
        // Without a photo URL, the image view keeps whatever it already showed.
        if (driver.getPhoto() != null && !driver.getPhoto().isEmpty()) {
            GlideApp.with(this).load(driver.getPhoto()).into(mDriverPhoto);
        }
    }

    public void showDriverPosition(Location location) {
        // Updates that lack a coordinate are dropped, so the last complete position stays on
        // screen and in mLocation.
        if (location.getLat() == null || location.getLng() == null) return;
        mLocation = location;
        mDriverPosition.setVisibility(View.VISIBLE);
        // Locale.US keeps a dot as the decimal separator, so the text reads like "50.45012,
        // 30.52340" whatever the device language.
        mDriverPosition.setText(getString(R.string.map_delivery_driver_position,
                String.format(Locale.US, "%.5f, %.5f", location.getLat(), location.getLng())));
    }

    /**
     * Steps: 0 cooking, 1 on the way, 2 delivered; the reached ones take the primary colour.
     */
    private void showStep(int step) {
        // The fork is always active. Step 1 also colours the track line and icon, and step 2 adds
        // the house line and icon; any value above 2 looks like 2.
        int active = ContextCompat.getColor(requireContext(), R.color.colorPrimary);
        int inactive = ContextCompat.getColor(requireContext(), R.color.gray_middle);
        ivFork.setColorFilter(active);
        viewTrack.setBackgroundColor(step >= 1 ? active : inactive);
        ivTrack.setColorFilter(step >= 1 ? active : inactive);
        viewHouse.setBackgroundColor(step >= 2 ? active : inactive);
        ivHouse.setColorFilter(step >= 2 ? active : inactive);
    }

    /**
     * Opens the courier's position in a maps application, if one is installed.
     */
    private void openDriverPosition() {
        if (mLocation == null) return;
        // Builds "geo:lat,lng?q=lat,lng", which centres the map on the courier's position and puts
        // a pin there.
        String point = mLocation.getLat() + "," + mLocation.getLng();
        try {
            // When no app can handle the geo link, the exception is swallowed and nothing happens.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("geo:" + point + "?q=" + point)));
        } catch (ActivityNotFoundException ignored) {
        }
    }

    @OnClick(R.id.callDriver)
    void onClick() {
        if (mDriverPhone == null) return;
        try {
            // ACTION_DIAL only opens the dialer with the number filled in; the user still places
            // the call, so no call permission is needed.
            startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mDriverPhone)));
        } catch (ActivityNotFoundException ignored) {
        }
    }

    @OnClick(R.id.closeBtn)
    void onClickClose() {
        if (getActivity() != null) {
            // commitAllowingStateLoss lets the removal go through even after the activity has
            // saved its state, where commit would throw.
            getActivity().getSupportFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches the presenter together with the views, so it stops calling show methods on
        // views that are gone.
        mapDeliveryPresenter.unbindView();
    }
}
