/*
 * Builds the contacts screen under a FlexibleToolbar and renders what the presenter pushes through
 * AboutUsContract. Each show method clears its container and inflates one item_about_us_row per
 * entry, so a repeated call replaces the rows instead of adding more. A null list leaves the
 * container empty. Taps go back to the presenter: a phone row calls onPhoneItemClick, the dialog's
 * call button calls onCallConfirmed, the map block calls onMapImageClick, and the toolbar home
 * button calls onBtnCloseClick. The presenter is bound in setupUi and unbound in onDestroy.
 */
package com.galmevio.shifu.view.activity.impl;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.galmevio.shifu.App;
import com.galmevio.shifu.R;
import com.galmevio.shifu.data.net.api.firebaseAPI.responces.DeliveryTerminal;
import com.galmevio.shifu.data.net.api.firebaseAPI.responces.WorkingHours;
import com.galmevio.shifu.presenter.base.IAboutUsFragmentPresenter;
import com.galmevio.shifu.presenter.contracts.AboutUsContract;
import com.galmevio.shifu.view.activity.base.BaseActivity;
import com.galmevio.shifu.view.customView.FlexibleToolbar;
import com.galmevio.shifu.view.utils.ResourcesHelper;
import com.galmevio.shifu.view.utils.constants.Constants;

import java.util.List;

import javax.inject.Inject;

/**
 * Contacts of the chosen city: phones (a tap asks to call), store points with their working
 * hours, and the map block, whose tap opens the map page of the city.
 */
public class AboutUsActivity extends BaseActivity implements AboutUsContract, FlexibleToolbar.OnToolbarEventObserver {

    @Inject
    IAboutUsFragmentPresenter mPresenter;
    @Inject
    Constants mConstants;

    private FlexibleToolbar mFlexibleToolbar;
    private FrameLayout mContent;
    private View mMapContainer;
    private LinearLayout mMapPoints;
    private LinearLayout mPhonesContainer;
    private LinearLayout mAddressesContainer;
    private LinearLayout mWorkHoursContainer;

    public AboutUsActivity() {
        super(new AppCompatActivity());
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below; otherwise every lookup
        // returns null.
        setContentView(R.layout.activity_about_us);
        // LocaleActivity injects only as LocaleActivity, so this type's fields are filled here.
        App.getComponent().inject(this);
        mFlexibleToolbar = findViewById(R.id.flexibleToolBar);
        mContent = findViewById(R.id.contentContainer);
        mMapContainer = findViewById(R.id.map_container);
        mMapPoints = findViewById(R.id.map_points);
        mPhonesContainer = findViewById(R.id.phones_container);
        mAddressesContainer = findViewById(R.id.addresses_container);
        mWorkHoursContainer = findViewById(R.id.work_hours_container);
        // Runs after the views and the injected fields are in place, because it binds the
        // presenter, which may push data into the screen straight away.
        setupUi();
    }

