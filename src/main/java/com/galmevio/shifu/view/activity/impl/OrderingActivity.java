/*
 * Runs the checkout screen. It binds the order form (pickup or delivery, address, time, stick
 * counts, bonus write-off, no-call checkbox), fills it from presenter data and EventBus events,
 * and turns a confirmation into an order. Control runs from clickToConfirmationBtn through a chain
 * of validation checks to a confirm dialog. sendServerOrder then opens a bottom sheet of payment
 * options: cash-type choices post at once, while the card choice runs checkPermission, which
 * dispatches to Yandex tokenization, LiqPay or a WayForPay page in the embedded WebView. The order
 * goes out either through postOrderToIiko or as a ResponsePostOrder through mPresenter.postOrder.
 * Shared fields such as isDelivery, terminalID, mTimestampSushiMaster, productList and
 * mResponsePostOrder are written by UI handlers and read when the order is built, so their current
 * values decide what gets sent.
 */
package com.galmevio.shifu.view.activity.impl;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.telephony.PhoneNumberUtils;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.ConsoleMessage;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnEditorAction;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.firebase.messaging.FirebaseMessaging;
import com.galmevio.shifu.App;
import com.galmevio.shifu.R;
import com.galmevio.shifu.Singleton.BasketPushSingleton;
import com.galmevio.shifu.Singleton.SingletonSuccessOrder;
import com.galmevio.shifu.data.dbSQL.dbObject.SaveAddressItem;
import com.galmevio.shifu.data.net.api.firebaseAPI.responces.CategoryDiscount;
import com.galmevio.shifu.data.net.api.firebaseAPI.responces.DeliveryZone;
import com.galmevio.shifu.data.net.api.posterAPI.responses.InvolvedProduct;
import com.galmevio.shifu.data.net.api.posterAPI.responses.Payment;
import com.galmevio.shifu.data.net.api.posterAPI.responses.Product;
import com.galmevio.shifu.data.net.api.posterAPI.responses.Promotion;
import com.galmevio.shifu.data.net.api.posterAPI.responses.ResponsePostOrder;
import com.galmevio.shifu.data.net.api.wayForPayAPI.WayForPayBody;
import com.galmevio.shifu.data.utils.AppLogger;
import com.galmevio.shifu.di.component.MainComponent;
import com.galmevio.shifu.di.exception.ComponentNotInitializedException;
import com.galmevio.shifu.domain.model.firebase.pojo.Office;
import com.galmevio.shifu.domain.model.iiko.pojo.PostOrderToIiko.Address;
import com.galmevio.shifu.domain.model.iiko.pojo.PostOrderToIiko.DeliveryId;
import com.galmevio.shifu.domain.model.shifu.User;
import com.galmevio.shifu.presenter.impl.OrderingActivityPresenter;
import com.galmevio.shifu.view.activity.base.BaseActivity;
import com.galmevio.shifu.view.adapter.adapters.CustomOfficeSpinnerAdapter;
import com.galmevio.shifu.view.adapter.adapters.CustomSpinnerAdapter;
import com.galmevio.shifu.view.adapter.adapters.CustomSpotsSpinnerAdapter;
import com.galmevio.shifu.view.customView.CustomRangeTimePicker;
import com.galmevio.shifu.view.customView.FlexibleToolbar;
import com.galmevio.shifu.view.customView.TimePickerPopupWindow;
import com.galmevio.shifu.view.customView.TimePickerWithDaysPopupWindow;
import com.galmevio.shifu.view.dialog.CustomAdditionalAlertDialog;
import com.galmevio.shifu.view.dialog.CustomSaveAddressDialog;
import com.galmevio.shifu.view.dialog.GiftDialog;
import com.galmevio.shifu.view.dialog.ShowAlert;
import com.galmevio.shifu.view.event_manager.callback.CheckPayment;
import com.galmevio.shifu.view.event_manager.callback.EventBuyFromBasketPush;
import com.galmevio.shifu.view.event_manager.callback.Show3DSecure;
import com.galmevio.shifu.view.event_manager.callback.Streets;
import com.galmevio.shifu.view.utils.CountSticks;
import com.galmevio.shifu.view.utils.FontManager;
import com.galmevio.shifu.view.utils.GenerateCommentsToIiko;
import com.galmevio.shifu.view.utils.HmacMD5Generator;
import com.galmevio.shifu.view.utils.ResourcesHelper;
import com.galmevio.shifu.view.utils.TextHelper;
import com.galmevio.shifu.view.utils.TimeParser;
import com.galmevio.shifu.view.utils.UnderLineTextView;
import com.galmevio.shifu.view.utils.constants.Constants;
import com.galmevio.shifu.view.utils.constants.PaymentMethods;
import com.jaredrummler.materialspinner.MaterialSpinner;

import io.reactivex.Observable;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Currency;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;

import javax.inject.Inject;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.Nullable;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ru.yandex.money.android.sdk.Amount;
import ru.yandex.money.android.sdk.Checkout;
import ru.yandex.money.android.sdk.PaymentMethodType;
import ru.yandex.money.android.sdk.PaymentParameters;
import ru.yandex.money.android.sdk.TestParameters;
import ru.yandex.money.android.sdk.TokenizationResult;

import ua.privatbank.paylibliqpay.ErrorCode;
import ua.privatbank.paylibliqpay.LiqPay;
import ua.privatbank.paylibliqpay.LiqPayCallBack;

/**
 * The toolbar observer only handles back navigation. The CheckBox listener is registered on
 * mRemoveBonus alone, since mCheckBoxNotCall gets its own lambda. The AdapterView listener follows
 * the pickup point spinner pointMagazine.
 */
