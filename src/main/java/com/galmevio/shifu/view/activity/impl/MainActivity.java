/*
 * Builds the main screen: a fragment container under a toolbar, a bottom tab bar whose taps swap
 * fragments into that container, and a delivery button that shows a fragment in the outer content
 * frame. On first launch, when the onBoarding preference is unset and Constants enables
 * onboarding, it empties the basket and hands off to OnBoardingActivity instead of building the
 * UI. EventBus events posted elsewhere toggle the button, the tab bar, the toolbar awards button
 * and the basket counter. A CheckBranchLink event routes Branch deep links and push extras to a
 * product screen or the basket. A basket-reminder alarm is scheduled in onStop when the basket
 * holds items and cancelled in onResume.
 */
package com.galmevio.shifu.view.activity.impl;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.collection.ArrayMap;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.database.DatabaseReference;
import com.galmevio.shifu.App;
import com.galmevio.shifu.R;
import com.galmevio.shifu.Singleton.BasketPushSingleton;
import com.galmevio.shifu.Singleton.ProductListSingleton;
import com.galmevio.shifu.data.net.rxjava.RxCompositeDisposable;
import com.galmevio.shifu.data.repository.Basket;
import com.galmevio.shifu.domain.model.shifu.Product;
import com.galmevio.shifu.notification.notification.AlarmReceiver;
import com.galmevio.shifu.view.activity.base.BaseActivity;
import com.galmevio.shifu.view.customView.BasketView;
import com.galmevio.shifu.view.customView.FlexibleToolbar;
import com.galmevio.shifu.view.dialog.ShowAlert;
import com.galmevio.shifu.view.event_manager.EventManager;
import com.galmevio.shifu.view.event_manager.callback.CheckBranchLink;
import com.galmevio.shifu.view.event_manager.callback.EventFAB;
import com.galmevio.shifu.view.event_manager.callback.EventProductAdded;
import com.galmevio.shifu.view.event_manager.callback.HideTabBar;
import com.galmevio.shifu.view.event_manager.callback.ShowAwards;
import com.galmevio.shifu.view.event_manager.callback.ShowTabBar;
import com.galmevio.shifu.view.fragment.impl.factory.FragmentFactory;
import com.galmevio.shifu.view.utils.CheckUserIsLogin;
import com.galmevio.shifu.view.utils.ResourcesHelper;
import com.galmevio.shifu.view.utils.constants.Constants;

import durdinapps.rxfirebase2.RxFirebaseDatabase;

import io.branch.referral.Branch;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Objects;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

public class MainActivity extends BaseActivity {

    /**
     * The first back press on an empty back stack sets this flag, and a handler clears it 2000 ms
     * later; a second press inside that window exits.
     */
    boolean doubleBackToExitPressedOnce = false;
    @BindView(R.id.flexibleToolBar)
    FlexibleToolbar mFlexibleToolbar;
    @BindView(R.id.fragmentContainer)
    FrameLayout mFrameLayout;
    @BindView(R.id.tabBar)
    LinearLayout mTabBar;
    @BindView(R.id.basketView)
    BasketView mBasketView;
    @BindView(R.id.ivMyOrders)
    AppCompatImageView mIvMyOrders;
    @BindView(R.id.ivMenu)
    AppCompatImageView mIvMenu;
    @BindView(R.id.ivPromotions)
    AppCompatImageView mIvPromotions;
    @BindView(R.id.ivSettings)
    AppCompatImageView mIvSettings;
    @BindView(R.id.fabDelivery)
    FloatingActionButton fabDelivery;
    @BindView(R.id.promotions)
    LinearLayout mLlPromotions;
    @Inject
    Constants mConstants;
    @BindView(R.id.content)
    FrameLayout mainFrame;
    @BindView(R.id.myOrder)
    LinearLayout myOrder;
    @BindView(R.id.amountView)
    FrameLayout mAmountView;
    @BindView(R.id.counter)
    TextView mCounter;
    @Inject
    DatabaseReference mDatabaseReference;
    /**
     * Holds the Firebase alert subscription so onDestroy can dispose it.
     */
    private RxCompositeDisposable mDisposable = new RxCompositeDisposable();

    public MainActivity() {
        super(new AppCompatActivity());
    }