    @Override
    protected void setupUi() {
        mFlexibleToolbar.setImageStyle(R.drawable.ic_back_arrow, getString(R.string.about_us_title), "");
        mFlexibleToolbar.setOnToolbarEventObserver(this);
        // Pushes the content below the toolbar by the toolbar's height. The cast assumes that
        // contentContainer sits inside a FrameLayout.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mContent.getLayoutParams();
        layoutParams.topMargin = ResourcesHelper.getToolbarSize(this);
        mContent.setLayoutParams(layoutParams);

        // Bound before onMapReady, so the presenter already has a view when it answers.
        mPresenter.setView(this);
        // The map block is shown only when the city has coordinates for the map page.
        if (mConstants.getLat() != 0 || mConstants.getLong() != 0) {
            // The click listener is set only when the block is visible. For example, lat 0 with
            // long 30 still counts as coordinates; only when both are zero is the block hidden.
            mMapContainer.setVisibility(View.VISIBLE);
            mMapContainer.setOnClickListener(v -> mPresenter.onMapImageClick());
            mPresenter.onMapReady();
        } else {
            mMapContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void onToolbarItemClick(int button) {
        // Other toolbar buttons are ignored.
        if (button == FlexibleToolbar.HOME_BUTTON_CLICKED) {
            mPresenter.onBtnCloseClick();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.unbindView();
    }

    @Override
    public void showAddresses(@Nullable List<DeliveryTerminal> deliveryTerminals) {
        // Cleared first so that a second call replaces the rows. With a null list the section
        // stays empty.
        mAddressesContainer.removeAllViews();
        if (deliveryTerminals == null) return;
        for (DeliveryTerminal terminal : deliveryTerminals) {
            // A terminal without an address is skipped entirely, together with its hours.
            if (terminal.getAddress() == null) continue;
            StringBuilder text = new StringBuilder(terminal.getAddress());
            if (terminal.getWorkingHours() != null) {
                for (WorkingHours hours : terminal.getWorkingHours()) {
                    // Each hours entry goes on its own line under the address, formatted by
                    // formatWorkingHours.
                    text.append('\n').append(formatWorkingHours(hours));
                }
            }
            addRow(mAddressesContainer, text.toString());
        }
    }

    @Override
    public void showAddressesOnMap(@Nullable List<DeliveryTerminal> deliveryTerminals) {
        mMapPoints.removeAllViews();
        if (deliveryTerminals == null) return;
        for (DeliveryTerminal terminal : deliveryTerminals) {
            // Only terminals with both coordinates get a map row. A missing address becomes an
            // empty name.
            if (terminal.getLatitude() == null || terminal.getLongitude() == null) continue;
            String name = terminal.getAddress() != null ? terminal.getAddress() : "";
            // about_us_map_point must take three arguments, in this order: name, latitude,
            // longitude.
            addRow(mMapPoints, getString(R.string.about_us_map_point, name,
                    terminal.getLatitude(), terminal.getLongitude()));
        }
    }

    @Override
    public void showWorkHoursForCity(@Nullable List<WorkingHours> workingHours) {
        mWorkHoursContainer.removeAllViews();
        if (workingHours == null) return;
        for (WorkingHours hours : workingHours) {
            addRow(mWorkHoursContainer, formatWorkingHours(hours));
        }
    }

    @Override
    public void showPhoneNumbers(@Nullable List<String> phoneNumbers) {
        mPhonesContainer.removeAllViews();
        if (phoneNumbers == null) return;
        for (String phone : phoneNumbers) {
            TextView row = addRow(mPhonesContainer, phone);
            // Each loop pass has its own phone variable, so each row's listener sends its own
            // number.
            row.setOnClickListener(v -> mPresenter.onPhoneItemClick(phone));
        }
    }

    @Override
    public void showCallConfirmation(@NonNull String phone) {
        // The negative button only dismisses the dialog; a call starts only through
        // onCallConfirmed.
        new AlertDialog.Builder(this)
                .setTitle(R.string.dialog_call_phone_title)
                .setMessage(phone)
                .setPositiveButton(R.string.call, (dialog, which) -> mPresenter.onCallConfirmed(phone))
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    @Override
    public void showWebPage(@NonNull Uri uri) {
        try {
            // If no app can open the link, the exception is swallowed and the tap does nothing
            // visible.
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (ActivityNotFoundException ignored) {
        }
    }

    @Override
    public void close() {
        finish();
    }

    private TextView addRow(LinearLayout container, String text) {
        // Inflated with attachToRoot false so the row takes its layout params from the container,
        // then added by hand. The root of the row layout must be a TextView, or the cast fails.
        TextView row = (TextView) LayoutInflater.from(this).inflate(R.layout.item_about_us_row, container, false);
        row.setText(text);
        container.addView(row);
        return row;
    }

    /**
     * Day numbers 1..7 are Monday..Sunday; any other number means every day. 00:00-00:00 is a day
     * off.
     */
    private String formatWorkingHours(WorkingHours hours) {
        String day;
        // For example, day 3 with 09:00 to 21:00 gives the day_wednesday text followed by ": 09:00
        // - 21:00". Day 0 or day 8 falls to the every-day text.
        switch (hours.getDayNumber()) {
            case 1: day = getString(R.string.day_monday); break;
            case 2: day = getString(R.string.day_tuesday); break;
            case 3: day = getString(R.string.day_wednesday); break;
            case 4: day = getString(R.string.day_thursday); break;
            case 5: day = getString(R.string.day_friday); break;
            case 6: day = getString(R.string.day_saturday); break;
            case 7: day = getString(R.string.day_sunday); break;
            default: day = getString(R.string.day_every); break;
        }
        // Only the exact pair 00:00 to 00:00 counts as a day off; 00:00 to 23:59, for example, is
        // shown as hours.
        if ("00:00".equals(hours.getBegin()) && "00:00".equals(hours.getEnd())) {
            return day + ": " + getString(R.string.day_off);
        }
        return day + ": " + hours.getBegin() + " - " + hours.getEnd();
    }
}