public class OrderingActivity extends BaseActivity
        implements FlexibleToolbar.OnToolbarEventObserver, CheckBox.OnCheckedChangeListener, AdapterView.OnItemSelectedListener {

    /**
     * Request codes passed to startActivityForResult and matched in onActivityResult: 33 marks the
     * payment tokenization screen and 34 the 3-D Secure screen. They must stay distinct, or one
     * result would be handled as the other.
     */
    private static final int REQUEST_CODE_TOKENIZE = 33;
    private static final int REQUEST_CODE_3DS = 34;

    /**
     * Applied to mTime once a time has been picked, in contrast to the gray_middle colour
     * clearTime restores for the placeholder text.
     */
    @BindColor(R.color.black)
    int mBlackColor;

    @BindView(R.id.flexibleToolBar)
    FlexibleToolbar mFlexibleToolbar;

    @BindView(R.id.contentContainer)
    FrameLayout mContent;

    /**
     * The text of mCountStick, not the countStick int, is what generateComments, postOrderToIiko,
     * getCountStick and getStickCount read. Every change to the counter must therefore also be
     * written back to this view.
     */
    @BindView(R.id.countStick)
    TextView mCountStick;
    /**
     * Displays the second (training) stick counter, countStick1. onChickPlusOne caps it at the
     * regular count, and generateComments reads its text.
     */
    @BindView(R.id.countStick1)
    TextView mCountStick1;

    @BindView(R.id.name)
    TextView mUserName;

    @BindView(R.id.imgAdd)
    ImageView imgAdd;

    @BindView(R.id.t9)
    TextView t9;

    @BindView(R.id.t)
    TextView mText1;

    @BindView(R.id.t2)
    TextView mText2;

    @BindView(R.id.t3)
    TextView mText3;

    @BindView(R.id.t4)
    TextView mText4;

    @BindView(R.id.t8)
    TextView mText8;

    @BindView(R.id.phone)
    TextView mPhoneNumber;

    /**
     * Autocompletes from mStreets, which isStreets or setStreets fill. When street checking is on,
     * the typed text must match one of those entries exactly.
     */
    @BindView(R.id.street)
    AutoCompleteTextView mStreet;

    @BindView(R.id.houseNumber)
    EditText mHouseNumber;

    @BindView(R.id.linearHouseNumber)
    LinearLayout mLinearHouseNumber;

    @BindView(R.id.linearAddress)
    LinearLayout mLinearAddress;

    @BindView(R.id.orderComment)
    EditText mComment;

    @BindView(R.id.time)
    TextView mTime;

    @BindView(R.id.totalSum)
    TextView mTotalSum;

    @BindView(R.id.tvPickupDiscount)
    TextView mTvPickupDiscount;

    @BindView(R.id.tvWarning)
    TextView mTvWarning;

    @BindView(R.id.deliveryTextView)
    TextView deliveryTextView;

    @BindView(R.id.scrollView)
    ScrollView scrollView;

    @BindView(R.id.tvCountStick)
    TextView mTvCountStick;

    @BindView(R.id.tvCountStick1)
    TextView mTvCountStick1;

    @BindView(R.id.btnPickup)
    Button mBtnPickup;

    @BindView(R.id.btnDelivery)
    Button mBtnDelivery;

    @BindView(R.id.spinnerText)
    TextView mSpinnerText;

    /**
     * Free-text amount of bonuses to write off, parsed by getTypedBonuses. An empty or non-numeric
     * entry means "use the whole balance, up to the cap".
     */
    @BindView(R.id.etRemoveCountBonus)
    EditText mEtRemoveCountBonus;

    /**
     * Toggling this fires onCheckedChanged, which recomputes the displayed total. isCheckBonuses
     * also requires a positive balance before bonuses count.
     */
    @BindView(R.id.removeBonus)
    CheckBox mRemoveBonus;

    @BindView(R.id.checkBoxNotCall)
    CheckBox mCheckBoxNotCall;

    /**
     * Its text doubles as state: generateComments appends the extra address fields only when this
     * label differs from the default additional_fields string.
     */
    @BindView(R.id.tvAdditionalFields)
    UnderLineTextView mTvAdditionalFields;

    @BindView(R.id.linearAdditionalFields)
    LinearLayout mLinearAdditionalFields;

    @BindView(R.id.linearComments)
    LinearLayout mLinearComments;

    @BindView(R.id.llSticks)
    LinearLayout llSticks;

    @BindView(R.id.sticks_container)
    View sticksContainer;

    @BindView(R.id.chip_group)
    ChipGroup chipGroup;

    /**
     * Positions in this spinner are used as indexes into Constants.getPointsStore() by
     * onItemSelected and updateUI. Its adapter comes from the presenter's points list, from
     * setPoints or from setOffice.
     */
    @BindView(R.id.pointMagazine)
    Spinner pointMagazine;

    @BindView(R.id.NotCall)
    LinearLayout llNotCAll;

    @BindView(R.id.llSpinnerPoint)
    LinearLayout llSpinnerPoint;

    @BindView(R.id.llBonus)
    LinearLayout llBonus;

    @BindView(R.id.saveAddressLL)
    LinearLayout saveAddressLL;

    @BindView(R.id.sticks)
    LinearLayout mSticks;

    @BindView(R.id.trainingSticks)
    LinearLayout trainingSticks;

    /**
     * Hosts the WayForPay payment page loaded by postWayForPay. closeWayForPay hides it and
     * onDestroy destroys it.
     */
    @BindView(R.id.vw)
    WebView vw;

    @BindView(R.id.container_delivery_zones)
    ViewGroup mDeliveryZonesContainer;

    /**
     * Shown only in delivery mode when zones are configured. Picking a zone rewrites the delivery
     * price, delivery item id and free limit in Constants.
     */
    @BindView(R.id.spinner_delivery_zones)
    MaterialSpinner mDeliveryZonesSpinner;

    /**
     * Injected in onCreate before setupUi, which calls setView on it straight away.
     */
    @Inject
    OrderingActivityPresenter mPresenter;

    @Inject
    Constants mConstants;

    /**
     * Holds the placeholder office that setOffice inserts at index 0 of the office list.
     */
    private Office officeID;
    /**
     * The selected pickup or delivery point from Constants.getPointsStore(). updateUI sets it to
     * null in delivery mode when terminals for delivery are disabled. It is passed to
     * postOrderToIiko and returned by getDeliveryId.
     */
    private DeliveryId terminalID;


    private ArrayList<Office> mOfficeList;

    /**
     * The presenter's total as a string, captured once in setupUi. It may use a comma as decimal
     * separator, so every parse first replaces "," with ".".
     */
    private String totalPrice;
    /**
     * The total shown in the confirm dialogs, stored when a dialog is built. It includes the
     * delivery charge when showAlerts adds one.
     */
    private String totalPriceToTelegram;

    /**
     * Scratch Product reused while building productList and the delivery lines.
     */
    private Product p;
    /**
     * Built in clickToConfirmationBtn when still null, then replaced with a fresh object every
     * time generateComments runs. Payment data must therefore be set after the last
     * generateComments call.
     */
    private ResponsePostOrder mResponsePostOrder;

    private TimePickerPopupWindow mTimePickerPopupWindow;
    private TimePickerWithDaysPopupWindow mTimePickerWithDaysPopupWindow;

    /**
     * Timestamp from a time picker. 0 means no time has been picked; clickToConfirmationBtn then
     * applies the "closed today" checks, and clearTime resets it to 0.
     */
    private long mTimestampSushiMaster;
    /**
     * Total the user has paid before, set only in the last branch of isUser. sendServerOrder
     * compares it with getSumDeliveryCash to decide whether cash is offered.
     */
    private double totalPayedSum = 0;
    /**
     * Largest bonus share of the order: for a total of "500,00" and percent 30 it is 500.0 * 0.30
     * = 150.0. showAlerts compares the bonus balance against it.
     */
    private Double finalSum;
    /**
     * Whole-number part of the total after the optional bonus write-off, computed in
     * clickToConfirmationBtn.
     */
    private int SalePotential;

    /**
     * Payment id from the Show3DSecure event. It stays empty until then, and onActivityResult
     * polls the status only when it is non-empty.
     */
    private String paymentId = "";
    /**
     * Amount charged by card, set in checkPermission or payWayForPay. checkPayment and confirmPay
     * reuse it, so it must be set before the card flow starts.
     */
    private Double money;
    private String phoneNumber = "";
    private List<String> mStreets = new ArrayList<>();

    private CustomRangeTimePicker mCustomRangeTimePicker;
    List<SaveAddressItem> saveAddressItems = new ArrayList<>();

    /**
     * Percentage of the order that bonuses may cover; 30 means at most 30 percent. At 100 or more
     * the warning says payment is cash only.
     */
    private double percent = Constants.Companion.getInstance().getDiscountOnOrder();


    /**
     * The user's bonus balance as a string. It starts as "00.00" for the checkbox label until
     * isUser or setUser replaces it, and showAlerts parses it as a double.
     */
    private String bonus = "00.00";

    /**
     * Free-delivery threshold copied when the activity is created. setupDeliveryZones changes the
     * Constants value later, not this copy.
     */
    private int delivery = Constants.Companion.getInstance().getDeliveryFreeLimit();
    /**
     * Delivery price formatted once for showAlerts, which reparses it after turning "," into ".".
     */
    private String deliveryForAlert = TextHelper.getInstance().formatDoubleToDecimalFormatString(Constants.Companion.getInstance().getDelivery());

    /**
     * Product lines for the order built outside the isIiko branch. addDeliveryToBasket removes and
     * re-adds the delivery or free-delivery line.
     */
    private List<Product> productList = new ArrayList<>();
    /**
     * Counters behind the regular and training stick displays. The displayed text stays
     * authoritative for what is sent.
     */
    private int countStick = 0;
    private int countStick1 = 0;

    private Constants constantsInstance = Constants.Companion.getInstance();

    /**
     * Entrance, floor and apartment for delivery. They are empty by default and filled from a
     * saved-address chip or the additional-fields dialog. generateComments, postOrderToIiko and
     * getAddress read them.
     */
    private String mEntranceToAlert = "";
    private String mFlorToAlert = "";
    private String mApartmentToAlert = "";
    /**
     * Read by sendServerOrder and generateComments to mark an order for the next day.
     */
    private boolean isNextDay = false;
    /**
     * Current mode: true for delivery, false for pickup. It is set by onClickToDelivery (only when
     * the minimum is met) and by onClick.
     */
    private boolean isDelivery = false;
    /**
     * Numeric bonus balance. getBonusesForSum caps write-offs by it, and a value of 0 disables
     * mRemoveBonus in isUser.
     */
    double mUserBonuses = 0;
    /**
     * Last payment option tapped in the bottom sheet, returned by getPaymentMethod. It defaults to
     * CASH.
     */
    private PaymentMethods mPaymentMethods = PaymentMethods.CASH;

    public OrderingActivity() {
        super(new AppCompatActivity());
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Order matters: the layout must be set before ButterKnife binds views, and injection must
        // happen before setupUi, which uses both the bound views and mPresenter.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ordering_fragment);
        ButterKnife.bind(this);

        // Component id 333 selects the dependency graph that injects this activity. If it is not
        // initialized, the exception is only printed.
        try {
            ((MainComponent) ((App) getApplication()).getComponent(333)).inject(this);
        } catch (ComponentNotInitializedException e) {
            e.printStackTrace();
        }


        setupUi();
    }

    /**
     * Wires the screen: sets the presenter view, lays the content out under the toolbar, applies
     * fonts, shows or hides rows per Constants flags, and installs the listeners. It ends by
     * switching to delivery mode when delivery is enabled.
     */
    @SuppressLint("SetTextI18n")
    @Override
    protected void setupUi() {
        mPresenter.setView(this);
        // The toolbar overlays the FrameLayout, so the content gets a top margin equal to the
        // toolbar height to avoid being hidden.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mContent.getLayoutParams();
        params.topMargin = ResourcesHelper.getToolbarSize(this);
        mContent.setLayoutParams(params);
        mFlexibleToolbar.setImageStyle(R.drawable.ic_back_arrow, ResourcesHelper.getStr(this, R.string.ordering), "");
        mFlexibleToolbar.setOnToolbarEventObserver(this);
        // Delayed by 600 ms so the scroll to the top runs after layout and any focus-driven
        // scrolling.
        scrollView.postDelayed(() -> scrollView.fullScroll(View.FOCUS_UP), 600);


        totalPrice = mPresenter.getTotalSum();

        // Bonus cap in money. With getTotalSum "800,00" and percent 25: 800.0 * 0.25 = 200.0.
        finalSum = Double.parseDouble(mPresenter.getTotalSum().replace(",", ".")) * (percent / 100);


        mUserName.setTypeface(FontManager.INSTANCE.getRegular(this));
        mPhoneNumber.setTypeface(FontManager.INSTANCE.getRegular(this));
        mTime.setTypeface(FontManager.INSTANCE.getRegular(this));
        mText1.setTypeface(FontManager.INSTANCE.getRegular(this));
        mText2.setTypeface(FontManager.INSTANCE.getRegular(this));
        mText3.setTypeface(FontManager.INSTANCE.getRegular(this));
        mText4.setTypeface(FontManager.INSTANCE.getRegular(this));
        mText8.setTypeface(FontManager.INSTANCE.getRegular(this));
        mComment.setTypeface(FontManager.INSTANCE.getRegular(this));
        mTvCountStick.setTypeface(FontManager.INSTANCE.getRegular(this));
        mTvCountStick1.setTypeface(FontManager.INSTANCE.getRegular(this));

        updateTextViewTotalSum();

        double pickupDiscount = Constants.Companion.getInstance().getPickupDiscount();
        // The discount is truncated to an int for display, so 7.5 shows as 7.
        mTvPickupDiscount.setText(getString(R.string.discount_gs, String.valueOf((int) pickupDiscount)));
        if (Constants.Companion.getInstance().isShowPickupDiscount()) {
            mTvPickupDiscount.setVisibility(View.VISIBLE);
        }

        // From 100 percent up, the warning only says cash. Below that it shows the bonus
        // percentage, prefixed with the cash-only text when bonuses are not allowed for card
        // payment.
        if (percent >= 100) {
            mTvWarning.setText(getString(R.string.only_pay_cash));
        } else {
            String textWarning = (!mConstants.getAllowBonusesForCardPayment() ? getString(R.string.only_pay_cash) + " " : "") + getString(R.string.from_the_sum, String.valueOf((int) percent));
            mTvWarning.setText(textWarning);
        }

        // Discounts mode hides the bonus row entirely. Otherwise the label shows the placeholder
        // balance until user data arrives.
        if (mConstants.isDiscounts()) {
            llBonus.setVisibility(View.GONE);
        } else {
            if (Constants.Companion.getInstance().isBonuses()) {
                llBonus.setVisibility(View.VISIBLE);
                mRemoveBonus.setText(getString(R.string.write_of_bonuses) + " (" + bonus + getString(R.string.currency) + " " + ")");
            } else llBonus.setVisibility(View.GONE);
        }
        if (Constants.Companion.getInstance().isCallMeCheckBoxEnabled()) {
            llNotCAll.setVisibility(View.VISIBLE);
        } else {
            llNotCAll.setVisibility(View.GONE);
        }
        // A free-delivery limit of 0 means delivery is always free; otherwise the threshold is
        // printed with the currency.
        if (Constants.Companion.getInstance().getDeliveryFreeLimit() == 0) {
            deliveryTextView.setText(getString(R.string.free_delivery));
        } else {
            deliveryTextView.setText(getString(R.string.delivery_free) + " " + delivery + " " + getString(R.string.currency) + " " + getString(R.string.the_city_is_free));
        }

        // The placeholder text in mTime is also a sentinel. getOrderTime compares it with
        // enter_the_time, and clickToConfirmationBtn compares it with choose_the_time.
        if (Constants.Companion.getInstance().isOrderAutoTime()) {
            mTime.setText(getString(R.string.enter_the_time));
        } else {
            mTime.setText(getString(R.string.choose_the_time));
        }

        // With pickup disabled, the pickup button is hidden and a click on the delivery button
        // runs onClickToDelivery, which switches the mode.
        if (!Constants.Companion.getInstance().isPickup()) {
            mBtnPickup.setVisibility(View.GONE);
            mBtnDelivery.performClick();
        }

        if (!Constants.Companion.getInstance().isDelivery()) {
            mBtnDelivery.setVisibility(View.GONE);
        }

        // terminalID comes from Constants.getPointsStore() at the spinner position, while the
        // adapter is built from the presenter's points list. The two lists are expected to be in
        // the same order.
        if (!mPresenter.getPointsList().isEmpty()) {
            if (mConstants.isTerminalsForPickupEnabled()) {
                llSpinnerPoint.setVisibility(View.VISIBLE);
            } else {
                llSpinnerPoint.setVisibility(View.GONE);
            }
            pointMagazine.setAdapter(new CustomSpinnerAdapter(this, mPresenter.getPointsList()));
            terminalID = Constants.Companion.getInstance().getPointsStore().get(pointMagazine.getSelectedItemPosition());
        } else {
            llSpinnerPoint.setVisibility(View.GONE);
        }

        // With the isIiko flag set and no points available, the user is told delivery points could
        // not be loaded.
        if (Constants.Companion.getInstance().isIiko() && mPresenter.getPointsList().isEmpty()) {
            new ShowAlert((answer) -> {
            }).showAlertOk(this,
                    getString(R.string.dialog_error_delivery_points)
            );
        }

        // Chip ids equal their index in saveAddressItems (see setChipGroup), so checkedId can
        // index the list directly. With no chip checked the id is -1, which falls into the else
        // branch and clears the address fields.
        if (Constants.Companion.getInstance().isSaveAddresses()) {
            saveAddressLL.setVisibility(View.VISIBLE);
            mPresenter.getAddressList();
            chipGroup.setOnCheckedChangeListener((group, checkedId) -> {
                if (checkedId >= 0 && checkedId < saveAddressItems.size()) {
                    mStreet.setText(saveAddressItems.get(checkedId).getStreet());
                    mHouseNumber.setText(saveAddressItems.get(checkedId).getHome());
                    mFlorToAlert = saveAddressItems.get(checkedId).getFloor();
                    mEntranceToAlert = saveAddressItems.get(checkedId).getEntrance();
                    mApartmentToAlert = saveAddressItems.get(checkedId).getNumberApartment();

                    // Builds the label suffix. For entrance "2", floor "5" and apartment "12" it
                    // becomes entrance_short2, floor_short5, apartment_short12, separated by ", ".
                    String tvAdditionalFieldsText = "";
                    if (!mEntranceToAlert.isEmpty()) {
                        tvAdditionalFieldsText = tvAdditionalFieldsText + getString((R.string.entrance_short)) + mEntranceToAlert;
                    }
                    if (!mFlorToAlert.isEmpty()) {
                        tvAdditionalFieldsText = tvAdditionalFieldsText + ", " + getString((R.string.floor_short)) + mFlorToAlert;
                    }
                    if (!mApartmentToAlert.isEmpty()) {
                        tvAdditionalFieldsText = tvAdditionalFieldsText + ", " + getString((R.string.apartment_short)) + mApartmentToAlert;
                    }
                    if (!tvAdditionalFieldsText.isEmpty()) {
                        mTvAdditionalFields.setText(getString(R.string.additional_field) + " (" + tvAdditionalFieldsText + ")");
                    } else {
                        mTvAdditionalFields.setText(getString(R.string.additional_fields));
                    }
                } else {
                    mStreet.setText("");
                    mHouseNumber.setText("");
                    mFlorToAlert = "";
                    mEntranceToAlert = "";
                    mApartmentToAlert = "";
                    mTvAdditionalFields.setText(getString(R.string.additional_fields));
                }
            });
        } else {
            saveAddressLL.setVisibility(View.GONE);
        }

        pointMagazine.setOnItemSelectedListener(this);
        // The stored number is formatted with the "RU" region rules. It is passed to
        // RegistrationActivity when the user must confirm the phone.
        phoneNumber = PhoneNumberUtils.formatNumber(mPresenter.getPreferencesManager().getUserNumber(), "RU");

        // READ_PHONE_STATE is requested with code 1. onRequestPermissionsResult does not handle
        // code 1, so checkPermission simply runs again on the next card tap.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE}, 1);
        }


        mRemoveBonus.setOnCheckedChangeListener(this);

        // An unverified user cannot tick "do not call": the box is unchecked and a prompt is
        // offered. Accepting clears the task, sets MainActivity's first fragment id to 8 and opens
        // RegistrationActivity with the phone.
        mCheckBoxNotCall.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (!mPresenter.isVerificationUser()) {
                mCheckBoxNotCall.setChecked(false);
                new ShowAlert(answer -> {
                    if (answer) {
                        MainActivity.FirstFragmentIdHolder.setFirstFragmentId(8);
                        Intent intent = new Intent(OrderingActivity.this, RegistrationActivity.class);
                        intent.putExtra("Phone", phoneNumber);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                    }
                }).showCustomAlert(this, getResources().getString(R.string.for_order_you_need_confirm_phone), getResources().getString(R.string.confirm), getResources().getString(R.string.cancel));
            }
        });

        // Training sticks and the whole sticks block are switched off independently by their
        // Constants flags.
        if (!Constants.Companion.getInstance().isTrainingSticks()) {
            trainingSticks.setVisibility(View.GONE);
        }
        if (Constants.Companion.getInstance().isDontNeedSticks()) {
            sticksContainer.setVisibility(View.GONE);
        }
        // Delivery mode is entered through the same handler as the button, so the delivery minimum
        // is checked here as well.
        if (mConstants.isDelivery()) {
            onClickToDelivery();
        }

    }

    @SuppressLint("SetTextI18n")
    public void setChipGroup(List<SaveAddressItem> addressItems) {
        saveAddressItems = addressItems;
        chipGroup.removeAllViews();
        for (int i = 0; i < addressItems.size(); i++) {
            Chip chip = (Chip) LayoutInflater.from(this).inflate(R.layout.chip_item, null, false);
            chip.setText(addressItems.get(i).getAddress());
            chip.setId(i);
            chipGroup.addView(chip);
        }
    }

    /**
     * Appends one saved address. The new chip's id is the current child count, which equals its
     * list index only while the chips and saveAddressItems stay in step.
     */
    public void addChipToChipGroup(SaveAddressItem item) {
        saveAddressItems.add(item);
        Chip chip = (Chip) LayoutInflater.from(this).inflate(R.layout.chip_item, null, false);
        chip.setText(item.getAddress());
        chip.setId(chipGroup.getChildCount());
        chipGroup.addView(chip);
    }

    /**
     * Recomputes the regular stick count from the presenter's purchases via CountSticks, after
     * clearing its product name list. The display is set from CountSticks' own string.
     */
    private void countStick() {
        mCountStick.setText("" + countStick);

        CountSticks.getInstance().getArrayProductName().clear();
        countStick = CountSticks.getInstance().getCountStick(mPresenter.getPurchases());
        mCountStick.setText(CountSticks.getInstance().getmCountStick(mPresenter.getPurchases()));
    }

    @Override
    public void onToolbarItemClick(int itemId) {
        onBackPressed();
    }

    /**
     * Creates the day-aware picker once and reuses it. Pickup or delivery hours are chosen by
     * whether the address section is visible, that is, by the current mode.
     */
    private void configureTimePickerWithDays() {
        if (mTimePickerWithDaysPopupWindow == null) {
            mTimePickerWithDaysPopupWindow = new TimePickerWithDaysPopupWindow(this);
            mTimePickerWithDaysPopupWindow.setOnTimePickingListener((time, fullTimeStamp) -> {
                mTime.setText(time);
                mTime.setTextColor(mBlackColor);

                mTimestampSushiMaster = fullTimeStamp;
            });
        }

        mTimePickerWithDaysPopupWindow.showPopupWindow(this);
        if (mLinearAddress.getVisibility() != View.VISIBLE) {
            mTimePickerWithDaysPopupWindow.initPickerViews("pickup");
        } else {
            mTimePickerWithDaysPopupWindow.initPickerViews("delivery");
        }
    }

    /**
     * A new picker is built each time from the presenter's working hours. An
     * IllegalArgumentException from building or showing it is logged to Crashlytics and shown to
     * the user as the "we are closed" message.
     */
    private void configureTimePicker() {
        try {
            mTimePickerPopupWindow = new TimePickerPopupWindow(this, mPresenter.getWorkingHoursForTimePicker());
            mTimePickerPopupWindow.setOnTimePickingListener((time, fullTimeStamp) -> {
                mTime.setText(time);
                mTime.setTextColor(mBlackColor);

                mTimestampSushiMaster = fullTimeStamp;
            });

            mTimePickerPopupWindow.showPopupWindow(this);
        } catch (IllegalArgumentException e) {
            AppLogger.toCrashlytics(e);
            showWeAreClosedMessage();
        }
    }

    @OnClick(R.id.time)
    public void clickToTime() {

        boolean isIikoDelivery = isDelivery;
        if (mConstants.getOrderForFutureDaysAllowed() > 0) {
            configureTimePicker();
        } else {
            if (!mPresenter.isOrderAvailableForToday()) {
                showWeAreClosedMessage();
            } else {
                configureTimePicker();
            }
        }
    }

    /**
     * Unlike the other pickers, this one only sets the label text and colour; it leaves
     * mTimestampSushiMaster untouched.
     */
    private void configureRangeTimePicker() {
        if (mCustomRangeTimePicker == null) {
            mCustomRangeTimePicker = new CustomRangeTimePicker(this);
            mCustomRangeTimePicker.setCallbackCustomRangeTimeListener((time) -> {

                mTime.setText(time);
                mTime.setTextColor(mBlackColor);
            });
        }

        mCustomRangeTimePicker.showPopupWindow(this);
    }

    /**
     * Decrements the training count. When both displays show the same number it restarts from the
     * regular count minus one: regular 3 and training "3" gives 2. The result is clamped at 0.
     */
    @OnClick(2131296817)
    public void clickMinusOne() {
        if (mCountStick.getText().toString().equals(mCountStick1.getText().toString())) {
            countStick1 = countStick - 1;
            mCountStick1.setText(String.valueOf(countStick1));
        } else {
            countStick1--;
        }
        if (countStick1 <= 0) {
            countStick1 = 0;
        }
        mCountStick1.setText(String.valueOf(countStick1));
    }

    @OnClick(R.id.confirmationButton)
    public void clickToConfirmationBtn() {
        boolean isIikoDelivery = isDelivery;
        if (mTime.getText().toString().equals(getString(R.string.choose_the_time)) && !Constants.Companion.getInstance().isOrderAutoTime()) {
            new ShowAlert((answer -> {
                mTime.performClick();
            })).showAlertOk(this, getString(R.string.choose_the_time), getString(R.string.warning));
            return;
        }

        if (mPresenter.isClosedToday() && mTimestampSushiMaster == 0) {
            new AlertDialog.Builder(this)
                    .setMessage(R.string.fragment_ordering_we_are_closed_msg)
                    .setPositiveButton(android.R.string.ok, null)
                    .show();
            return;
        }

        // A picked timestamp bypasses both "today" checks, so an order for a later slot can go
        // through while the shop is closed now.
        if (!mPresenter.isOrderAvailableForToday() && mTimestampSushiMaster == 0) {
            ShowAlert showAlert = new ShowAlert(answer -> {
            });

            String startTime = TimeParser.getDate(mPresenter.getStartWorkDate());
            String endTime = TimeParser.getDate(mPresenter.getEndWorkDate());


            showAlert.showAlertOk(this, getString(R.string.we_work) + " " + startTime + " " + getString(R.string.before) +
                    " " + endTime + "!");

            return;
        }


        // Pickup mode (address section hidden) with no pickup points cannot proceed.
        if (mPresenter.getPointsList().isEmpty() && mLinearAddress.getVisibility() != View.VISIBLE) {
            ShowAlert showAlert = new ShowAlert(answer -> {
            });
            showAlert.showAlertOk(this, "На даний момент немає точок для самовивозу.\n" +
                    "Вибачте за тимчасові незручності.\n");
            return;
        }

        String street = mStreet.getText().toString();
        String house = mHouseNumber.getText().toString();

        // The street is always required for delivery; the house number only when additional
        // address fields are enabled. The message names the street when it is empty, otherwise the
        // house number.
        if (mLinearAddress.getVisibility() == View.VISIBLE) {
            boolean b = street.isEmpty();
            boolean houseEmpty = house.isEmpty() && mConstants.isAdditionalAddressFieldsEnabled();
            if (b | houseEmpty) {
                int dialogMessage = street.isEmpty() ? R.string.enter_the_shipping_address : R.string.house_number;
                final AlertDialog dialog = new AlertDialog.Builder(OrderingActivity.this).create();
                dialog.setMessage(getString(dialogMessage));
                dialog.setButton(AlertDialog.BUTTON_POSITIVE, "Ок", (dialog1, which) -> dialog.dismiss());
                dialog.show();
                return;
            }
        }

        // With street checking on, the text must equal a loaded street name exactly, case
        // included. Otherwise the user is offered a call to the first configured phone, and
        // CALL_PHONE is requested with code 3, which onRequestPermissionsResult handles.
        if (Constants.Companion.getInstance().isIiko()) {
            if (Constants.Companion.getInstance().getCheckStreet()) {
                String street1 = mStreet.getText().toString();
                boolean flag = false;
                for (int i = 0; i < mStreets.size(); i++) {
                    if (mStreets.get(i).equals(street1)) {
                        flag = true;
                        break;
                    }
                }
                if (!flag && mLinearAddress.getVisibility() == View.VISIBLE) {
                    final AlertDialog alertDialog = new AlertDialog.Builder(this).create();
                    alertDialog.setTitle(getString(R.string.warning));
                    alertDialog.setMessage(getString(R.string.order_by_phone));
                    alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, getString(R.string.call), (dialog, which) -> {
                        alertDialog.dismiss();
                        if (ActivityCompat.checkSelfPermission(OrderingActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(OrderingActivity.this,
                                    new String[]{Manifest.permission.CALL_PHONE},
                                    3);
                        } else {
                            Intent callIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + Constants.Companion.getInstance().getPhone().get(0)));
                            callIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(callIntent);
                        }
                    });
                    alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, getString(R.string.cancel), (dialog, which) -> {
                        alertDialog.dismiss();
                    });
                    alertDialog.show();
                    return;
                }
            }
        }
        // With the isIiko flag the order data is collected later by postOrderToIiko. The other
        // path builds the product lines once, with each count as a string, before confirming.
        if (Constants.Companion.getInstance().isIiko()) {
            showConfirmAlert();
        } else {
            if (mResponsePostOrder == null) {
                mResponsePostOrder = new ResponsePostOrder();
                for (int i = 0; i < mPresenter.getPurchases().size(); i++) {
                    p = new Product();
                    p.setProductId(mPresenter.getPurchases().get(i).getIdProduct());
                    p.setCount(String.valueOf(mPresenter.getPurchases().get(i).getAmount()));
                    productList.add(p);
                    // Rebuilds the full promotion list from all purchases on each call, so after
                    // the loop it covers every discounted purchase.
                    addPromotionToProducts();
                }
            }
            // Keeps only the integer part: a total of "1234,56" becomes 1234.56 and then 1234.
            SalePotential = (int) Double.valueOf(mPresenter.getTotalSumWithBonus(mRemoveBonus.isChecked(), bonus).replace(',', '.')).doubleValue();
            showConfirmAlert();
        }
    }

    /**
     * Only code 3 (the call request from the unknown-street dialog) is handled. When granted, the
     * first configured phone is dialled.
     */
    @SuppressLint("MissingPermission")
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 3) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Intent callIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + Constants.Companion.getInstance().getPhone().get(0)));
                callIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(callIntent);
            }
        }

    }

    /**
     * Inserts a placeholder office at index 0 of the given list itself, so spinner positions are
     * shifted by one from the incoming offices.
     */
    public void setOffice(ArrayList<Office> offices) {
        hideProgress();
        Office office = new Office();
        office.setName("Натисніть, щоб обрати");
        officeID = office;
        offices.add(0, officeID);
        mOfficeList = offices;
        pointMagazine.setAdapter(new CustomOfficeSpinnerAdapter(this, offices));
    }

    /**
     * Creates one Promotion per discounted purchase, each holding a single involved product with
     * that purchase's id and amount. mResponsePostOrder must already exist.
     */
    private void addPromotionToProducts() {
        List<Promotion> promotionList = new ArrayList<>();
        for (int i = 0; i < mPresenter.getPurchases().size(); i++) {
            if (mPresenter.getPurchases().get(i).isDiscount()) {
                Promotion promotion = new Promotion();
                promotion.setId(String.valueOf(mPresenter.getPurchases().get(i).getPromotionId()));
                List<InvolvedProduct> involvedProducts = new ArrayList<>();
                InvolvedProduct involvedProduct = new InvolvedProduct();
                String count = String.valueOf(mPresenter.getPurchases().get(i).getAmount());
                involvedProduct.setId(String.valueOf(mPresenter.getPurchases().get(i).getIdProduct()));
                involvedProduct.setCount(count);
                involvedProducts.add(involvedProduct);
                promotion.setInvolvedProducts(involvedProducts);
                promotionList.add(promotion);
            }
        }
        mResponsePostOrder.setPromotion(promotionList);
    }

    /**
     * Confirms using the raw parsed total, so the message shows a double such as 450.0. On yes, it
     * sends the order and records the order time.
     */
    private void showAlertConfirmSushiMaster() {
        ShowAlert showAlert = new ShowAlert(answer -> {
            if (answer) {
                sendServerOrder();
                SingletonSuccessOrder.getInstance().setTime(getOrderTime());
            }
        });
        double price = Double.parseDouble(totalPrice.replace(",", "."));
        totalPriceToTelegram = TextHelper.getInstance().formatDoubleToDecimalFormatString(price);
        showAlert.showAlert(this, getString(R.string.you_want_to_place_an_order_for_the_amount) + " "
                + price + " " + getResources().getString(R.string.currency) + " ?");
    }

    private void showConfirmAlert() {
        // Holds the total with discounts from getTotalSumWithDiscounts. The bonus part is capped
        // by getBonusesForSum: total 1000, balance 500 and a 30 percent limit give 1000 - 300 =
        // 700.
        final double totalSumWithoutDiscount = mPresenter.getTotalSumWithDiscounts();

        double sum;
        if (isCheckBonuses()) {
            sum = totalSumWithoutDiscount - getBonusesForSum(totalSumWithoutDiscount);
        } else {
            sum = totalSumWithoutDiscount;
        }


        // Rounding down applies to the shown sum only, so 699.90 shows as 699.
        if (mConstants.getRoundSumToSmaller()) {
            sum = Math.floor(sum);
        }

        // The delivery suffix appears only in delivery mode when the total is below the free
        // limit. It shows the delivery price and the presenter's final sum: total 400 with limit
        // 500 adds both lines.
        String confirmMessage = getString(R.string.you_want_to_place_an_order_for_the_amount) + " " +
                TextHelper.getInstance().formatDoubleToPriceString(sum) + getResources().getString(R.string.currency) +
                ((isDelivery() && totalSumWithoutDiscount < constantsInstance.getDeliveryFreeLimit())
                        ? (" + " + getString(R.string.deliverys) + " " + TextHelper.getInstance().formatDoubleToPriceString(constantsInstance.getDelivery()) + getResources().getString(R.string.currency) +
                        " - " + getString(R.string.totals) + " " + TextHelper.getInstance().formatDoubleToPriceString(mPresenter.getFinalSum()) + getResources().getString(R.string.currency))
                        : "") + "?";

        // The order time is recorded after sendServerOrder returns, overwriting the raw timestamp
        // that sendServerOrder stored.
        ShowAlert showAlert = new ShowAlert(answer -> {
            if (answer) {
                sendServerOrder();
                SingletonSuccessOrder.getInstance().setTime(getOrderTime());
            }
        });
        showAlert.showAlert(this, confirmMessage);
    }

    /**
     * The free-delivery line is set both before the dialog and again on yes, so the basket stays
     * correct even if it changed in between.
     */
    private void showAlertPickUp() {
        addDeliveryToBasket(true);
        ShowAlert showAlert = new ShowAlert(answer -> {
            if (answer) {
                addDeliveryToBasket(true);
                sendServerOrder();
                EventBus.getDefault().post(new EventBuyFromBasketPush());

            }
        });
        totalPriceToTelegram = totalPrice;
        showAlert.showAlert(this, getString(R.string.you_want_to_place_an_order_for_the_amount) + " " + this.totalPrice + " " + getResources().getString(R.string.currency) + "?");
    }

    /**
     * Same dialog as the pickup version, but the free-delivery line is set only once, before
     * showing.
     */
    private void showAlertDelivery() {
        addDeliveryToBasket(true);
        ShowAlert showAlert = new ShowAlert(answer -> {
            if (answer) {
                sendServerOrder();
                EventBus.getDefault().post(new EventBuyFromBasketPush());
            }
        });
        totalPriceToTelegram = totalPrice;
        showAlert.showAlert(this, getString(R.string.you_want_to_place_an_order_for_the_amount) + " " + this.totalPrice + " " + getResources().getString(R.string.currency) + "?");
    }

    @OnClick(R.id.btnDelivery)
    @SuppressLint("SetTextI18n")
    public void onClickToDelivery() {
        if (mPresenter.getTotalSumX() < Constants.Companion.getInstance().getDeliveryLimit()) {
            ShowAlert showAlert = new ShowAlert(isYes -> {
            });
            isDelivery = false;
            showAlert.showAlertOk(this, getString(R.string.if_order_low, Constants.Companion.getInstance().getDeliveryLimit(), getString(R.string.currency)));
        } else {
            isDelivery = true;
            updateUI();
        }
    }

    /**
     * Tapping the background frame hides the keyboard.
     */
    @OnClick(R.id.frame)
    public void onChickFrame() {
        hideKeyboard();
    }

    /**
     * Increments the regular stick count with no upper limit.
     */
    @OnClick(2131296931)
    public void onChickPlus() {
        countStick++;
        mCountStick.setText(String.valueOf(countStick));
    }

    /**
     * Decrements the regular count down to 0. If it falls below the training count, the training
     * display is lowered to match, while countStick1 keeps its value.
     */
    @OnClick(2131296816)
    public void onChickMinus() {
        countStick--;
        if (countStick <= 0) {
            countStick = 0;
        }
        if (countStick < countStick1) {
            mCountStick1.setText(String.valueOf(countStick));
        }
        mCountStick.setText(String.valueOf(countStick));
    }

    /**
     * The training count may not exceed the regular one: with 2 regular and 2 training, a tap
     * gives 3, which is reset to the displayed regular count 2.
     */
    @OnClick(2131296932)
    public void onChickPlusOne() {
        countStick1++;
        if (countStick1 >= countStick) {
            countStick1 = Integer.parseInt(mCountStick.getText().toString());

        }
        mCountStick1.setText(String.valueOf(countStick1));
    }

    @OnClick(R.id.imgAdd)
    public void onChickAdd() {
        CustomSaveAddressDialog dialog = new CustomSaveAddressDialog(OrderingActivity.this, mStreets, (answer, saveAddressItem) -> {
            if (answer) {
                mPresenter.saveAddress(saveAddressItem);
            }
        }, getString(R.string.save_address));
        // The dialog window gets a transparent background so only its custom layout is visible.
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }

    @OnClick(R.id.btnPickup)
    @SuppressLint("SetTextI18n")
    public void onClick() {
        isDelivery = false;
        updateUI();
    }

    /**
     * Works out whether a delivery charge applies and shows the confirm dialog. If the bonus
     * exceeds finalSum, the compared amount is the total; otherwise it is total plus bonus.
     * Delivery is charged when that amount is below the free limit: total 400, bonus 50 and limit
     * 500 give 450 < 500, so the delivery line is added.
     */
    private void showAlerts(boolean isDelivery) {
        Double delivery = Double.parseDouble(String.valueOf(Constants.Companion.getInstance().getDeliveryFreeLimit()));
        Double price = Double.valueOf(totalPrice.replace(",", "."));
        Double salePrice = Double.valueOf(bonus);
        String alerText;
        if (Double.parseDouble(bonus) > finalSum) {
            salePrice = Double.parseDouble(mPresenter.getTotalSum().replace(",", ".")) - finalSum + finalSum;
        } else {
            salePrice = price + salePrice;
        }
        if (isDelivery && salePrice < delivery) {

            totalPriceToTelegram = TextHelper.getInstance().formatDoubleToDecimalFormatString(price + Double.parseDouble(deliveryForAlert.replace(",", ".")));

            alerText = getString(R.string.you_want_to_place_an_order_for_the_amount) + " " + totalPrice.replace(".", ",") + " " +
                    getString(R.string.currency) + " " + getString(R.string.deliverys) + " " + deliveryForAlert.replace(".", ",") + " "
                    + getResources().getString(R.string.currency) + " - " + getString(R.string.totals) + " " + totalPriceToTelegram + " " + getResources().getString(R.string.currency) + " ?";
            addDeliveryToBasket(false);
        } else {
            // Outside the first branch, delivery mode always uses the free-delivery line. Pickup
            // mode compares the price alone with the free limit to choose between the free line
            // and the charged line.
            if (isDelivery) {
                totalPriceToTelegram = TextHelper.getInstance().formatDoubleToDecimalFormatString(price);
                alerText = getString(R.string.you_want_to_place_an_order_for_the_amount) + " " + totalPriceToTelegram + " "
                        + getResources().getString(R.string.currency) + " ?";
                addDeliveryToBasket(true);
            } else {
                if (price >= delivery) {
                    totalPriceToTelegram = TextHelper.getInstance().formatDoubleToDecimalFormatString(price);
                    alerText = getString(R.string.you_want_to_place_an_order_for_the_amount) + " " + totalPriceToTelegram + " "
                            + getResources().getString(R.string.currency) + " ?";
                    addDeliveryToBasket(true);
                } else {
                    totalPriceToTelegram = TextHelper.getInstance().formatDoubleToDecimalFormatString(price + Double.parseDouble(deliveryForAlert.replace(",", ".")));
                    alerText = getString(R.string.you_want_to_place_an_order_for_the_amount) + " " + totalPrice.replace(".", ",") + " " +
                            getString(R.string.currency) + " " + getString(R.string.deliverys) + " " + deliveryForAlert.replace(".", ",") + " "
                            + getResources().getString(R.string.currency) + " - " + getString(R.string.totals) + " " + totalPriceToTelegram + " " + getResources().getString(R.string.currency) + " ?";
                    addDeliveryToBasket(false);
                }
            }
        }
        ShowAlert showAlert = new ShowAlert(isYes -> {
            if (isYes) {
                sendServerOrder();
            }
        });
        showAlert.showAlert(this, alerText);
    }

    /**
     * Removes any existing delivery and free-delivery lines, then adds one: the paid delivery item
     * when flag is false, or the free item when flag is true and a free item id is configured.
     */
    private void addDeliveryToBasket(boolean flag) {
        String productId = Constants.Companion.getInstance().getDeliveryItemId();
        String freeProductId = Constants.Companion.getInstance().getFreeDeliveryItemId();
        for (int i = 0; i < productList.size(); i++) {
            if (productList.get(i).getProductId().equals(productId)) {
                productList.remove(i);
            }
        }
        for (int i = 0; i < productList.size(); i++) {
            if (productList.get(i).getProductId().equals(freeProductId)) {
                productList.remove(i);
            }
        }
        if (!flag) {
            p = new Product();
            p.setProductId(productId);
            p.setCount("1");
            productList.add(p);
        } else {
            if (freeProductId != null) {
                p = new Product();
                p.setProductId(freeProductId);
                p.setCount("1");
                productList.add(p);
            }
        }
    }

    /**
     * Selects the first store point and shows all store points in the spinner.
     */
    private void setPoints() {
        terminalID = Constants.Companion.getInstance().getPointsStore().get(0);
        pointMagazine.setAdapter(new CustomSpotsSpinnerAdapter(this, Constants.Companion.getInstance().getPointsStore()));
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        terminalID = Constants.Companion.getInstance().getPointsStore().get(position);
        mPresenter.onPointStoreChanged();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * Starts a LiqPay checkout for the given amount. The description lists each purchase's name
     * and amount, and each checkout gets a random UUID as order id. generateComments runs first so
     * that mResponsePostOrder exists when the success callback adds the payment to it.
     */
    private void payLiqPay(double sum) {
        StringBuilder nameProduct = new StringBuilder();
        for (int i = 0; i < mPresenter.getPurchases().size(); i++) {
            nameProduct.append(mPresenter.getPurchases().get(i).getName());
            nameProduct.append(" шт: ");
            nameProduct.append(mPresenter.getPurchases().get(i).getAmount());
            nameProduct.append(" ;");
        }

        generateComments(null);
        LiqPayCallBack liqPayCallBack = new LiqPayCallBack() {
            @Override
            public void onResponseSuccess(String s) {
                JSONObject json = null;
                try {
                    json = new JSONObject(s);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Only a "success" status continues. The payment is recorded in minor units (250.5
                // becomes 25050.0 UAH) before the order is posted by the isIiko path or by the
                // presenter.
                if ("success".equals(Objects.requireNonNull(json).optString("status"))) {
                    mResponsePostOrder.setPayment(new Payment(1, sum * 100, "UAH"));
                    showProgress(getString(R.string.please_wait), getString(R.string.loadings));
                    if (Constants.Companion.getInstance().isIiko()) {
                        postOrderToIiko(true, true, false);
                    } else {
                        String paymentMethod = getString(R.string.card_only);
                        String paymentStatus = getString(R.string.order_status_success);
                        mPresenter.postOrder(mResponsePostOrder, paymentMethod, paymentStatus);
                    }

                }


            }

            @Override
            public void onResponceError(ErrorCode errorCode) {

            }
        };

        // Parameters follow LiqPay's version-3 request fields. The private key is passed
        // separately to LiqPay.checkout.
        HashMap<String, String> map = new HashMap<>();
        map.put("version", "3");
        map.put("public_key", mConstants.getCardPaymentSystem().getLiqPay().getPublicKey());
        map.put("action", "pay");
        map.put("amount", String.valueOf(sum));
        map.put("currency", "UAH");
        map.put("customer", mPresenter.getPreferencesManager().getUserNumber());
        map.put("description", nameProduct.toString());
        map.put("order_id", UUID.randomUUID().toString());
        map.put("language", "ru");

        LiqPay.checkout(OrderingActivity.this,
                map,
                mConstants.getCardPaymentSystem().getLiqPay().getPrivateKey(),
                liqPayCallBack);


    }

    /**
     * Fills the street suggestions from the event. Observable.fromIterable without a scheduler
     * runs forEach synchronously, so mStreets is complete before the adapter is built. Picking a
     * suggestion moves focus to the house number.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void isStreets(Streets streets) {
        mStreets = new ArrayList<>();
        Observable.fromIterable(streets.getStreetsIikoList()).forEach(streetsIiko -> mStreets.add(streetsIiko.getName())).dispose();
        ArrayAdapter adapter = new ArrayAdapter<>(this,
                R.layout.support_simple_spinner_dropdown_item, mStreets);
        mStreet.setAdapter(adapter);
        mStreet.setOnItemClickListener((parent, view, position, id) -> {
            mHouseNumber.requestFocus();
        });
        hideProgress();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void isUser(User user) {
        if (Constants.Companion.getInstance().isBonuses()) {
            if (user.getBonus() == null || user.getBonus().isEmpty()) {
                user.setBonus("0.0");
            }
            String bonuse = String.valueOf(Double.parseDouble(user.getBonus()));
            mUserBonuses = Double.parseDouble(user.getBonus());

            String bonus = TextHelper.getInstance().formatDoubleToBonusesString(mUserBonuses);

            String bonusText = getString(R.string.write_of_bonuses) + " (" + bonus + getString(R.string.currency) + ")";
            if (mUserBonuses == 0) {
                mRemoveBonus.setEnabled(false);
            }
            this.bonus = bonuse;
            mRemoveBonus.setText(bonusText);
        }
        if (Constants.Companion.getInstance().isIiko()) {
            mUserName.setText(user.getmFirstName());
            mPhoneNumber.setText(user.getmPhone());
            mPresenter.getPreferencesManager().setUserNumber(user.getmPhone());
            mPresenter.getStreetsIiko();
        } else if (mConstants.isFirebase() || mConstants.isFrontPad()) {
            mUserName.setText(user.getmFirstName());
            mPhoneNumber.setText(user.getmPhone());

        } else {
            String fullUserName = user.getmLastName() + " " + user.getmFirstName();
            mPresenter.getPreferencesManager().setUserName(fullUserName);
            mUserName.setText(fullUserName);
            mPhoneNumber.setText(user.getmPhone());
            mPresenter.getPreferencesManager().setUserNumber(user.getmPhone());
            FirebaseMessaging.getInstance().subscribeToTopic("/topics/" + user.getmPhone().replace(" ", "").replace("+", ""));
            totalPayedSum = user.getTotalPayedSum();
        }
        hideProgress();
    }

    /**
     * Records the address and time in SingletonSuccessOrder, then shows the payment options in a
     * bottom sheet. The mode and Constants flags decide which options are visible, and each
     * option's handler posts the order or starts a card payment.
     */
    private void sendServerOrder() {
        String address;

        if (!isDelivery) {
            address = Constants.Companion.getInstance().getAddress();
        } else {
            address = mStreet.getText().toString() + " " + mHouseNumber.getText().toString();
        }
        String time = getDefaultTime();
        // With terminals for delivery disabled, a visible pickup spinner in pickup mode records
        // the point's name as the address; otherwise the typed or configured address is recorded.
        if (!mConstants.isTerminalsForDeliveryEnabled()) {
            if (llSpinnerPoint.getVisibility() == View.VISIBLE && !isDelivery) {
                SingletonSuccessOrder.getInstance().setAddress(terminalID.getNamePoint());
            } else {
                SingletonSuccessOrder.getInstance().setAddress(address);
            }
        }
        SingletonSuccessOrder.getInstance().setTime(mTimestampSushiMaster);
        if (isNextDay) {
            SingletonSuccessOrder.getInstance().setNextDay(true);
        } else {
            SingletonSuccessOrder.getInstance().setNextDay(false);
        }
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this);
        View sheetView = getLayoutInflater().inflate(R.layout.bottom_button, null);
        bottomSheetDialog.setContentView(sheetView);

        bottomSheetDialog.show();
        LinearLayout fragmentCard = sheetView.findViewById(R.id.fragmentCard);
        // Card payment is offered only when both card flags are on.
        if (!Constants.Companion.getInstance().isCard() || !Constants.Companion.getInstance().getCardPayment()) {
            fragmentCard.setVisibility(View.GONE);
        }

        LinearLayout fragmentCardDelivery = sheetView.findViewById(R.id.fragmentCardDelivery);
        // Paying the courier by card exists only for delivery and only when the flag allows it.
        if (!Constants.Companion.getInstance().isCardTerminalCourier() || !isDelivery) {
            fragmentCardDelivery.setVisibility(View.GONE);
        } else {
            fragmentCardDelivery.setVisibility(View.VISIBLE);
        }

        LinearLayout fragmentCash = sheetView.findViewById(R.id.fragmentCash);
        // Cash and courier card are withdrawn when the user asked not to be called, the order is a
        // delivery, their paid history is below the cash threshold, and cash without a call is not
        // allowed.
        if (mCheckBoxNotCall.isChecked() && isDelivery &&
                totalPayedSum < Constants.Companion.getInstance().getSumDeliveryCash() && !Constants.Companion.getInstance().showCashNotCall()) {
            fragmentCash.setVisibility(View.GONE);
            fragmentCardDelivery.setVisibility(View.GONE);
        }


        // For pickup with the cash-or-card option, that combined item replaces plain cash.
        // Otherwise cash follows its own flag.
        LinearLayout itemCashOrCardForPickup = sheetView.findViewById(R.id.item_cash_or_card_for_pickup);
        if (!isDelivery() && Constants.Companion.getInstance().getCashOrCardForPickup()) {
            itemCashOrCardForPickup.setVisibility(View.VISIBLE);
            fragmentCash.setVisibility(View.GONE);
        } else if (!Constants.Companion.getInstance().getCash()) {
            fragmentCash.setVisibility(View.GONE);
        }

        // Notes in the comment that a terminal should be brought, then posts with the courier-card
        // flag set (isIiko path) or with the courier-card method name.
        fragmentCardDelivery.setOnClickListener(v -> {
            mPaymentMethods = PaymentMethods.CARD_FOR_COURIER;
            showProgress(getString(R.string.please_wait), getString(R.string.loadings));
            generateComments(" " + getString(R.string.take_terminal) + " ");
            SingletonSuccessOrder.getInstance().setDelivery(isDelivery);
            bottomSheetDialog.dismiss();
            if (Constants.Companion.getInstance().isIiko()) {
                postOrderToIiko(false, false, true);
            } else {
                String paymentMethod = getString(R.string.card_courier);
                mPresenter.postOrder(mResponsePostOrder, paymentMethod, "");
            }
        });

        // Posts a cash order immediately and logs Answers events when the purchase came from a
        // basket or promotions push.
        fragmentCash.setOnClickListener(v -> {
            mPaymentMethods = PaymentMethods.CASH;
            generateComments(null);
            bottomSheetDialog.dismiss();
            SingletonSuccessOrder.getInstance().setDelivery(isDelivery);
            showProgress(getString(R.string.please_wait), getString(R.string.loadings));
            if (Constants.Companion.getInstance().isIiko()) {
                postOrderToIiko(false, true, false);
            } else {
                String paymentMethod = getString(R.string.in_cash);
                mPresenter.postOrder(mResponsePostOrder, paymentMethod, "");

            }

            if (BasketPushSingleton.getInstance().isBuyFromBasketPush()) {
                Answers.getInstance().logCustom(new CustomEvent("buyPushBasket"));
            }
            if (BasketPushSingleton.getInstance().isOpenPromotionsPush()) {
                Answers.getInstance().logCustom(new CustomEvent("buyPush"));
            }
        });

        // Same flow as cash, but labelled as cash or card for pickup.
        itemCashOrCardForPickup.setOnClickListener(view -> {
            mPaymentMethods = PaymentMethods.CASH_OR_CARD;
            generateComments(null);
            bottomSheetDialog.dismiss();
            SingletonSuccessOrder.getInstance().setDelivery(isDelivery);
            showProgress(getString(R.string.please_wait), getString(R.string.loadings));
            if (Constants.Companion.getInstance().isIiko()) {
                postOrderToIiko(false, true, false);
            } else {
                String paymentMethod = getString(R.string.cash_or_card_only);
                mPresenter.postOrder(mResponsePostOrder, paymentMethod, "");
            }

            if (BasketPushSingleton.getInstance().isBuyFromBasketPush()) {
                Answers.getInstance().logCustom(new CustomEvent("buyPushBasket"));
            }
            if (BasketPushSingleton.getInstance().isOpenPromotionsPush()) {
                Answers.getInstance().logCustom(new CustomEvent("buyPush"));
            }
        });

        // Bonuses are unchecked when they may not be combined with card payment. If the card
        // discount is disabled, the user first sees the undiscounted sum and must confirm before
        // checkPermission runs. The sheet is dismissed in both cases.
        fragmentCard.setOnClickListener(v -> {
            mPaymentMethods = PaymentMethods.CARD;
            SingletonSuccessOrder.getInstance().setDelivery(isDelivery);
            if (!mConstants.getAllowBonusesForCardPayment()) {
                mRemoveBonus.setChecked(false);
            }
            if (!mConstants.getEnableDiscountForCard()) {
                final String message = getString(R.string.dialog_discount_for_card_payment_message,
                        TextHelper.getInstance().formatDoubleToPriceString(mPresenter.getFinalSumWithOutDiscounts()),
                        getString(R.string.currency));
                new AlertDialog.Builder(OrderingActivity.this)
                        .setTitle(R.string.dialog_discount_for_card_payment_title)
                        .setMessage(message)
                        .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                            checkPermission();
                        })
                        .setNegativeButton(android.R.string.cancel, null)
                        .show();
            } else {
                checkPermission();
            }

            bottomSheetDialog.dismiss();
        });

    }

    /**
     * Card payment proceeds only with READ_PHONE_STATE granted. The charged amount is the
     * discounted final sum when the card discount is enabled, otherwise the undiscounted one, and
     * the configured payment type picks the provider.
     */
    private void checkPermission() {
        if (ContextCompat.checkSelfPermission(OrderingActivity.this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(OrderingActivity.this, new String[]{Manifest.permission.READ_PHONE_STATE}, 1);

        } else {
            money = (mConstants.getEnableDiscountForCard()) ? mPresenter.getFinalSum() : mPresenter.getFinalSumWithOutDiscounts();

            switch (mConstants.getTypeOfPayment()) {
                case YANDEX:
                    yandexTokenization(money);
                    break;
                case LIQPAY:
                    payLiqPay(money);
                    break;
                case WAYFORPAY:
                    postWayForPay(money);
                    break;
            }
        }
    }

    /**
     * Always charges the discounted final sum through WayForPay.
     */
    private void payWayForPay() {
        money = mPresenter.getFinalSum();
        postWayForPay(money);
    }

    @OnClick(R.id.tvAdditionalFields)
    public void additionalFields() {
        CustomAdditionalAlertDialog dialog = new CustomAdditionalAlertDialog((answer, entrance, floor, apartment) -> {
            if (answer) {
                String fullField;
                fullField = getString(R.string.additional_field) + " (" + getString(R.string.entrance_short) + entrance + getString(R.string.floor_short) + floor + getString(R.string.apartment_short) + apartment + ")";
                mTvAdditionalFields.setText(fullField);
                mEntranceToAlert = entrance;
                mFlorToAlert = floor;
                mApartmentToAlert = apartment;
                hideKeyboard();
            }
        });

        dialog.showCustomAdditionalAlertDialog(this, mEntranceToAlert, mFlorToAlert, mApartmentToAlert);
    }

    /**
     * Formats getOrderTime, that is either the auto-chosen or the picked time, including the day.
     */
    private String getDefaultTime() {
        return TimeParser.getDateWithDays(getOrderTime());
    }

    /**
     * Builds a fresh ResponsePostOrder whose comment carries everything the order needs besides
     * the products: city, a fixed platform tag, time, flags (confirmed, promotion, the extra text
     * passed in, next day), the delivery address, the user comment, sticks, bonus write-off and
     * extra address fields. A null or empty add contributes nothing.
     */
    private void generateComments(String add) {

        String address = mStreet.getText().toString() + " " + mHouseNumber.getText().toString();
        String comment = mComment.getText().toString();
        String time = getDefaultTime();

        String city = mPresenter.getPreferencesManager().getUserCityName();
        StringBuilder sticks = new StringBuilder();
        String notCall = "";

        // && binds tighter than ||, so sticks are omitted when both counters are empty or when
        // sticks are switched off.
        if (mCountStick.getText().toString().isEmpty() && mCountStick1.getText().toString().isEmpty() || Constants.Companion.getInstance().isDontNeedSticks()) {
            sticks.delete(0, sticks.length());
        } else {
            if (Constants.Companion.getInstance().isTrainingSticks()) {
                sticks.append(getString(R.string.count_sticks) + " " + mCountStick.getText() + ", " + getString(R.string.training_sticks) + mCountStick1.getText());
            } else {
                sticks.append(getString(R.string.count_sticks) + " " + mCountStick.getText());
            }
        }


        if (mCheckBoxNotCall.isChecked()) {
            notCall = notCall + "ПОДТВЕРЖДЕНО, ";
        }

        if (mPresenter.hasPromotions()) {
            notCall += "АКЦИЯ, ";
        }

        if (!TextUtils.isEmpty(add)) {
            notCall += add + ", ";
        }

        // The typed amount is written as entered. Without a typed number, the capped amount from
        // getBonusesForSum is used.
        if (mRemoveBonus.isChecked()) {
            Double typedBonuses = getTypedBonuses();
            if (typedBonuses != null) {
                sticks.append(", списать " + typedBonuses + " бон.");
            } else {
                sticks.append(", списать " + getBonusesForSum(mPresenter.getTotalSumWithDiscounts()) + " бон.");
            }
        }

        String additionalFields = "";

        if (!TextUtils.isEmpty(mEntranceToAlert))
            additionalFields += " Под-д: " + mEntranceToAlert;
        if (!TextUtils.isEmpty(mFlorToAlert))
            additionalFields += " Этаж: " + mFlorToAlert;
        if (!TextUtils.isEmpty(mApartmentToAlert))
            additionalFields += " Кв: " + mApartmentToAlert + " ";

        // Extra fields are appended whenever the label differs from its default, that is after
        // picking a chip with fields or confirming the dialog.
        if (!mTvAdditionalFields.getText().equals(getResources().getString(R.string.additional_fields))) {
            sticks.append("\nДополнительные поля\n" + additionalFields);
        }

        if (Constants.Companion.getInstance().isOrderPostpone() && isNextDay) {
            notCall = notCall + " НА ЗАВТРА, ";
        }

        // A new object on each call replaces the one built in clickToConfirmationBtn. Both the
        // first and last name receive the full name label text.
        mResponsePostOrder = new ResponsePostOrder();
        mResponsePostOrder.setSpotId(constantsInstance.getSpotId());
        mResponsePostOrder.setFirstName(mUserName.getText().toString());
        mResponsePostOrder.setLastName(mUserName.getText().toString());
        mResponsePostOrder.setPhone(mPhoneNumber.getText().toString());
        mResponsePostOrder.setProducts(productList);
        addPromotionToProducts();

        if (isDelivery) {
            if (!comment.isEmpty()) {
                mResponsePostOrder.setComment(city + " Android 1.2  " + "Время: " + time + ", " + notCall + "адрес доставки: " + address + ", комментарий: " + comment + ", " + sticks);
            } else {
                mResponsePostOrder.setComment(city + " Android 1.2 " + "Время: " + time + ", " + notCall + "адрес доставки: " + address + ", " + sticks);
            }
        } else {
            if (!comment.isEmpty()) {
                mResponsePostOrder.setComment(city + " Android 1.2 Время: " + time + ", " + notCall + "комментарий: " + comment + ", " + sticks);
            } else {
                mResponsePostOrder.setComment(city + " Android 1.2 Время: " + time + ", " + notCall + sticks);
            }
        }
    }


    public void successOrder() {
        // With a bonus for new users configured, the presenter checks the user's country next;
        // otherwise the accepted screen opens directly.
        if (Constants.Companion.getInstance().isBonusForNewUser()) {
            mPresenter.checkUserCountry(totalPrice);
        } else {
            hideProgress();
            runActivity(OrderAcceptedActivity.class, true);
        }
    }

    public void showOrderAcceptWindow() {
        hideProgress();
        runActivity(OrderAcceptedActivity.class, true);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        updateTextViewTotalSum();
    }

    /**
     * Shows the configured error text and offers to call. On yes the presenter handles the phone
     * permission.
     */
    public void errorServer() {
        String message = Constants.Companion.getInstance().getErrorAlertDescription();
        hideKeyboard();
        hideProgress();
        new ShowAlert((answer) -> {
            if (answer) {
                mPresenter.showPermissionCallPhone();
            }
        }).showCustomAlert(this, getString(R.string.fail), getString(R.string.call), getString(R.string.cancel), message);
    }


    /**
     * The three flags map to the payment text: courier adds the terminal note, cardPayment
     * overrides with card_only and reports cash as the success status, and pickup with
     * cash-or-card enabled uses that label when neither flag is set. For example (true, true,
     * false) sends card_only with "successfully".
     */
    public void postOrderToIiko(boolean cardPayment, boolean cash, boolean isCardCourier) {
        SingletonSuccessOrder.getInstance().setTime(getOrderTime());
        showProgress(getString(R.string.please_wait), getString(R.string.loadings));
        String sticks = "";
        if (!Constants.Companion.getInstance().isDontNeedSticks()) {
            sticks = GenerateCommentsToIiko.getInstance().getCommentTest(this, mCountStick.getText().toString());
        }

        String pay = getString(R.string.in_cash);
        if (isCardCourier) {
            pay = getString(R.string.card_courier) + " " + getString(R.string.take_terminal) + " ";
        }
        String paymentStatus = "  ";
        if (cardPayment) {
            paymentStatus = cash ? getString(R.string.successfully) : getString(R.string.not_successful);
            pay = getString(R.string.card_only);
        }

        if (!isCardCourier && !cardPayment && !isDelivery() && Constants.Companion.getInstance().getCashOrCardForPickup()) {
            pay = getString(R.string.cash_or_card_only);
        }
        // The address sent uses the city from preferences and the current street, house and extra
        // fields.
        Address address = new Address();
        address.setCity(mPresenter.getPreferencesManager().getUserCityName());
        address.setStreet(mStreet.getText().toString());
        address.setHome(mHouseNumber.getText().toString());
        address.setApartment(mApartmentToAlert);
        address.setEntrance(mEntranceToAlert);
        address.setFloor(mFlorToAlert);

        // Stick text is passed only when sticks are enabled. The bonus amount is always computed
        // from the discounted total, even when write-off is unchecked; the checkbox state is
        // passed alongside it.
        mPresenter.postOrderToIiko(mStreet.getText().toString(), mComment.getText().toString(), mHouseNumber.getText().toString(), terminalID, pay, paymentStatus, cardPayment, sticks,
                mCountStick.getText().toString(), address, mCheckBoxNotCall.isChecked(), mRemoveBonus.isChecked(),
                String.valueOf(getBonusesForSum(mPresenter.getTotalSumWithDiscounts())).replace(",", "."), mTimestampSushiMaster);
    }

    /**
     * Bank cards are always offered and the wallet method only when enabled. The amount is in RUB,
     * and TestParameters(true) is passed to the SDK. The token comes back through onActivityResult
     * with REQUEST_CODE_TOKENIZE.
     */
    private void yandexTokenization(double sum) {

        Set<PaymentMethodType> paymentMethodTypes = new HashSet<PaymentMethodType>() {{
            add(PaymentMethodType.BANK_CARD);
            if (mConstants.getCardPaymentSystem().getYandex().getYandexMoney())
                add(PaymentMethodType.YANDEX_MONEY);
        }};

        BigDecimal sumCape = BigDecimal.valueOf(sum);
        Intent intent = Checkout.createTokenizeIntent(this, new PaymentParameters(
                new Amount(sumCape, Currency.getInstance("RUB")),
                getString(R.string.app_name),
                "Описание товара",
                mConstants.getCardPaymentSystem().getYandex().getMobileSdkKey(),
                mConstants.getCardPaymentSystem().getYandex().getShopId(),
                paymentMethodTypes,
                mConstants.getCardPaymentSystem().getYandex().getGatewayId()), new TestParameters(true));
        startActivityForResult(intent, REQUEST_CODE_TOKENIZE);

    }

    @SuppressLint("SetTextI18n")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void checkPayment(CheckPayment checkPayment) {
        String status = checkPayment.getStatus();
        ShowAlert showAlert = new ShowAlert(answer -> {

        });

        switch (status) {
            case "succeeded":
                StringBuilder nameProduct = new StringBuilder();
                for (int i = 0; i < mPresenter.getPurchases().size(); i++) {
                    nameProduct.append(mPresenter.getPurchases().get(i).getName());
                    nameProduct.append(" шт: ");
                    nameProduct.append(mPresenter.getPurchases().get(i).getAmount());
                    nameProduct.append(" ;");
                }

                // Regenerated before attaching the payment, so the payment lands on the object
                // that is posted.
                generateComments(null);

                mResponsePostOrder.setPayment(new Payment(1, money * 100, "RUB"));
                String paymentMethod = getString(R.string.card_only);
                if (mConstants.isIiko()) {
                    postOrderToIiko(true, true, false);
                } else {
                    mPresenter.postOrder(mResponsePostOrder, paymentMethod, "");
                }


                showProgress(getString(R.string.please_wait), getString(R.string.loadings));
                break;
            case "pending":
                mPresenter.checkPayment(paymentId);
                AppLogger.log("checkPayment: pending");
                break;
            case "waiting_for_capture":
                mPresenter.confirmPay(paymentId, money);
                AppLogger.log("checkPayment: waiting_for_capture");
                break;
            case "canceled":
                showAlert.showAlertOk(this, getString(R.string.payment_status_canceled));
                AppLogger.log("checkPayment: canceled");
                hideProgress();
                break;
            default:
                showAlert.showAlertOk(this, getString(R.string.payment_status_error));
                AppLogger.log("checkPayment: something get wrong");
                hideProgress();
                break;

        }

    }

    @SuppressLint("SetTextI18n")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void isSend(Show3DSecure show3DSecure) {
        hideProgress();
        paymentId = show3DSecure.getId();
        Intent intent = Checkout.create3dsIntent(this, show3DSecure.getConfirmationUrl());
        startActivityForResult(intent, REQUEST_CODE_3DS);
    }

    public void showErrorConfirmation() {
        hideProgress();
        ShowAlert showAlert = new ShowAlert(answer -> {

        });
        showAlert.showAlertOk(this, getString(R.string.payment_error_confirm));
    }

    public void showErrorConnection() {
        hideProgress();
        ShowAlert showAlert = new ShowAlert(answer -> {

        });
        showAlert.showAlertOk(this, getString(R.string.payment_error_connection));
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        ShowAlert showAlert = new ShowAlert(answer -> {

        });

        if (requestCode == REQUEST_CODE_3DS) {
            switch (resultCode) {
                case RESULT_OK:
                    if (!paymentId.isEmpty()) {
                        showProgress(getString(R.string.please_wait), getString(R.string.loading));
                        mPresenter.checkPayment(paymentId);
                    }
                    break;
                case RESULT_CANCELED:
                    showAlert.showAlertOk(this, getString(R.string.payment_status_error));
                    break;

            }

        }

        if (requestCode == REQUEST_CODE_TOKENIZE) {
            switch (resultCode) {
                case RESULT_OK:
                    TokenizationResult result = Checkout.createTokenizationResult(data);

                    showProgress(getString(R.string.please_wait), getString(R.string.loading));
                    String description = "Оплата заказа из приложения, Номер телефона клиента: " + mPhoneNumber.getText();
                    mPresenter.get3DSecureLink(result.getPaymentToken(), money, description);

                    break;
            }
        }
    }

    public void errorToast(String error) {
        Toast.makeText(this, error, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onResume() {
        super.onResume();

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        updateFocus();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        hideProgress();
        if (vw != null) {
            vw.destroy();
        }
        EventBus.getDefault().unregister(this);
        mPresenter.unbindView();
    }

    /**
     * Builds a WayForPay purchase request with a random order reference and the current time,
     * adding one name, count and price per purchase. It signs the request with HMAC-MD5 using the
     * merchant secret and posts it. If signing throws, the error is printed and the request is
     * still sent. The returned HTML is shown in the WebView.
     */
    public void postWayForPay(Double money) {
        mPresenter.onWayForPayLoadStarted();
        WayForPayBody wayForPayBody = new WayForPayBody();
        wayForPayBody.setMerchantAccount(mConstants.getCardPaymentSystem().getWayForPay().getMerchantLogin());
        wayForPayBody.setMerchantDomainName(mConstants.getCardPaymentSystem().getWayForPay().getMerchantDomain());
        wayForPayBody.setOrderReference(UUID.randomUUID().toString());
        wayForPayBody.setOrderDate(Calendar.getInstance().getTimeInMillis());
        wayForPayBody.setAmount(money);
        wayForPayBody.setCurrency("UAH");

        for (int i = 0; i < mPresenter.getPurchases().size(); i++) {
            wayForPayBody.getProductNames().add(mPresenter.getPurchases().get(i).getName());
            wayForPayBody.getProductCounts().add(mPresenter.getPurchases().get(i).getAmount());
            wayForPayBody.getProductPrices().add(mPresenter.getPurchases().get(i).getPrice());
        }

        String md5String = wayForPayBody.toMerchantSignatureString();

        try {
            wayForPayBody.setMerchantSignature(HmacMD5Generator.calculateMD5(md5String, mConstants.getCardPaymentSystem().getWayForPay().getMerchantSecretKey()));
        } catch (Exception e) {
            e.printStackTrace();
        }

        RequestBody body = wayForPayBody.toRequestBody();

        Call<ResponseBody> call = mPresenter.getApiWayForPay().postPaymentWayForPay(body);
        call.enqueue(new Callback<ResponseBody>() {

            @SuppressLint("SetJavaScriptEnabled")
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                // Console messages from the payment page are logged and marked as handled.
                vw.setWebChromeClient(new WebChromeClient() {
                    @Override
                    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {

                        consoleMessage.message();
                        Log.d("TAG", "onConsoleMessage: " + consoleMessage.message());
                        return true;
                    }
                });

                vw.getSettings().setJavaScriptEnabled(true);
                vw.getSettings().setDomStorageEnabled(true);
                // Completion is detected by URL: starting to load either complete page reports the
                // signed body to the presenter. An SSL error reports failure and cancels the load.
                // Finishing the pay page ends the loading state.
                vw.setWebViewClient(new WebViewClient() {
                    @Override
                    public void onPageStarted(WebView view, String url, Bitmap favicon) {
                        if (url.contains("https://secure.wayforpay.com/complete3d") || url.contains("https://secure.wayforpay.com/lqpt/complete")) {
                            mPresenter.onWayForPayFinished(wayForPayBody);
                        }
                    }

                    // Returning false lets the WebView follow every redirect itself, so
                    // onPageStarted sees the completion URLs.
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        return false;
                    }

                    @Override
                    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                        mPresenter.onWayForPayFailed();
                        handler.cancel();
                    }

                    @Override
                    public void onPageFinished(WebView view, String url) {
                        if (url.contains("https://secure.wayforpay.com/pay")) {
                            mPresenter.onWayForPayLoadFinished();
                        }
                    }
                });

                // The HTML is loaded with the pay page as base URL so its relative links and
                // scripts resolve. A read failure reports the payment as failed.
                try {
                    vw.loadDataWithBaseURL("https://secure.wayforpay.com/pay",
                            response.body().string(), "text/html", "UTF-8", "");
                    vw.setVisibility(View.VISIBLE);
                } catch (IOException e) {
                    e.printStackTrace();
                    mPresenter.onWayForPayFailed();
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                mPresenter.onWayForPayFailed();
                AppLogger.e(t);
            }
        });
    }


    /**
     * Loads the response HTML into the WebView with JavaScript and DOM storage on. SSL errors
     * cancel the load; other callbacks do nothing.
     */
    public void loadHtml(Response<ResponseBody> response) throws IOException {
        vw.setWebChromeClient(new WebChromeClient());
        vw.getSettings().setJavaScriptEnabled(true);
        vw.getSettings().setDomStorageEnabled(true);

        vw.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return false;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {

            }

            @Override
            public void onPageFinished(WebView view, String url) {

            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel();
            }

        });

        // the response body can only be read once
        String html = response.body().string();
        Log.d("TAG", String.valueOf(html.isEmpty()));
        vw.loadDataWithBaseURL("https://secure.wayforpay.com/pay",
                html, "text/html", "UTF-8", "");


    }

    public ResponsePostOrder getResponsePostOrder() {
        // Regenerated on each call so the presenter gets the current form values.
        generateComments(null);
        return mResponsePostOrder;
    }

    /**
     * Simpler counterpart of isUser. The balance string is the parsed double, so "120" becomes
     * "120.0" in the label.
     */
    public void setUser(User user) {
        if (mConstants.isBonuses()) {
            if (TextUtils.isEmpty(user.getBonus()))
                user.setBonus("0.0");

            mUserBonuses = Double.parseDouble(user.getBonus());
            bonus = String.valueOf(mUserBonuses);
            String bonusText = getString(R.string.write_of_bonuses) + " (" + bonus + getString(R.string.currency) + ")";
            mRemoveBonus.setText(bonusText);
        }
        mUserName.setText(user.getmFirstName());
        mPhoneNumber.setText(user.getmPhone());
    }

    /**
     * Replaces the street suggestions. Picking one moves focus to the house number.
     */
    public void setStreets(List<String> streets) {
        mStreets = streets;
        mStreet.setAdapter(new ArrayAdapter<>(OrderingActivity.this, R.layout.support_simple_spinner_dropdown_item, mStreets));
        mStreet.setOnItemClickListener((parent, view, position, id) -> {
            mHouseNumber.requestFocus();
        });
    }

    public void activatePaymentItemGooglePay() {
        findViewById(R.id.item_google_pay).setVisibility(View.VISIBLE);
    }

    /**
     * Convenience overload with default loading texts.
     */
    public void showProgress() {
        showProgress(getString(R.string.loading), getString(R.string.please_wait));
    }

    public void showPaymentErrorMsg() {
        new AlertDialog.Builder(OrderingActivity.this)
                .setPositiveButton(android.R.string.ok, null)
                .setMessage(R.string.payment_status_error)
                .show();
    }

    public void showLoadingDataErrorMessage() {
        new AlertDialog.Builder(OrderingActivity.this)
                .setMessage(R.string.fragment_ordering_msg_error_loading_data)
                .setPositiveButton(android.R.string.ok, null)
                .create()
                .show();
    }

    /**
     * Shows the working hours from the presenter's start and end dates.
     */
    public void showWeAreClosedMessage() {
        String startTime = TimeParser.getDate(mPresenter.getStartWorkDate());
        String endTime = TimeParser.getDate(mPresenter.getEndWorkDate());

        new AlertDialog.Builder(OrderingActivity.this)
                .setMessage(getString(R.string.we_work_from_before, startTime, endTime))
                .setPositiveButton(android.R.string.ok, null)
                .create()
                .show();
    }

    public void showGift(com.galmevio.shifu.domain.model.shifu.Product gift) {
        GiftDialog.newInstance(gift).show(getSupportFragmentManager());
    }

    public void closeWayForPay() {
        vw.setVisibility(View.GONE);
    }

    /**
     * The bonuses typed in the write-off field, or null when it is empty or holds no number (such
     * as a lone decimal point).
     */
    private Double getTypedBonuses() {
        try {
            return Double.parseDouble(mEtRemoveCountBonus.getText().toString());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * Starts from the typed amount, or the full balance when nothing valid is typed or the typed
     * amount exceeds it, then caps it at the order share. Example: balance 500, nothing typed, sum
     * 1000 at 30 percent gives min(500, 300) = 300; typing 100 gives 100.
     */
    public double getBonusesForSum(double sum) {
        double bonuses;
        Double typedBonuses = getTypedBonuses();
        if (typedBonuses == null || typedBonuses > mUserBonuses) {
            bonuses = mUserBonuses;
        } else {
            bonuses = typedBonuses;
        }

        double maxBonuses = (sum / 100.0) * constantsInstance.getDiscountOnOrder();

        if (bonuses > maxBonuses) {
            bonuses = maxBonuses;
        }

        return bonuses;
    }

    /**
     * A checked box with a zero balance counts as no write-off.
     */
    public boolean isCheckBonuses() {
        return mRemoveBonus.isChecked() && mUserBonuses > 0;
    }

    public boolean isDelivery() {
        return isDelivery;
    }

    public boolean isNotCallCheck() {
        return mCheckBoxNotCall.isChecked();
    }

    /**
     * Address for the presenter, built the same way as in postOrderToIiko.
     */
    public Address getAddress() {
        Address address = new Address();
        address.setCity(mPresenter.getPreferencesManager().getUserCityName());
        address.setStreet(mStreet.getText().toString());
        address.setHome(mHouseNumber.getText().toString());
        address.setApartment(mApartmentToAlert);
        address.setEntrance(mEntranceToAlert);
        address.setFloor(mFlorToAlert);
        return address;
    }

    public String getUserComment() {
        return mComment.getText().toString();
    }

    public String getCountStick() {
        return mCountStick.getText().toString();
    }

    public String getTrainingStickCount() {
        return mCountStick1.getText().toString();
    }

    /**
     * Parses the regular stick display; empty or non-numeric text such as "" gives 0.
     */
    public int getStickCount() {
        String stickCountStr = mCountStick.getText().toString();
        if (!TextUtils.isEmpty(stickCountStr)) {
            try {
                return Integer.valueOf(stickCountStr);

            } catch (NumberFormatException e) {
                return 0;
            }
        }

        return 0;
    }

    public DeliveryId getDeliveryId() {
        return terminalID;
    }

    public PaymentMethods getPaymentMethod() {
        return mPaymentMethods;
    }

    /**
     * The auto-time placeholder means the presenter picks the next available time; otherwise the
     * picked timestamp is returned, which is 0 if none was picked.
     */
    public long getOrderTime() {
        if (mTime.getText().toString().equals(getString(R.string.enter_the_time))) {
            return mPresenter.getAvailableOrderTime();
        } else {
            return mTimestampSushiMaster;
        }
    }

    /**
     * Called by updateUI on every mode switch, so a time picked for one mode is dropped and must
     * be chosen again.
     */
    public void clearTime() {
        mTimestampSushiMaster = 0;
        if (mConstants.isOrderAutoTime()) {
            mTime.setText(getString(R.string.enter_the_time));
        } else {
            mTime.setText(getString(R.string.choose_the_time));
        }
        mTime.setTextColor(getResources().getColor(R.color.gray_middle));
    }

    /**
     * IME actions chain focus from street to house number to comment; Done on the comment submits
     * the order.
     */
    @OnEditorAction(R.id.street)
    boolean onStreetAction(int action) {
        if (action == EditorInfo.IME_ACTION_NEXT) {
            mHouseNumber.requestFocus();
            return true;
        }

        return false;
    }

    @OnEditorAction(R.id.houseNumber)
    boolean onHouseNumberAction(int action) {
        if (action == EditorInfo.IME_ACTION_NEXT) {
            mComment.requestFocus();
            return true;
        }
        return false;
    }

    @OnEditorAction(R.id.orderComment)
    boolean onOrderCommentAction(int action) {
        if (action == EditorInfo.IME_ACTION_DONE) {
            clickToConfirmationBtn();
            return true;
        }
        return false;
    }

    /**
     * Bonuses apply only outside discounts mode, with bonuses on, and for pickup or for delivery
     * when allowed. For example, delivery with bonuses for delivery disabled hides the row.
     */
    private boolean isBonusesForOrderType() {
        return !mConstants.isDiscounts() && mConstants.isBonuses() && (!isDelivery() || mConstants.isAllowBonusesForDelivery());
    }

    /**
     * Reapplies everything that depends on the mode: clears the time, toggles bonus and discount
     * rows, sets button backgrounds and labels, shows address or pickup fields, resets terminalID,
     * then refreshes focus, the total and the delivery zones.
     */
    private void updateUI() {
        clearTime();

        if (isBonusesForOrderType()) {
            if (mConstants.isShowPickupDiscount() && !isDelivery()) {
                mTvPickupDiscount.setVisibility(View.VISIBLE);
            } else {
                mTvPickupDiscount.setVisibility(View.GONE);
            }
            llBonus.setVisibility(View.VISIBLE);
        } else {
            llBonus.setVisibility(View.GONE);
        }

        if (isDelivery()) {
            mBtnPickup.setBackground(getResources().getDrawable(R.drawable.right_linear_active));
            mBtnDelivery.setBackground(getResources().getDrawable(R.drawable.left_linear_unactive));
            mText4.setText(R.string.deliver_to);
            mSpinnerText.setText(R.string.delivery_from);
            mLinearAddress.setVisibility(View.VISIBLE);

            if (mConstants.getShowDeliveryInfo()) {
                deliveryTextView.setVisibility(View.VISIBLE);
            }

            if (mConstants.isTerminalsForDeliveryEnabled()) {
                llSpinnerPoint.setVisibility(View.VISIBLE);
            } else {
                // Without terminals for delivery there is no point to send, so the selection is
                // cleared.
                terminalID = null;
                llSpinnerPoint.setVisibility(View.GONE);
            }

            if (mConstants.isIiko() || mConstants.isAdditionalAddressFieldsEnabled()) {
                mLinearHouseNumber.setVisibility(View.VISIBLE);
                mLinearAdditionalFields.setVisibility(View.VISIBLE);
            }

            if (getDeliveryDiscount() > 0) {
                String discountString = getString(R.string.discount_delivery, String.valueOf((int) getDeliveryDiscount()));
                mTvPickupDiscount.setText(discountString);
            }
        } else {
            mBtnPickup.setBackground(getResources().getDrawable(R.drawable.right_linear_unactive));
            mBtnDelivery.setBackground(getResources().getDrawable(R.drawable.left_linear_active));
            mText4.setText(R.string.pick_up_in);
            mSpinnerText.setText(R.string.choose_point_picup);
            mLinearAddress.setVisibility(View.GONE);
            mLinearHouseNumber.setVisibility(View.GONE);

            deliveryTextView.setVisibility(View.GONE);
            mLinearAdditionalFields.setVisibility(View.GONE);
            if (!mPresenter.getPointsList().isEmpty()) {
                if (mConstants.isTerminalsForPickupEnabled()) {
                    llSpinnerPoint.setVisibility(View.VISIBLE);
                } else {
                    llSpinnerPoint.setVisibility(View.GONE);
                }
                // Returning to pickup re-reads the point from the spinner, since delivery mode may
                // have cleared it.
                terminalID = mConstants.getPointsStore().get(pointMagazine.getSelectedItemPosition());
            } else {
                llSpinnerPoint.setVisibility(View.GONE);
            }

            if (mConstants.isIiko()) {
                mLinearHouseNumber.setVisibility(View.GONE);
            }

            if (getPickupDiscount() > 0) {
                String discountString = getString(R.string.discount_gs, String.valueOf((int) getPickupDiscount()));
                mTvPickupDiscount.setText(discountString);
            }
        }

        updateFocus();
        updateTextViewTotalSum();

        setupDeliveryZones();
    }

    /**
     * Focuses the first empty field among street, house number (both only while the address
     * section is visible) and comment.
     */
    private void updateFocus() {
        if (mLinearAddress.getVisibility() == View.VISIBLE
                && mStreet.getVisibility() == View.VISIBLE
                && mStreet.getText().toString().isEmpty()) {
            mStreet.requestFocus();
        } else if (mLinearAddress.getVisibility() == View.VISIBLE
                && mHouseNumber.getVisibility() == View.VISIBLE
                && mHouseNumber.getText().toString().isEmpty()) {
            mHouseNumber.requestFocus();
        } else if (mComment.getText().toString().isEmpty()) {
            mComment.requestFocus();
        }
    }

    /**
     * The shown total subtracts the presenter's available bonuses when write-off applies, whereas
     * the confirm dialog uses getBonusesForSum. Example: 1000 minus 300 available gives 700;
     * 700.40 is then floored to 700 when rounding down is on.
     */
    private void updateTextViewTotalSum() {
        double total = mPresenter.getTotalSumWithDiscounts();
        if (isCheckBonuses()) {
            total -= mPresenter.getAvailableBonuses();
        }

        if (mConstants.getRoundSumToSmaller()) {
            total = Math.floor(total);
        }

        mTotalSum.setText(TextHelper.getInstance().formatDoubleToPriceString(total) + " " + getString(R.string.currency));
    }

    /**
     * The first zone is applied to the global Constants straight away. Each later pick overwrites
     * the delivery price, item id and free limit there, so addDeliveryToBasket and the confirm
     * dialog follow the selected zone.
     */
    private void setupDeliveryZones() {
        List<DeliveryZone> deliveryZones = mConstants.getDeliveryZones();
        if (deliveryZones != null && deliveryZones.size() > 0 && isDelivery()) {
            mDeliveryZonesContainer.setVisibility(View.VISIBLE);

            DeliveryZone selectedZone = deliveryZones.get(0);
            mConstants.setDelivery(selectedZone.getDelivery());
            mConstants.setDeliveryItemId(selectedZone.getDeliveryItemId());
            mConstants.setDeliveryFreeLimit(selectedZone.getDeliveryFreeLimit());

            List<String> deliveryZonesNames = new ArrayList<>();
            for (DeliveryZone deliveryZone : deliveryZones) {
                deliveryZonesNames.add(deliveryZone.getName());
            }

            mDeliveryZonesSpinner.setBackground(getDrawable(R.drawable.bg_item_review));
            mDeliveryZonesSpinner.setItems(deliveryZonesNames);
            mDeliveryZonesSpinner.setOnItemSelectedListener((view, position, id, item) -> {
                DeliveryZone deliveryZone = deliveryZones.get(position);
                mConstants.setDelivery(deliveryZone.getDelivery());
                mConstants.setDeliveryItemId(deliveryZone.getDeliveryItemId());
                mConstants.setDeliveryFreeLimit(deliveryZone.getDeliveryFreeLimit());
            });
        } else {
            mDeliveryZonesContainer.setVisibility(View.GONE);
        }
    }

    /**
     * A category discount from the presenter, when present, overrides the configured delivery
     * discount; getPickupDiscount below applies the same rule for pickup.
     */
    private double getDeliveryDiscount() {
        CategoryDiscount categoryDiscount = mPresenter.getCategoryDiscount();
        return (categoryDiscount == null) ? mConstants.getDeliveryDiscount() : categoryDiscount.getDiscountPercent();
    }

    private double getPickupDiscount() {
        CategoryDiscount categoryDiscount = mPresenter.getCategoryDiscount();
        return (categoryDiscount == null) ? mConstants.getPickupDiscount() : categoryDiscount.getDiscountPercent();
    }
}