    //push
    public static void generateBasketPush(Context context) {
        // Schedules a one-shot RTC alarm that fires the basket broadcast a postponed number of
        // minutes from now; RTC does not wake the device, so a sleeping device delivers it on
        // wake.
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (null != alarmManager) {
            Calendar alarmStartTime = Calendar.getInstance();
            try {
                alarmStartTime.set(Calendar.HOUR_OF_DAY, alarmStartTime.get(Calendar.HOUR_OF_DAY));
                // Calendar is lenient, so adding minutes past 59 rolls into the hour: at 14:50
                // with a postpone of 30 the alarm is set for 15:20. If reading the postpone
                // throws, the catch keeps the current time and the alarm fires at once.
                alarmStartTime.set(Calendar.MINUTE, alarmStartTime.get(Calendar.MINUTE) + Constants.Companion.getInstance().getBasketReminderPushPostpone());
            } catch (Exception ignored) {
            }
            // Setting an alarm for an equal PendingIntent replaces any earlier one, so repeated
            // onStop calls keep a single pending reminder.
            alarmManager.set(AlarmManager.RTC, alarmStartTime.getTimeInMillis(), getBasketPendingIntent(context));
        }
    }

    public static void cancelBasketPush(Context context) {
        // Cancelling matches the alarm through an equal PendingIntent: same receiver class and
        // request code. Extras are not part of that match.
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (null != alarmManager) {
            alarmManager.cancel(getBasketPendingIntent(context));
        }
    }

    private static PendingIntent getBasketPendingIntent(Context context) {
        Intent alarmIntent = new Intent(context, AlarmReceiver.class);
        alarmIntent.putExtra("notificationType", "basket");
        // Both scheduling and cancelling build the intent here, so they always target the same
        // request code and receiver. FLAG_UPDATE_CURRENT reuses the existing PendingIntent and
        // refreshes its "notificationType" extra.
        return PendingIntent.getBroadcast(context, 101, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The "onBoarding" flag in this preferences file records that onboarding has already been
        // started once.
        SharedPreferences sp = getSharedPreferences("user_id", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_layout);
        App.getComponent().inject(this);
        ButterKnife.bind(this);
        // The flag is written before leaving, so the next launch goes straight to setupUi.
        // NEW_TASK with CLEAR_TASK clears the current task, so back from onboarding does not land
        // here. setupUi, and with it the EventBus registration, is skipped on this path.
        if (!sp.getBoolean("onBoarding", false) && Constants.Companion.getInstance().getShowOnBoarding()) {
            editor.putBoolean("onBoarding", true).apply();
            Basket.getInstance().removeAllPurchases();
            Intent i = new Intent(this, OnBoardingActivity.class);
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(i);
        } else {
            setupUi();
        }
    }

    @Override
    protected void setupUi() {
        // onResume registers only when isRegistered is false, because EventBus throws on a second
        // registration of the same subscriber.
        EventBus.getDefault().register(this);
        mFlexibleToolbar.setVisibility(View.GONE);
        mFlexibleToolbar.setMainStyle();
        CheckUserIsLogin.getInstance().checkUserIsLogin(this);
        // The toolbar and tab bar start hidden while fragment type 25 fills the container; a later
        // ShowTabBar event reveals them. checkProductListNonNull falls back to this same state
        // when product data is missing.
        EventManager.Companion.getInstance().hideTabBar();
        Companion.showFragment(this, FragmentFactory.Companion.getInstance().createFragment(25), getContainerId(), null, false);
        // Shifts the container down by the toolbar height so fragments do not sit under the
        // toolbar.
        FrameLayout.LayoutParams param = (FrameLayout.LayoutParams) mFrameLayout.getLayoutParams();
        param.topMargin = ResourcesHelper.getToolbarSize(this);
        mFrameLayout.setLayoutParams(param);
        // Index 1 is the menu tab, the same index onClick uses for the menu.
        setTabIconSelected(1);
    }

    /**
     * ThreadMode.MAIN delivers the event on the UI thread whichever thread posted it, because the
     * handler changes view visibility.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("RestrictedApi")
    public void showOrHideFAB(EventFAB callback) {
        if (callback.isShow()) {
            fabDelivery.setVisibility(View.VISIBLE);
        } else {
            fabDelivery.setVisibility(View.GONE);
        }
    }

    /**
     * Passes the product as a Parcelable under the PRODUCT_ID key; openScreenDetails builds the
     * same intent for deep links.
     */
    public void showProductDetailsFragment(Product product) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(Constants.Companion.getPRODUCT_ID(), product);
        Intent intent = new Intent(MainActivity.this, ProductDetailsActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    public FlexibleToolbar getToolbar() {
        return mFlexibleToolbar;
    }

    /**
     * A Branch session starts first in every case. A "branch" extra sets the open-promotions flag
     * and logs "openPush". Otherwise a "basket" extra sets the buy-from-basket flag and sets the
     * first fragment id to 6, so ShowTabBar highlights the basket tab. It then shows fragment 6
     * with tab 3 selected. When both extras are present, "branch" wins.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void checkBranchLink(CheckBranchLink callback) {
        initBranchServices();
        Intent intent = getIntent();
        String branch = intent.getStringExtra("branch");
        String basket = intent.getStringExtra("basket");
        if (branch != null) {
            initBranchServices();
            BasketPushSingleton.getInstance().setOpenPromotionsPush(true);
            Answers.getInstance().logCustom(new CustomEvent("openPush"));
        } else if (basket != null) {
            BasketPushSingleton.getInstance().setBuyFromBasketPush(true);
            FirstFragmentIdHolder.setFirstFragmentId(6);
            mBasketView.setSelectTint();
            checkProductListNonNull(6, 3);
            Answers.getInstance().logCustom(new CustomEvent("openPushBasket"));
        }
    }

    private void initBranchServices() {
        // The session uses the launching intent's data URI. The callback copies "~feature" into
        // the medium and "~channel" into the channel, then opens details for the link's "id".
        // JSONObject.getString throws on a missing key, so a missing "~feature" also skips
        // "~channel". The separate try still lets the id lookup run.
        Branch.getInstance(getApplicationContext()).initSession((referringParams, error) -> {
            // Branch answers a session already started with an error and no params, at once.
            if (referringParams == null) return;
            try {
                if (referringParams.getString("~feature") != null) {
                    ProductListSingleton.getInstance().setMedium(referringParams.getString("~feature"));
                }
                if (referringParams.getString("~channel") != null) {
                    ProductListSingleton.getInstance().setChanel(referringParams.getString("~channel"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            try {
                openScreenDetails(referringParams.getString("id"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }, this.getIntent().getData(), this);
    }

    @OnClick({R.id.menu, R.id.promotions, R.id.myOrder, R.id.settings, R.id.basket, R.id.fabDelivery})
    public void onClick(View view) {
        // Each tab pairs a fragment type with a tab index: menu 16/1, promotions 33/2, basket 6/3,
        // my orders 19/4, settings 20/5. The delivery button shows fragment 24 in the outer
        // content frame rather than the tab container, and leaves the tab highlight unchanged.
        hideSoftKeyboard();
        switch (view.getId()) {
            case R.id.menu:
                checkProductListNonNull(16, 1);
                break;
            case R.id.myOrder:
                checkProductListNonNull(19, 4);
                break;
            case R.id.settings:
                checkProductListNonNull(20, 5);
                break;
            case R.id.basket:
                checkProductListNonNull(6, 3);
                break;
            case R.id.fabDelivery:
                Companion.showFragment(this, FragmentFactory.Companion.getInstance().createFragment(24), getMainFrame(), null, false);
                break;
            case R.id.promotions:
                checkProductListNonNull(33, 2);
                Answers.getInstance().logCustom(new CustomEvent("PromotionStoryboard"));
                break;
        }
    }

    /**
     * The highlight is set before the data check, so the tapped tab looks selected even on the
     * fallback path. For example, tapping settings before products load highlights tab 5, hides
     * the toolbar and tab bar, and shows fragment 25.
     */
    void checkProductListNonNull(int fragmentType, int tabIndex) {
        setTabIconSelected(tabIndex);
        if (ProductListSingleton.getInstance().getProductList() != null && ProductListSingleton.getInstance().getCategoriesList() != null) {
            Companion.showFragment(this, FragmentFactory.Companion.getInstance().createFragment(fragmentType), getContainerId(), null, false);
        } else {
            mFlexibleToolbar.setVisibility(View.GONE);
            EventManager.Companion.getInstance().hideTabBar();
            Companion.showFragment(this, FragmentFactory.Companion.getInstance().createFragment(25), getContainerId(), null, false);
        }
    }

    void setTabIconSelected(int num) {

        // Every icon is shrunk to 0.8 and turned gray first, with the basket using its own default
        // tint. The chosen icon is then scaled back to 1 and tinted with the primary colour. A num
        // outside 1 to 5 leaves all five gray and shrunk.
        mBasketView.animate().scaleY(0.8f).scaleX(0.8f).setDuration(200).start();
        mIvMyOrders.animate().scaleY(0.8f).scaleX(0.8f).setDuration(200).start();
        mIvMenu.animate().scaleY(0.8f).scaleX(0.8f).setDuration(200).start();
        mIvPromotions.animate().scaleY(0.8f).scaleX(0.8f).setDuration(200).start();
        mIvSettings.animate().scaleY(0.8f).scaleX(0.8f).setDuration(200).start();

        mBasketView.setTintDefault();
        mIvMyOrders.setColorFilter(getResources().getColor(R.color.gray_middle));
        mIvMenu.setColorFilter(getResources().getColor(R.color.gray_middle));
        mIvPromotions.setColorFilter(getResources().getColor(R.color.gray_middle));
        mIvSettings.setColorFilter(getResources().getColor(R.color.gray_middle));
        switch (num) {
            case 1:
                mIvMenu.setColorFilter(getResources().getColor(R.color.colorPrimary));
                mIvMenu.clearAnimation();
                mIvMenu.animate().scaleY(1).scaleX(1).setDuration(200).start();
                break;
            case 2:
                mIvPromotions.setColorFilter(getResources().getColor(R.color.colorPrimary));
                mIvPromotions.clearAnimation();
                mIvPromotions.animate().scaleY(1).scaleX(1).setDuration(200).start();
                break;
            case 3:
                mBasketView.setSelectTint();
                mBasketView.clearAnimation();
                mBasketView.animate().scaleY(1).scaleX(1).setDuration(200).start();
                break;
            case 4:
                mIvMyOrders.setColorFilter(getResources().getColor(R.color.colorPrimary));
                mIvMyOrders.clearAnimation();
                mIvMyOrders.animate().scaleY(1).scaleX(1).setDuration(200).start();
                break;
            case 5:
                mIvSettings.setColorFilter(getResources().getColor(R.color.colorPrimary));
                mIvSettings.clearAnimation();
                mIvSettings.animate().scaleY(1).scaleX(1).setDuration(200).start();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void animateAddingToBucket(EventProductAdded callback) {
        // The count comes from a new BasketView built on the application context. Its checkAmount
        // call fills getAmount; this local hides the bound mBasketView field within the method. A
        // count of zero hides the badge, and any other count is shown as text.
        BasketView mBasketView = new BasketView(getApplicationContext());
        mBasketView.checkAmount();
        if (mBasketView.getAmount() == 0) {
            mAmountView.setVisibility(View.GONE);
        } else {
            mAmountView.setVisibility(View.VISIBLE);
            mCounter.setText(String.valueOf(mBasketView.getAmount()));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void hideTabBar(HideTabBar callback) {
        // Only the tab bar is hidden here, and the toolbar keeps its visibility; showTabBar shows
        // both.
        if (mTabBar.getVisibility() == View.VISIBLE) {
            mTabBar.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showAwards(ShowAwards callback) {
        mFlexibleToolbar.showAwardsButton();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showTabBar(ShowTabBar callback) {
        // The my-orders and promotions tabs follow the Constants switches each time this event
        // arrives, and so does the start alert.
        mTabBar.setVisibility(View.VISIBLE);
        mFlexibleToolbar.setVisibility(View.VISIBLE);
        myOrder.setVisibility(Constants.Companion.getInstance().isOrderList() ? View.VISIBLE : View.GONE);
        mLlPromotions.setVisibility(Constants.Companion.getInstance().isPromotion() ? View.VISIBLE : View.GONE);
        if (Constants.Companion.getInstance().isOpenAppAlert()) {
            showStartAlert();
        }

        // A first fragment id of 6 only highlights the basket tab. An id of 8 also shows basket
        // fragment 6 and starts OrderingActivity. Any other id, including the default 16,
        // highlights the menu tab.
        switch (FirstFragmentIdHolder.getFirstFragmentId()) {
            case 6:
                setTabIconSelected(3);
                break;
            case 8:
                setTabIconSelected(3);
                Companion.showFragment(this, FragmentFactory.Companion.getInstance().createFragment(6), getContainerId(), null, false);
                runActivity(OrderingActivity.class, false);
                break;
            default:
                setTabIconSelected(1);
                break;
        }
    }

    protected void showStartAlert() {
        // The alert callback does nothing here.
        ShowAlert mAlert = new ShowAlert(callback -> {
        });
        String alertText = getString(R.string.alert_start);
        // An empty string resource switches to the Firebase value at settings/Alerts/openAppAlert.
        // It is read once on the io scheduler and shown on the main thread. An absent value makes
        // toSingle signal an error, and the empty error handler drops it, so no alert appears.
        if (alertText.isEmpty()) {
            DatabaseReference reference = mDatabaseReference
                    .child("settings")
                    .child("Alerts")
                    .child("openAppAlert");
            mDisposable.add(RxFirebaseDatabase.observeSingleValueEvent(reference, String.class).toSingle()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(text -> mAlert.showAlertOk(this, text), error -> {
                    }));
            return;
        }
        mAlert.showAlertOk(this, alertText);
    }

    /**
     * This is the outer content frame, which the delivery button uses. getContainerId returns the
     * inner tab container.
     */
    public int getMainFrame() {
        return mainFrame.getId();
    }

    public int getContainerId() {
        return mFrameLayout.getId();
    }

    /**
     * Walks every product of every category synchronously and starts details for each product
     * whose id matches. A category id with no entry in productMap is skipped.
     */
    private void openScreenDetails(String id) {
        ArrayMap<String, ArrayList<Product>> productMap = ProductListSingleton.getInstance().getProductList();
        // A deep link that arrives before products are loaded opens nothing.
        if (productMap == null) return;
        // No scheduler is set, so the whole walk runs on the calling thread before subscribe
        // returns.
        Observable.fromIterable(ProductListSingleton.getInstance().getCategoriesList())
                .flatMap(categories -> {
                    ArrayList<Product> products = productMap.get(categories.getCategoryId());
                    return products == null ? Observable.<Product>empty() : Observable.fromIterable(products);
                })
                .map(product -> {
                    // Objects.equals handles a null on either side without throwing, and two nulls
                    // count as a match. The activity starts as a side effect of map, so an id
                    // listed in two categories opens two screens.
                    if (Objects.equals(product.getIdProduct(), id)) {
                        Bundle bundle = new Bundle();
                        bundle.putParcelable(Constants.Companion.getPRODUCT_ID(), product);
                        Intent intent = new Intent(MainActivity.this, ProductDetailsActivity.class);
                        intent.putExtras(bundle);
                        startActivity(intent);

                    }
                    return product;
                })
                .subscribe();
    }


    @Override
    public void onBackPressed() {
        // On an empty back stack the first press shows a toast and sets the flag, and a second
        // press within 2000 ms exits. When entries exist, super pops the top one. If that throws
        // IllegalArgumentException, the whole back stack is popped instead.
        FragmentManager fragmentManager = getSupportFragmentManager();
        int i = fragmentManager.getBackStackEntryCount();
        if (i == 0) {
            if (doubleBackToExitPressedOnce) {
                super.onBackPressed();
                return;
            }
            doubleBackToExitPressedOnce = true;
            Toast.makeText(this, getResources().getString(R.string.press_back_again), Toast.LENGTH_SHORT).show();
            new Handler().postDelayed(() -> doubleBackToExitPressedOnce = false, 2000);
            return;
        }
        try {
            super.onBackPressed();
        } catch (IllegalArgumentException ex) {
            fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters from EventBus and disposes the Firebase alert subscription so neither
        // outlives the activity.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        mDisposable.dispose();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // A reminder is scheduled only when the postpone is above zero and the bound basket view
        // reports items. For example, with a postpone of 30, two items and the app left at 14:50,
        // the alarm is set for 15:20. onResume cancels it if the user comes back first.
        if (Constants.Companion.getInstance().getBasketReminderPushPostpone() > 0 && mBasketView.getAmount() != 0) {
            generateBasketPush(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every return to the screen cancels a pending reminder.
        cancelBasketPush(this);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    public static class FirstFragmentIdHolder {
        /**
         * A process-wide static that outlives activity recreation. The default 16, the menu
         * fragment type in onClick, makes showTabBar select the menu tab; checkBranchLink sets it
         * to 6 for basket pushes.
         */
        private static int mFirstFragmentId = 16;

        public static int getFirstFragmentId() {
            return mFirstFragmentId;
        }

        public static void setFirstFragmentId(int firstFragmentId) {
            MainActivity.FirstFragmentIdHolder.mFirstFragmentId = firstFragmentId;
        }
    }
}
