/*
 * Drives the checkout screen of OrderingActivity. It computes order totals from percentage,
 * category and bonus discounts plus the delivery charge, builds the order comment and a
 * notification message, and sends the order to the configured backend, optionally copying it to
 * Telegram and email. Card payments go through a WayForPay status poll or the mApiYandexKasa
 * create, check and confirm calls, and a confirmed payment feeds the same order posting path.
 * Working hours from the configuration or from store points become TimePickerPopupWindow periods
 * that bound the order time. setView must run first because nearly every method reads
 * orderingActivity, and unbindView disposes both mDisposable and DisposableManager.
 */
package com.galmevio.shifu.presenter.impl;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.PurchaseEvent;
import com.facebook.appevents.AppEventsConstants;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;
import com.google.gson.Gson;
import com.galmevio.shifu.App;
import com.galmevio.shifu.R;
import com.galmevio.shifu.Singleton.ProductListSingleton;
import com.galmevio.shifu.Singleton.SingletonSuccessOrder;
import com.galmevio.shifu.data.dbSQL.ISaveAddressDataBase;
import com.galmevio.shifu.data.dbSQL.dbObject.SaveAddressItem;
import com.galmevio.shifu.data.net.api.apiIThinkers.iThinkersInterface.IThinkersAPI;
import com.galmevio.shifu.data.net.api.apiPlazius.interfacePlazius.IPlaziusAPI;
import com.galmevio.shifu.data.net.api.firebaseAPI.IFirebaseSettings;
import com.galmevio.shifu.data.net.api.firebaseAPI.responces.CategoryDiscount;
import com.galmevio.shifu.data.net.api.firebaseAPI.responces.DeliveryTerminal;
import com.galmevio.shifu.data.net.api.firebaseAPI.responces.TelegramSettings;
import com.galmevio.shifu.data.net.api.firebaseAPI.responces.WorkingHours;
import com.galmevio.shifu.data.net.api.iikoAPI.iikoInterface.impl.APIIikoObservers;
import com.galmevio.shifu.data.net.api.pandaAPI.interfaces.IApiPanda;
import com.galmevio.shifu.data.net.api.posterAPI.interfaceAPI.APIInterfacePoster;
import com.galmevio.shifu.data.net.api.posterAPI.responses.Payment;
import com.galmevio.shifu.data.net.api.posterAPI.responses.ResponsePostOrder;
import com.galmevio.shifu.data.net.api.wayForPayAPI.WayForPayBody;
import com.galmevio.shifu.data.net.api.wayForPayAPI.WayForPayInterface;
import com.galmevio.shifu.data.net.api.wayForPayAPI.entities.CheckStatusRequest;
import com.galmevio.shifu.data.net.api.wayForPayAPI.entities.CheckStatusResponse;
import com.galmevio.shifu.data.net.api.yandexKassa.interfaces.IYandexKassaAPI;
import com.galmevio.shifu.data.net.rxjava.DisposableManager;
import com.galmevio.shifu.data.net.rxjava.RxCompositeDisposable;
import com.galmevio.shifu.data.preference.IPreferencesManager;
import com.galmevio.shifu.data.repository.IUserDataRepository;
import com.galmevio.shifu.data.repository.base.IDataRepository;
import com.galmevio.shifu.data.utils.AppLogger;
import com.galmevio.shifu.domain.interactor.BasketUseCase;
import com.galmevio.shifu.domain.model.firebase.pojo.Office;
import com.galmevio.shifu.domain.model.iiko.pojo.PostOrderToIiko.Address;
import com.galmevio.shifu.domain.model.iiko.pojo.PostOrderToIiko.DeliveryId;
import com.galmevio.shifu.domain.model.iiko.pojo.ResponceUser.ResponseUserIiko;
import com.galmevio.shifu.domain.model.shifu.PostOrderData;
import com.galmevio.shifu.domain.model.shifu.PostOrderResponse;
import com.galmevio.shifu.domain.model.shifu.Product;
import com.galmevio.shifu.domain.model.shifu.User;
import com.galmevio.shifu.domain.model.shifu.firebaseModel.CitiesAvailable;
import com.galmevio.shifu.domain.model.telegram.pojo.Result;
import com.galmevio.shifu.domain.model.yandex.createPay.Amount;
import com.galmevio.shifu.domain.model.yandex.createPay.Confirmation;
import com.galmevio.shifu.domain.model.yandex.createPay.CreatePay;
import com.galmevio.shifu.view.activity.impl.OrderingActivity;
import com.galmevio.shifu.view.customView.TimePickerPopupWindow;
import com.galmevio.shifu.view.dialog.ShowAlert;
import com.galmevio.shifu.view.event_manager.EventManager;
import com.galmevio.shifu.view.event_manager.callback.CheckPayment;
import com.galmevio.shifu.view.event_manager.callback.EventRemoveProduct;
import com.galmevio.shifu.view.event_manager.callback.Show3DSecure;
import com.galmevio.shifu.view.utils.ConvertTime;
import com.galmevio.shifu.view.utils.HmacMD5Generator;
import com.galmevio.shifu.view.utils.TextHelper;
import com.galmevio.shifu.view.utils.TimeParser;
import com.galmevio.shifu.view.utils.WayForPayHelper;
import com.galmevio.shifu.view.utils.constants.Constants;
import com.galmevio.shifu.view.utils.constants.PaymentMethods;
import com.galmevio.shifu.view.utils.constants.ServerTypes;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Currency;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import retrofit2.HttpException;

public class OrderingActivityPresenter {

    /**
     * Milliseconds in 24 hours (24 × 60 × 60 × 1000), used to move working-hour timestamps
     * computed for today back to yesterday or forward to later days.
     */
    private static final long ONE_DAY_MILLIS = 86400000L;

    @Inject
    IDataRepository mDataRepository;

    /**
     * Subscriptions owned by this presenter: user data, streets, the WayForPay poll, the gift
     * check and order posting. unbindView disposes them all.
     */
    private RxCompositeDisposable mDisposable;

    /**
     * Handle of the WayForPay status poll, kept separately so the success callback can stop the
     * interval as soon as an approved status arrives.
     */
    private Disposable mCardWaitDisposable;

    private APIIikoObservers mApiIiko;

    private BasketUseCase mBasket;

    private IFirebaseSettings mFirebaseSettings;

    /**
     * Set in onSubscribe of the offices stream and disposed when that stream completes or fails,
     * because that subscriber is not added to any composite.
     */
    private Disposable officeDisposable;

    private OrderingActivity orderingActivity;

    @Inject
    ProductListSingleton mProductListSingleton;

    @Inject
    Constants mConstants;

    private String mName;

    private IYandexKassaAPI mApiYandexKasa;

    /**
     * Set from isPermanentlyDenied in the call-permission flow; when true, the alert offering the
     * system settings is shown.
     */
    private boolean alertGoToSettings = false;

    // Set while a request repeats after a token refresh, so a further 401 is not retried again.
    private boolean mUserTokenRetried;
    private boolean mStreetsTokenRetried;

    private IThinkersAPI mIThinkersAPI;

    private IPreferencesManager preferencesManager;

    @Inject
    IUserDataRepository mUserDataRepository;

    @Inject
    APIInterfacePoster mApiPosterObservers;

    private ISaveAddressDataBase iSaveAddressDataBase;

    private IApiPanda mIApiPanda;

    private IPlaziusAPI iPlaziusAPI;

    private WayForPayInterface apiWayForPay;

    @Inject
    FirebaseAnalytics mFirebaseAnalytics;

    @Inject
    AppEventsLogger mAppEventsLogger;

    /**
     * User loaded by getUserData and attached to the order in postOrder(PaymentMethods, String);
     * it is still null if that post happens before the load finishes.
     */
    private User mUser;

    public OrderingActivityPresenter(BasketUseCase basket, APIIikoObservers apiIiko, IYandexKassaAPI apiYandexKassa,
                                     IPreferencesManager preferencesManager,
                                     IApiPanda iApiPanda,
                                     IThinkersAPI iThinkersAPI,
                                     IFirebaseSettings firebaseSettings,
                                     ISaveAddressDataBase iSaveAddressDataBase,
                                     IPlaziusAPI iPlaziusAPI,
                                     WayForPayInterface apiWayForPay) {
        mBasket = basket;
        mApiIiko = apiIiko;
        this.iSaveAddressDataBase = iSaveAddressDataBase;
        this.mApiYandexKasa = apiYandexKassa;
        this.preferencesManager = preferencesManager;
        this.mIApiPanda = iApiPanda;
        this.mIThinkersAPI = iThinkersAPI;
        this.mFirebaseSettings = firebaseSettings;
        this.iPlaziusAPI = iPlaziusAPI;
        this.apiWayForPay = apiWayForPay;
        mDisposable = new RxCompositeDisposable();
        // Must stay last, because injection is what fills mDataRepository, mConstants,
        // mFirebaseAnalytics and the other @Inject fields that no earlier statement in the
        // constructor may use.
        App.getComponent().inject(this);
    }

    public void setView(@NonNull OrderingActivity view) {
        orderingActivity = view;
        // orderingActivity is assigned first because getFinalSum reads the delivery and bonus
        // state from the view.
        double finalSum = getFinalSum();

        // The Firebase BEGIN_CHECKOUT event carries the pickup discount percentage as the coupon
        // and the final sum as text in the value field.
        Bundle params = new Bundle();
        params.putString("coupon", mConstants.getPickupDiscount() + "");
        params.putString("currency", getString(R.string.currency));
        params.putString("value", finalSum + "");
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.BEGIN_CHECKOUT, params);

        // The Facebook event reports the basket products, serialized by Gson, as the content and
        // the same final sum as the value.
        Bundle eventParams = new Bundle();
        eventParams.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, "product");
        eventParams.putString(AppEventsConstants.EVENT_PARAM_CONTENT,
                new Gson().toJson(getPurchases()));
        eventParams.putString(AppEventsConstants.EVENT_PARAM_CURRENCY, getString(R.string.currency));
        mAppEventsLogger.logEvent(AppEventsConstants.EVENT_NAME_INITIATED_CHECKOUT,
                finalSum, eventParams);

        // Starts loading the user and the street list; both results arrive later on the view
        // through the callbacks in getUserData.
        getUserData();
    }

    public IPreferencesManager getPreferencesManager() {
        return preferencesManager;
    }

    public String getTotalSum() {
        BigDecimal bigDecimalSum = mBasket.getTotalSumForOrdering();
        // The pattern 00.00 keeps at least two integer digits, so 5.5 becomes 05.50 and 540
        // becomes 540.00, with the decimal separator of the default locale.
        DecimalFormat df = new DecimalFormat("00.00");
        return df.format(bigDecimalSum);
    }

    public WayForPayInterface getApiWayForPay() {
        return apiWayForPay;
    }

    public void onWayForPayFinished(WayForPayBody body) {
        orderingActivity.showProgress();
        // The status request names the merchant and the order reference returned by the payment
        // page, and is then signed with HmacMD5Generator over toMerchantSignatureString using the
        // merchant secret key.
        String merchant_login = mConstants.getCardPaymentSystem().getWayForPay().getMerchantLogin();

        CheckStatusRequest checkStatusRequest = new CheckStatusRequest();
        checkStatusRequest.setMerchantAccount(merchant_login);
        checkStatusRequest.setOrderReference(body.getOrderReference());

        try {
            String mechant_secret_key = mConstants.getCardPaymentSystem().getWayForPay().getMerchantSecretKey();
            checkStatusRequest.setMerchantSignature(HmacMD5Generator.calculateMD5(checkStatusRequest.toMerchantSignatureString(), mechant_secret_key));
        }
        catch (Exception e) {
            // A signing failure ends the method here: progress is hidden, the payment error is
            // shown and no polling starts.
            AppLogger.e(e);
            AppLogger.toCrashlytics("WayForPay HmacMD5Generator error", e);
            orderingActivity.hideProgress();
            orderingActivity.showPaymentErrorMsg();
            return;
        }
        AppLogger.asJson("Check status request :", checkStatusRequest);

        // Calls checkStatus every 500 ms and lets through only Approved statuses. If none arrives
        // within 10 seconds, the timeout error is replaced by one final blocking check. When that
        // check is not Approved either, the Maybe is empty, blockingGet returns null, and
        // onErrorReturn turns the null into an error, so the error callback runs.
        mCardWaitDisposable = Observable.interval(500, TimeUnit.MILLISECONDS)
                .flatMap(tick -> apiWayForPay.checkStatus(checkStatusRequest).toObservable())
                .map(CheckStatusResponse::getTransactionStatus)
                .filter("Approved"::equals)
                .timeout(10, TimeUnit.SECONDS)
                .onErrorReturn(t -> apiWayForPay.checkStatus(checkStatusRequest)
                                    .map(CheckStatusResponse::getTransactionStatus)
                                    .filter(new Predicate<String>() {
                                        @Override
                                        public boolean test(String statuse) throws Exception {
                                            return "Approved".equals(statuse);
                                        }
                                    })
                                    .blockingGet())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(status -> {
                    // Reached with the first Approved status. The payment window closes before the
                    // order goes to whichever backend mConstants selects.
                    orderingActivity.hideProgress();
                    orderingActivity.closeWayForPay();
                    AppLogger.log("status "  + status);
                    // iiko builds go back through the activity, and Poster builds attach a card
                    // Payment to the screen's ResponsePostOrder. Firebase builds pass the status
                    // as payment details, so postOrder sets payState to true because the text is
                    // not empty.
                    if (mConstants.isIiko())
                    orderingActivity.postOrderToIiko(true, true, false);
                    else {
                        if (mConstants.getServerType() == ServerTypes.POSTER) {
                            String paymentMethod = getString(R.string.card_only);
                            String paymentDetailes = getString(R.string.order_status_success);

                            ResponsePostOrder responsePostOrder = orderingActivity.getResponsePostOrder();
                            // The payment set here is read back by the last branch of
                            // postOrder(ResponsePostOrder, String, String) as the pay method id
                            // and the currency.
                            responsePostOrder.setPayment(new Payment(1, 0.0, "UAH"));
                            postOrder(responsePostOrder, paymentMethod, paymentDetailes);
                        }
                        else if (mConstants.isFirebase())
                            postOrder(PaymentMethods.CARD, status);
                        else
                            throw new RuntimeException();
                    }
                    // Disposing the interval stops further polling; otherwise the next Approved
                    // tick would run this callback and post the order again.
                    if (mCardWaitDisposable != null)
                        mCardWaitDisposable.dispose();
                }, err -> {
                    // Any failure of the chain, including the final check after the timeout,
                    // closes the payment window and shows the payment error without posting an
                    // order.
                    orderingActivity.hideProgress();
                    orderingActivity.closeWayForPay();
                    orderingActivity.showPaymentErrorMsg();
                    AppLogger.e(err);
                    AppLogger.toCrashlytics("WayForPay checking status error", err);
                });
        // Keeping the poll in mDisposable lets unbindView stop it if the screen closes while the
        // app waits for the payment status.
        mDisposable.add(mCardWaitDisposable);
    }

    public void onWayForPayLoadStarted() { orderingActivity.showProgress(); }

    public void onWayForPayLoadFinished() { orderingActivity.hideProgress(); }

    /**
     * Called when the payment page reports a failure; the progress started by
     * onWayForPayLoadStarted or onWayForPayFinished is hidden before the error appears.
     */
    public void onWayForPayFailed() {
        orderingActivity.hideProgress();
        orderingActivity.showPaymentErrorMsg();
    }

    public void postWayForPay(Double sum) {
        // Fills a WayForPayBody with the merchant account, a random UUID as the order reference,
        // the current time in milliseconds and the given sum in UAH, then passes those fields to
        // WayForPayHelper.generateString.
        WayForPayBody wayForPayBody = new WayForPayBody();
        long timeMillies = Calendar.getInstance().getTimeInMillis();
        ArrayList<String> productName = new ArrayList<>();
        ArrayList<Integer> productAmount = new ArrayList<>();
        ArrayList<Double> productPrice = new ArrayList<>();
        // Collects the name, amount and price of each basket product into three parallel lists,
        // where index i of each list describes the same product.
        for(int i = 0; i < getPurchases().size(); i++) {
            productName.add(getPurchases().get(i).getName());
        }
        for(int i = 0; i < getPurchases().size(); i++) {
            productAmount.add(getPurchases().get(i).getAmount());
        }
        for(int i = 0; i < getPurchases().size(); i++) {
            productPrice.add(getPurchases().get(i).getPrice());
        }

        wayForPayBody.setMerchantAccount(mConstants.getCardPaymentSystem().getWayForPay().getMerchantLogin());
        wayForPayBody.setMerchantDomainName("www.market.ua");
        wayForPayBody.setOrderReference(UUID.randomUUID().toString());
        wayForPayBody.setOrderDate(timeMillies);
        wayForPayBody.setAmount(sum);
        wayForPayBody.setCurrency("UAH");

        WayForPayHelper.INSTANCE.generateString(wayForPayBody.getMerchantAccount(), wayForPayBody.getMerchantDomainName(), wayForPayBody.getOrderReference(), wayForPayBody.getOrderDate(),
                22.0, wayForPayBody.getCurrency(), wayForPayBody.getProductName(), wayForPayBody.getProductCount(), wayForPayBody.getProductPrice());
    }

    public void get3DSecureLink(String paymentToken,
                               Double totalSumForOrdering,
                               String capitalized) {
        // Builds a payment from the card token, with the sum as text in RUB and a redirect
        // confirmation; capitalized is passed as the last constructor argument.
        CreatePay createPay = new CreatePay(paymentToken,
                new Amount(totalSumForOrdering.toString(), "RUB"),
                new Confirmation("redirect", "https://www.merchant-website.com/return_url"),
                false,
                capitalized);
        // A fresh random UUID goes out as the key with each create call, so calling
        // get3DSecureLink again sends a separate request.
        String key = UUID.randomUUID().toString();
        DisposableManager.add(mApiYandexKasa.createPay(key, createPay).subscribe(createdPayment -> {
            // A confirmation means a 3-D Secure page is needed: its URL and the payment id are
            // posted on EventBus as Show3DSecure for the screen to open. Without one, the
            // confirmation error is shown.
            if (createdPayment.getConfirmation() != null)
                EventBus.getDefault().post(new Show3DSecure(createdPayment.getConfirmation().getConfirmationUrl(), createdPayment.getId()));
            else
                orderingActivity.showErrorConfirmation();
        }, error -> orderingActivity.showErrorConnection()));
    }

    public void checkPayment(String paymentId)  {
        // Posts the status of the payment as a CheckPayment event; the screen that listens for it
        // decides what each status means.
        DisposableManager.add(mApiYandexKasa.checkStatus(paymentId).subscribe(pay ->
                EventBus.getDefault().post(new CheckPayment(pay.getStatus())), error -> orderingActivity.showErrorConnection()));
    }

    public void confirmPay(String paymentId, Double totalSum) {
        // Sends the sum again with its own random key, and the resulting status travels the same
        // CheckPayment route as in checkPayment.
        String key = UUID.randomUUID().toString();
        DisposableManager.add(mApiYandexKasa.confirmPay(paymentId, key, new Amount(totalSum.toString(), "RUB")).subscribe(pay ->
                EventBus.getDefault().post(new CheckPayment(pay.getStatus())), error -> orderingActivity.showErrorConnection()));
    }

    public void getOfficesKashaMaslom() {
        // Collects every emitted Office into a local list and hands the list to the view only on
        // completion. An error is logged and leaves the view unchanged.
        ArrayList<Office> officeList = new ArrayList<>();
        mFirebaseSettings.offices().subscribe(new Observer<Office>() {
            @Override
            public void onSubscribe(Disposable d) {
                // The handle is kept so the terminal callbacks can dispose this subscription
                // themselves.
                officeDisposable = d;

            }

            @Override
            public void onNext(Office office) {
                officeList.add(office);
            }

            @Override
            public void onError(Throwable e) {
                AppLogger.logErr(e.toString());
                officeDisposable.dispose();
            }

            @Override
            public void onComplete() {
                orderingActivity.setOffice(officeList);
                officeDisposable.dispose();
            }
        });
    }

    public String getTotalSumWithBonus(boolean bool, String bonusAmount) {
        // When bool is true, the basket total's text loses its last two characters before parsing,
        // and the bonus, with a comma turned into a point, is subtracted. A total printed as
        // 540.00 becomes 540., which parses as 540.0; a bonus of 40,5 then leaves 499.5, formatted
        // with two decimals. The length guard keeps substring from failing on shorter text.
        if (bool && String.valueOf(mBasket.getTotalSumForOrdering()).length() >= 2) {
            bonusAmount = bonusAmount.replace(",",".");
            double sum = Double.parseDouble(String.valueOf(mBasket.getTotalSumForOrdering()).substring(0, String.valueOf(mBasket.getTotalSumForOrdering()).length() - 2).replace(',', '.'));
            String format = new DecimalFormat("#0.00").format((sum - Double.parseDouble(bonusAmount)));
            return format;
       } else {
            return TextHelper.getInstance().formatBigDecimalToString(mBasket.getTotalSumForOrdering());
       }
    }

    public String getTotalSumWithBonusAndDiscont(boolean bool, String bonusAmount) {
        if (bool && String.valueOf(mBasket.getTotalSumForOrdering()).length() >= 2) {
            bonusAmount = bonusAmount.replace(",",".");
            double sum = Double.parseDouble(String.valueOf(mBasket.getTotalSumForOrdering()).substring(0, String.valueOf(mBasket.getTotalSumForOrdering()).length() - 2).replace(',', '.'));
            // Takes 10 percent off before the bonus is subtracted, so 540 becomes 486 and a bonus
            // of 40 leaves 446, formatted with two decimals.
            sum = sum - ((sum/100) * 10);
            String format = new DecimalFormat("#0.00").format((sum - Double.parseDouble(bonusAmount)));
            return format;
        } else {
            return TextHelper.getInstance().formatBigDecimalToString(mBasket.getTotalSumForOrdering());
        }
    }

    public void getAddressList(){
        // doOnError shows a toast before the error reaches the subscriber, which only logs it. On
        // success, the saved addresses fill the chip group.
        DisposableManager.add(iSaveAddressDataBase.getSaveAddressList().doOnError(err->{
            orderingActivity.errorToast("Ошибка считывания списка адресов");
        }).subscribe(addresses -> orderingActivity.setChipGroup(addresses),err->{AppLogger.logErr(err.toString());}));
    }

    public void saveAddress(SaveAddressItem saveAddressItem) {
        // The chip is added only after the database reports success, and it shows the item passed
        // in rather than the saved result.
        DisposableManager.add(iSaveAddressDataBase.saveAddress(saveAddressItem)
                .doOnError(err->{
                    orderingActivity.errorToast("Ошибка сохранения адреса");
                })
                .doOnSuccess(saved->{
                    orderingActivity.addChipToChipGroup(saveAddressItem);
                })
                .subscribe(saved->{},err->{AppLogger.logErr(err.toString());}));
    }

    public List<Product> getPurchases() {
        return mBasket.getProductList();
    }

    public boolean hasPromotions() {
        // Stops at the first basket product flagged isDiscount; an empty basket gives false.
        boolean hasPromotion = false;
        for (int i = 0; i < mBasket.getProductList().size(); i++) {
            if (mBasket.getProductList().get(i).isDiscount()) {
                hasPromotion = true;
                break;
            }
        }
        return hasPromotion;
    }

    public void postOrderToPoster(ResponsePostOrder responsePostOrder, boolean isDelieveri, String paymentMethod, int rate, String paymentDetailed) {

        String deliveryItemId= mConstants.getDeliveryItemId();
        String freeDeliveryItemId = mConstants.getFreeDeliveryItemId();
        double sum = getTotalSumWithDiscounts();
        // Delivery is free for pickup or when the discounted sum reaches getDeliveryFreeLimit; the
        // free delivery product is then added only if its id is configured. Otherwise the paid
        // delivery product is added. With a limit of 500, a delivery order of 450 gets the paid
        // item and one of 520 gets the free item.
        if (!orderingActivity.isDelivery() || sum >= mConstants.getDeliveryFreeLimit()) {
            if (!TextUtils.isEmpty(freeDeliveryItemId)) {
                com.galmevio.shifu.data.net.api.posterAPI.responses.Product newProduct = new com.galmevio.shifu.data.net.api.posterAPI.responses.Product();
                newProduct.setProductId(freeDeliveryItemId);
                newProduct.setCount("1");
                responsePostOrder.getProducts().add(newProduct);
            }
        } else {
            com.galmevio.shifu.data.net.api.posterAPI.responses.Product newProduct = new com.galmevio.shifu.data.net.api.posterAPI.responses.Product();
            newProduct.setProductId(deliveryItemId);
            newProduct.setCount("1");
            responsePostOrder.getProducts().add(newProduct);
        }

        // createComment receives paymentDetailed in the payment method slot and null as the
        // details, so the payment part of the comment is paymentDetailed alone.
        String comment = createComment(paymentDetailed, null);
        responsePostOrder.setComment(comment);

        // Stored before the request so that the success screen knows whether the order was a
        // delivery.
        SingletonSuccessOrder.getInstance().setDelivery(isDelieveri);

        DisposableManager.add(mApiPosterObservers.postOrder(responsePostOrder).subscribe(answerPostOrder -> {
            AppLogger.log("onComplete");
            // On success, the basket, the EventRemoveProduct listeners and ProductListSingleton
            // are cleared before any tracking is sent.
            mBasket.removeAllPurchases();

            removeAllPurchases();

            ProductListSingleton.getInstance().setProductList(null);

            ProductListSingleton.getInstance().setRate(false);

            if (Constants.Companion.getInstance().isSaveStatisticToGAI()) { // Using Google Analytics
                // Tracks the transaction with the order id and amount from the Poster response;
                // the campaign source and medium come from ProductListSingleton and default to app
                // and none.
                Tracker t = GoogleAnalytics.getInstance(orderingActivity).newTracker(Constants.Companion.getInstance().getAnalyticsId());// Отслеживание

                String currentGoogleId = answerPostOrder.getResponse().getIncomingOrderId();

                double totalPrice = answerPostOrder.getResponse().getAmount();

                String docLocation = "http://examplepetstore.com/index.html?utm_source=";
                docLocation = docLocation + (ProductListSingleton.getInstance().getChanel() != null ? ProductListSingleton.getInstance().getChanel() : "app");
                docLocation = docLocation + "&utm_medium=";
                docLocation = docLocation + (ProductListSingleton.getInstance().getMedium() != null ? ProductListSingleton.getInstance().getMedium() : "none");

                t.send(new HitBuilders.TransactionBuilder()
                        .setTransactionId(currentGoogleId) // (String) Transaction ID
                        .setAffiliation("app")
                        .setCampaignParamsFromUrl(docLocation)
                        .setRevenue(totalPrice)
                        .setTax(0) // Can be Zero
                        .setShipping(0) // Can be Zero.
                        .setCurrencyCode("UAH")
                        .build());

                Observable.fromIterable(answerPostOrder.getResponse().getProducts()).forEach(item -> {
                    // Counts arrive as text such as 2.0 and are cut to whole numbers by longValue,
                    // so 2.0 becomes 2 and 2.5 also becomes 2. forEach runs synchronously over the
                    // list before dispose.
                    Double q = Double.parseDouble(item.getCount());
                    long quantity = q.longValue();

                    t.send(new HitBuilders.ItemBuilder()
                            .setTransactionId(currentGoogleId)
                            .setName(item.getProductId()) // Product Name
                            .setSku(item.getProductId()) // Product SKU
                            .setCategory(null) // Product category
                            .setPrice(Double.parseDouble(item.getPrice()))
                            .setQuantity(quantity)
                            .setCurrencyCode("UAH")
                            .build());
                }).dispose();
            }

            // The success screen appears only after the post succeeds; an error is logged and the
            // screen stays as it is.
            orderingActivity.successOrder();

        }, error -> {
            AppLogger.logErr(error.toString());
        }));
    }

    public void postOrderToTelegram(ResponsePostOrder responsePostOrder, String paymentMethod, String paymentDetailed, String geoLocation, String maxCount) {
        String message =  createInfoMessage(paymentMethod, paymentDetailed);

        // Nothing at all is sent when Telegram messages are disabled, not even the email copy.
        // When the Telegram call fails, doOnError sends the email copy. When it succeeds, the
        // basket is cleared and the email copy is sent as well.
        if (Constants.Companion.getInstance().isSendTelegramMessage()) {
            DisposableManager.add(mApiPosterObservers.sendOrderTelegram(message, Constants.Companion.getInstance().getTelegramSettings().getId()).doOnError(err -> {
                if (Constants.Companion.getInstance().isSendOrdersToMail() && !Constants.Companion.getInstance().getSendOrderEmail().isEmpty()) {
                    DisposableManager.add(mIThinkersAPI.sendOrderEmail(message, Constants.Companion.getInstance().getSendOrderEmail()).subscribe(answer -> {
                        AppLogger.log("onComplete");
                    }, error -> {
                        AppLogger.logErr(error.toString());
                    }));
                }
            }).subscribe(answer -> {

                AppLogger.log("onComplete");
                mBasket.removeAllPurchases();

                removeAllPurchases();

                ProductListSingleton.getInstance().setProductList(null);

                // Only Firebase and FrontPad builds finish the order screen from here.
                if ((Constants.Companion.getInstance().isFirebase()) || (Constants.Companion.getInstance().isFrontPad()) )
                    orderingActivity.successOrder();

                if (Constants.Companion.getInstance().isSendOrdersToMail() && !Constants.Companion.getInstance().getSendOrderEmail().isEmpty()) {
                    DisposableManager.add(mIThinkersAPI.sendOrderEmail(message, Constants.Companion.getInstance().getSendOrderEmail()).subscribe(answer2 -> {
                        AppLogger.log("onComplete");
                    }, error -> {
                        AppLogger.logErr(error.toString());
                    }));
                }

            }, error -> {
                AppLogger.logErr(error.toString());
            }));
        }
    }

    public void postOrderToTelegramWithPoint(ResponsePostOrder responsePostOrder, String paymentMethod, String paymentDetailed, String geoLocation, String maxCount, DeliveryId deliveryId) {
        String message =  createInfoMessage(paymentMethod, paymentDetailed);

        // Same flow as postOrderToTelegram. The point named in the message is the one that
        // createInfoMessage finds through getDeliveryId.
        if (Constants.Companion.getInstance().isSendTelegramMessage()) {
            DisposableManager.add(mApiPosterObservers.sendOrderTelegram(message, Constants.Companion.getInstance().getTelegramSettings().getId()).doOnError(err -> {
                if (Constants.Companion.getInstance().isSendOrdersToMail() && !Constants.Companion.getInstance().getSendOrderEmail().isEmpty()) {
                    DisposableManager.add(mIThinkersAPI.sendOrderEmail(message, Constants.Companion.getInstance().getSendOrderEmail()).subscribe(answer -> {
                        AppLogger.log("onComplete");
                    }, error -> {
                        AppLogger.logErr(err.toString());
                    }));
                }
            }).subscribe(answer -> {

                AppLogger.log("onComplete");
                mBasket.removeAllPurchases();

                removeAllPurchases();

                ProductListSingleton.getInstance().setProductList(null);

                if ((Constants.Companion.getInstance().isFirebase()) || (Constants.Companion.getInstance().isFrontPad()) )
                    orderingActivity.successOrder();

                if (Constants.Companion.getInstance().isSendOrdersToMail() && !Constants.Companion.getInstance().getSendOrderEmail().isEmpty()) {
                    DisposableManager.add(mIThinkersAPI.sendOrderEmail(message, Constants.Companion.getInstance().getSendOrderEmail()).subscribe(answer2 -> {
                        AppLogger.log("onComplete");
                    }, error -> {
                        AppLogger.logErr(error.toString());
                    }));
                }

            }, error -> {
                AppLogger.logErr(error.toString());
            }));
        }
    }

    private void postOrderToTelegramSushiMaster(String message, boolean success) {

        // Progress is hidden only in the success callback, and the order screen finishes only when
        // success is true; the error callback is empty.
        DisposableManager.add(mApiPosterObservers.sendOrderTelegram(message, Constants.Companion.getInstance().getTelegramSettings().getId()).subscribe(answer -> {
            orderingActivity.hideProgress();
            if (success)
                orderingActivity.successOrder();
            AppLogger.log("onComplete");
        }, error -> {
        }));
    }

    private void postOrderToEmailSushiMaster(String message) {

        // The email copy is fire-and-forget, and a failure is only logged.
        DisposableManager.add(mIThinkersAPI.sendOrderEmail(message, Constants.Companion.getInstance().getSendOrderEmail()).subscribe(answer -> {
            AppLogger.log("onComplete");
        }, error -> {
            AppLogger.logErr(error.toString());
        }));
    }

    public ArrayList<DeliveryId> getPointsList() {
        ArrayList<DeliveryId> pointsList = new ArrayList<>();

        // Keeps the points whose getEnable is true, in store order. forEach runs synchronously
        // over the list before dispose, so the list is complete on return.
        Observable.fromIterable(Constants.Companion.getInstance().getPointsStore()).filter(deliveryId -> deliveryId.getEnable() == true).forEach(pointsList::add).dispose();
        return pointsList;
    }

    public void getUserInfo() {
        DisposableManager.add(mApiPosterObservers.getUserInfoSingle(preferencesManager.getUserId()).subscribe(responseUserInfo -> {
            // The group discount is stored as the user's percent, which getTotalSumX parses later.
            // An empty bonus becomes 0.0, and the bonus is divided by 100, so 1550 is posted as
            // 15.5.
            preferencesManager.setBonusUser(responseUserInfo.getClientGroupsDiscount());
            if (TextUtils.isEmpty(responseUserInfo.getBonus()))
                responseUserInfo.setBonus("0.0");
            EventBus.getDefault().post(new User(responseUserInfo.getPhone(), responseUserInfo.getFirstname(), responseUserInfo.getLastname(), "", responseUserInfo.getTotalPayedSum(), String.valueOf(Double.parseDouble(responseUserInfo.getBonus()) / 100)));
        }, error -> {
            AppLogger.logErr(error.toString());
        }));
    }

    private void removeAllPurchases() {
        // Notifies the EventRemoveProduct listeners with the current basket list; every caller
        // runs this right after mBasket.removeAllPurchases.
        EventRemoveProduct.Companion.getInstance().eventRemoveAllProduct(mBasket.getProductList());
    }

    public void getUserIiko() {
        // Uses the stored phone number, the configured organization and the current token. A
        // success stores the id, phone and first name in preferences, posts the user on EventBus
        // and checks for the new-user gift.
        String number = getPreferencesManager().getUserNumber();
        String organizationId = Constants.Companion.getInstance().getOrganizationIiko();
        String token = preferencesManager.getTokenIiko();

        DisposableManager.add(mUserDataRepository.getUserWithBonuses(number, organizationId, token)
                .subscribe(user -> {
                    // Clearing the flag after a success lets a later 401 trigger a new refresh.
                    mUserTokenRetried = false;

                    mName = user.getmFirstName();

                    preferencesManager.setUserIdIiko(user.getId());
                    preferencesManager.setUserNumber(user.getmPhone());
                    preferencesManager.setUserName(user.getmFirstName());

                    EventBus.getDefault().post(user);

                    checkIsNewUser();

                }, error -> {
                    // A first 401 triggers a token refresh, and the refresh calls this method again.
                    // Errors that are not HttpException make the cast throw ClassCastException,
                    // which is caught and logged.
                    boolean retried = mUserTokenRetried;
                    mUserTokenRetried = false;
                    // For example, a 401 with the flag clear sets it and starts a refresh; the
                    // repeated call then reads the flag as retried and clears it, so a second 401
                    // is only logged.
                    try {
                        if (((HttpException) error).response().code() == 401 && !retried) {
                            mUserTokenRetried = true;
                            getAndUpdateUserTokenIiko(this::getUserIiko);
                        }
                        AppLogger.logErr(error.toString());
                    } catch (Exception messsage) {
                        AppLogger.logErr(messsage.toString());
                    }
                    AppLogger.e(error);
                }));
    }

    public void getStreetsIiko() {
        CitiesAvailable cityAvailable = null;
        // Scans every configured city and keeps the last one whose name equals the stored city
        // name; requireNonNull throws if an entry or its name is null. With no match, no request
        // is made.
        for (int i = 0; i < Constants.Companion.getInstance().getCitiesAvailable().size(); i++) {
            if (Objects.requireNonNull(Objects.requireNonNull(Constants.Companion.getInstance().getCitiesAvailable().
                    get(i)).getCityName()).equals(getPreferencesManager().getUserCityName())) {
                cityAvailable = Constants.Companion.getInstance().getCitiesAvailable().get(i);
            }
        }
        if (cityAvailable != null) {
            DisposableManager.add(Objects.requireNonNull(mApiIiko.getStreetsListIikoObservable(getPreferencesManager().getTokenIiko(),
                    Constants.Companion.getInstance().getOrganizationIiko(),
                    Objects.requireNonNull(cityAvailable.getCityIdIiko())))
                    .subscribe(streets -> {
                        // Streets go to EventManager, and the retry flag follows the same rule as
                        // in getUserIiko.
                        mStreetsTokenRetried = false;
                        EventManager.Companion.getInstance().setStreets(streets);
                    }, err -> {
                        boolean retried = mStreetsTokenRetried;
                        mStreetsTokenRetried = false;
                        try {
                            if (((HttpException) err).response().code() == 401 && !retried) {
                                mStreetsTokenRetried = true;
                                getAndUpdateUserTokenIiko(this::getStreetsIiko);
                            }
                            AppLogger.logErr(err.toString());
                        } catch (Exception messsage) {
                            AppLogger.logErr(messsage.toString());
                        }
                        AppLogger.logErr(err.toString());
                    }));
        }
    }


    /**
     * Stores the new token and then runs afterRefresh. Errors here are ignored.
     */
    private void getAndUpdateUserTokenIiko(Runnable afterRefresh) {
        // afterRefresh runs only after the new token is stored, so the repeated request reads it
        // through getTokenIiko. When the refresh fails, afterRefresh never runs, and the caller's
        // retry flag stays set until that caller's next response.
        DisposableManager.add(mApiIiko.getIikoGetUserTokenObservable(Constants.Companion.getInstance().getIikoUserId(),
                Constants.Companion.getInstance().getIikoPassword())
                .subscribe(token -> {
                    getPreferencesManager().setTokenIiko(token);
                    afterRefresh.run();
                }, err -> {
                }));
    }

    private void getAndUpdateUserTokenPlazius(ResponseUserIiko responseUserIiko, String plazius) {
        // Fetches a token and stores it, then asks for the bonus balance of the given plazius id.
        // Every outcome posts a User with the phone and name from responseUserIiko: the balance as
        // text on success, and an empty bonus on either failure.
        DisposableManager.add(iPlaziusAPI.getToken(Constants.Companion.getInstance().getPlaziusUserId(),
                Constants.Companion.getInstance().getPlaziusPassword())
                .subscribe(token -> {
                    getPreferencesManager().setTokenPlazius(token);
                    DisposableManager.add(iPlaziusAPI.getBonuses(getPreferencesManager().getTokenPlazius(),
                            Constants.Companion.getInstance().getOrganizationPlazius(),
                            plazius)
                            .doOnError(err -> {
                                AppLogger.logErr(err.toString());
                            })
                            .subscribe(userBonusePlazius -> {
                                EventBus.getDefault().post(new User(responseUserIiko.getPhone(), responseUserIiko.getName(), "", "", "", String.valueOf(userBonusePlazius.getBalance())));
                    }, err -> {
                                AppLogger.logErr(err.toString());
                                EventBus.getDefault().post(new User(responseUserIiko.getPhone(), responseUserIiko.getName(), "", "", "", ""));
                    }));
                }, err -> {
                    EventBus.getDefault().post(new User(responseUserIiko.getPhone(), responseUserIiko.getName(), "", "", "", ""));
                }));
    }

    public void postOrderToIiko(String orderName,
                                String phone, String name, DeliveryId deliveryId,
                                String paymentMethod, String paymentDetailed,
                                boolean isCard,
                                String chosenStick,
                                String selectMaxPerson,
                                Address address,
                                boolean isCheckBonus, boolean isCallCheck,
                                String comment, long timeStamp) {
        // Bonuses and money are computed from the current basket and view state before any field
        // of the order is set.
        double accumulativePoints = getAvailableBonuses();

        double sumForSending = getFinalSum();

        // The customer is built from the name, id and phone that getUserIiko stored in
        // preferences.
        User userIiko = new User();
        userIiko.setmFirstName(getPreferencesManager().getUserName());
        userIiko.setId(getPreferencesManager().getUserIdIiko());
        userIiko.setmPhone(getPreferencesManager().getUserNumber());

        PostOrderData postOrderData = new PostOrderData();

        postOrderData.setUser(userIiko);
        postOrderData.setCity(mConstants.getSpotId());
        postOrderData.setComment(createComment(paymentMethod, paymentDetailed));
        postOrderData.setCurrency(getString(R.string.currency_code));
        postOrderData.setMoney(sumForSending);
        postOrderData.setDelivery(orderingActivity.isDelivery());
        ProductListSingleton.getInstance().setRate(false);

        // When a deliveryId is given and the configured street and home are both set, they become
        // a fixed address; otherwise the point itself is sent. Without a deliveryId, the address
        // typed on the screen is used.
        if (deliveryId != null) {
            if ((!mConstants.getStreet().isEmpty()) && (!mConstants.getHome().isEmpty())) {
               address = new Address();
               address.setCity(this.getPreferencesManager().getUserCityName());
                address.setStreet(Constants.Companion.getInstance().getStreet());
                address.setHome(Constants.Companion.getInstance().getHome());
                address.setApartment("");
                address.setEntrance("");
                address.setFloor("");
                postOrderData.setAddress(address);
            } else {
                postOrderData.setDeliveryId(deliveryId);
            }
        } else {
            postOrderData.setAddress(orderingActivity.getAddress());
        }

        String PointId = preferencesManager.getPointStoreId();

        // A stored point id overrides the deliveryId chosen above whenever a matching terminal
        // exists in the points store.
        if (PointId != null) {
            for (DeliveryId i : mConstants.getPointsStore()) {
                if (i.getTerminalID().equals(PointId)) {
                   postOrderData.setDeliveryId(i);
                    break;
                }
            }
        }

        // Card orders are marked paid and use the iiko card pay method id; all others are unpaid
        // and use the cash id.
        if (isCard) {
            postOrderData.setPayState(true);
            postOrderData.setPayMethodId(mConstants.getCardPaymentIdIiko());
        } else {
            postOrderData.setPayState(false);
            postOrderData.setPayMethodId(mConstants.getCashPaymentIdIiko());
        }

        if (orderingActivity.isCheckBonuses())
            postOrderData.setBonuses(accumulativePoints);
        // selectMaxPerson must be decimal integer text, otherwise Integer.valueOf throws
        // NumberFormatException.
        postOrderData.setQtyPerson(Integer.valueOf(selectMaxPerson));

        // The pickup or delivery discount id is chosen by order type, and a category discount for
        // the same order type then replaces it.
        if (mConstants.getPickupDiscount() > 0 && !orderingActivity.isDelivery()) {
            postOrderData.setDiscountPercent(mConstants.getPickupDiscountID());
        } else if (mConstants.getDeliveryDiscount() > 0 && orderingActivity.isDelivery()) {
            postOrderData.setDiscountPercent(mConstants.getDeliveryDiscountId());
        }
        CategoryDiscount categoryDiscount = getCategoryDiscount();
        if (categoryDiscount != null) {
            postOrderData.setDiscountPercent(categoryDiscount.getDiscountId());
        }

        // A timeStamp of 0 means no time was chosen, so the default lead time from now is used.
        postOrderData.setDate(timeStamp != 0 ? timeStamp : getDefaultTimeSushiMaster(deliveryId));
        postOrderData.setProducts(new ArrayList<>(getPurchases()));

        String deliveryItemId= mConstants.getDeliveryItemId();
        String freeDeliveryItemId = mConstants.getFreeDeliveryItemId();
        // Card payments without the card discount compare the basket sum without percent discounts
        // against the free delivery limit.
        double sum = orderingActivity.getPaymentMethod() == PaymentMethods.CARD && !mConstants.getEnableDiscountForCard()
                ? getTotalSumWithDiscount(0)
                : getTotalSumWithDiscounts();
        // The paid delivery item is added for a delivery below the limit with a configured id;
        // otherwise the free delivery item is added whenever its id is set, pickup included. With
        // a limit of 600, a delivery of 550 gets the paid item and a pickup gets the free one.
        if (orderingActivity.isDelivery() && (sum < mConstants.getDeliveryFreeLimit())
                && !TextUtils.isEmpty(deliveryItemId)) {
            Product product = new Product("");
            product.setIdProduct(deliveryItemId);
            product.setAmount(1);
            postOrderData.getProducts().add(product);
        } else if (!TextUtils.isEmpty(freeDeliveryItemId)) {
            Product product = new Product("");

            product.setIdProduct(freeDeliveryItemId);

            product.setAmount(1);

            postOrderData.getProducts().add(product);
        }

        postOrder(postOrderData, paymentMethod, paymentDetailed);
    }


    private long getDefaultTimeSushiMaster(DeliveryId deliveryId) {
        // Now plus the pickup interval when a point is given, otherwise the delivery interval,
        // converted from minutes to milliseconds; a 30 minute interval adds 1,800,000 ms.
        return System.currentTimeMillis() + (deliveryId != null
                                ? Constants.Companion.getInstance().getOrderTimeIntervalPickup()
                                : Constants.Companion.getInstance().getOrderTimeIntervalDelivery()) * 60 * 1000;
    }


    public void setDiscount(boolean isCardPayment) {
        // Rescales only products not flagged isDiscount: card payment multiplies by 0.98 and any
        // other method divides by 0.98, so 100 becomes 98 and then 100 again. Each call rescales
        // once more, so two card calls in a row give 96.04.
        Observable.fromIterable(getPurchases())
                .filter(purch -> !purch.isDiscount())
                .forEach(purch -> {
                    double disc = purch.getPrice() * 0.98;
                    double retDisc = purch.getPrice() / 0.98;
                    if (isCardPayment)
                        purch.setPrice(disc);
                    else
                        purch.setPrice(retDisc);
                })
                .dispose();
    }

    public void  postOrderToPanda(ResponsePostOrder responsePostOrder, String timeToCurrentSet) {

        // Form fields are named product[i] and product_kol[i], with i counting from 0, so the
        // second product goes to product[1] and product_kol[1].
        Map<String, String> products = new HashMap<>();
        Map<String, String> productsKol = new HashMap<>();
        // The order date is today's date from ConvertTime followed by the chosen time and :00, so
        // a choice of 14:30 becomes 14:30:00 after the date.
        String currentDate = ConvertTime.getCurrentDateToString() + " " + timeToCurrentSet + ":" + "00";

        // blockingForEach runs on this thread, so both maps are complete before the request is
        // built. The counter lives in the anonymous Consumer because a lambda cannot modify a
        // local variable.
        Observable.fromIterable(responsePostOrder.getProducts()).blockingForEach(new Consumer<com.galmevio.shifu.data.net.api.posterAPI.responses.Product>() {
            int count = 0;

            @Override
            public void accept(com.galmevio.shifu.data.net.api.posterAPI.responses.Product product) {
                products.put("product"+ "[" + count + "]", String.valueOf(product.getProductId()));
                productsKol.put("product_kol" + "[" + count + "]", String.valueOf(product.getCount()));
                count++;
            }
        });

        // Captured before the request and later reported as the response sum to
        // logECommercePurchase.
        double amount = getFinalSum();

        DisposableManager.add(mIApiPanda.postOrderToPanda(products, productsKol,
                "YOUR_PANDA_API_KEY",
                preferencesManager.getUserName(), currentDate,  "1",
                responsePostOrder.getComment(), preferencesManager.getUserNumber()).subscribe(responsePostOrderToPanda -> {

                    // The reply carries only an order id, so a PostOrderResponse is assembled
                    // locally to reuse the shared purchase logging.
                    PostOrderResponse postOrderResponse = new PostOrderResponse();
                    postOrderResponse.setStatus(true);
                    postOrderResponse.setOrderId(String.valueOf(responsePostOrderToPanda.getOrderId()));
                    postOrderResponse.setSum(amount);

                    logECommercePurchase(postOrderResponse);

                    mBasket.removeAllPurchases();

                    removeAllPurchases();

            ProductListSingleton.getInstance().setProductList(null);

        }, error -> {
            AppLogger.logErr(error.toString());
        }));
    }

    public boolean isVerificationUser() {

        // True when Firebase Authentication has a signed-in user.
        return FirebaseAuth.getInstance().getCurrentUser() != null;
    }

    public boolean checkAvailabilityOrderKashaMaslom(String isDelivery, String getOrderTime) {
        int timeP =  Constants.Companion.getInstance().getOrderTimeIntervalPickup();
        long currentData = System.currentTimeMillis();
        Calendar rightNow = Calendar.getInstance();
        rightNow.getTime();

        // Pickup is chosen when isDelivery equals pickup, and the interval in minutes becomes
        // milliseconds.
        long timeToMillis = isDelivery.equals("pickup")
                ? (long) (timeP * 60 * 1000)
                        : (Constants.Companion.getInstance().getOrderTimeIntervalDelivery() * 60 * 1000);

            // An unchosen time, shown as the enter_the_time text, counts as now plus that
            // interval; any other text is parsed as a time of day for today.
            long orderTime = getOrderTime.equals(orderingActivity.getString(R.string.enter_the_time))
                    ? currentData + timeToMillis : TimeParser.getCurrentTimeStamp(getOrderTime);

            long timeLimittedTodayForOrder = TimeParser.getCurrentTimeStamp("15:00");

            // At or before 15:00 today the answer is false; after that it is true only when the
            // order time is later than 15:00 today.
            if (rightNow.getTimeInMillis() <= timeLimittedTodayForOrder) {
                return false;
            }
            else
                if (orderTime > timeLimittedTodayForOrder)
                    return true;
                else return false;
    }

    public void showPermissionCallPhone() {
        // Asks for CALL_PHONE through Dexter; once it is granted, the app dials the first
        // configured phone number directly.
        Dexter.withActivity(orderingActivity)
                .withPermission(Manifest.permission.CALL_PHONE)
                .withListener(new PermissionListener() {
                    @Override
                    @SuppressLint("MissingPermission")
                    public void onPermissionGranted(PermissionGrantedResponse response) {
                        Intent intent = null;
                        intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + Constants.Companion.getInstance().getPhone().get(0)));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        orderingActivity.startActivity(intent);
                    }

                    @Override
                    public void onPermissionDenied(PermissionDeniedResponse response) {
                        // A permanent denial cannot be asked again, so the user is offered the
                        // app's details screen in the system settings. A plain denial does
                        // nothing.
                        alertGoToSettings = response.isPermanentlyDenied();
                        if (alertGoToSettings) {
                            new ShowAlert(answer -> {
                                if (answer) {
                                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package",
                                            orderingActivity.getPackageName(), null));
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    orderingActivity.startActivity(intent);
                                }
                            }).showCustomAlert(orderingActivity,
                                    orderingActivity.getString(R.string.permission_denied) + " " + orderingActivity.getString(R.string.go_to_settings),
                                    orderingActivity.getString(android.R.string.ok),
                                    orderingActivity.getString(R.string.no));
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                        // The request continues without showing any rationale.
                        token.continuePermissionRequest();
                    }
                }).check();
    }

    private void postOrderToIIKOAfterError(String message) {

        // Sends the message through mIThinkersAPI and only logs the result.
        DisposableManager.add(mIThinkersAPI.sendOrderTelegram(message).subscribe(AppLogger::log, err -> { AppLogger.logErr(err.toString());}));
    }

    public void unbindView() {
        // Disposes everything held in DisposableManager, not only the calls added here, and then
        // this presenter's own composite.
        DisposableManager.dispose();
        mDisposable.dispose();
    }

    public void checkUserCountry(String mCheckInvite) {
        // Does nothing when no user id is stored (0). A returned country that differs from the
        // configured one triggers the new-user bonus; any other answer or an error shows the order
        // accept window.
        if (preferencesManager.getUserId() != 0) {

            DisposableManager.add(mApiPosterObservers.getUser(preferencesManager.getUserNumber()).subscribe(answer -> {

                if (answer.getCountry() != null && !answer.getCountry().equals(Constants.Companion.getInstance().getCountryValue())) {
                    updateUserBonus(mCheckInvite);
                }
                else
                    orderingActivity.showOrderAcceptWindow();
            }, error -> {
                orderingActivity.showOrderAcceptWindow();
            }));
        }
    }

    private void updateUserBonus(String mCheckInvite) {

        // The bonus is the invite amount times the configured percent divided by 100, so 200 with
        // 5 percent gives 10, sent as 10.00 with the default locale's separator.
        double bonusSumForAccount =  (Double.parseDouble(mCheckInvite.replace(",",".")) * Constants.Companion.getInstance().getBonusProcentForNewUser()) / 100;
        String applyPercentToWallet = new DecimalFormat("#0.00").format((bonusSumForAccount));

        // The group change runs only after the bonus update succeeds, and every outcome of either
        // call ends with the order accept window.
        DisposableManager.add(mApiPosterObservers.changeUserBonuses(Constants.Companion.getInstance().getTokenAPI(), String.valueOf(preferencesManager.getUserId()), applyPercentToWallet).subscribe(answer -> {
            DisposableManager.add(mApiPosterObservers.postEditProfileGroup(preferencesManager.getUserId(), Constants.Companion.getInstance().getCountryValue()).subscribe(answer2 -> {
                orderingActivity.showOrderAcceptWindow();
            }, error -> { orderingActivity.showOrderAcceptWindow(); }));
        }, error -> {
            orderingActivity.showOrderAcceptWindow();
        }));
    }

    public void onPointStoreChanged() {
        // Clears the chosen time when it lies outside today's hours. Those hours depend on the
        // stored point through getWorkingHoursList, which is why this runs on a point change.
        long orderTime = orderingActivity.getOrderTime();
        long startWorkDate = getStartWorkDate();
        if (orderTime > getEndWorkDate() || orderTime < startWorkDate) {
            orderingActivity.clearTime();
        }
    }

    public void getUserData() {
        // Sends two independent requests. The user result hides progress and sets mUser; streets
        // fall back to an empty list on error, so the street picker is set either way.
        orderingActivity.showProgress();
        mDisposable.add(mDataRepository.getUser(preferencesManager.getUserNumber()).subscribe(user -> {
            AppLogger.asJson("User", user);
            mUser = user;
            orderingActivity.hideProgress();
            orderingActivity.setUser(user);

            // The gift check needs the user number and the basket, so it runs only after the user
            // arrives.
            checkIsNewUser();

        }, error -> {
            AppLogger.e(error);
            AppLogger.toCrashlytics(error);
            orderingActivity.hideProgress();
            orderingActivity.showLoadingDataErrorMessage();
        }));

        mDisposable.add(mDataRepository.getStreets(mConstants.getSpotId()).subscribe(streets -> {
            AppLogger.asJson("Streets", streets);
            orderingActivity.setStreets(streets);
        }, error -> {
            AppLogger.e(error);
            AppLogger.toCrashlytics(error);
            orderingActivity.setStreets(new ArrayList<>());
        }));
    }

    private void postOrder(PaymentMethods paymentMethod, String paymentDetailes) {

        // isDiscount marks a card payment without the card discount; such an order is charged, and
        // checked against the free delivery limit, without percent discounts.
        boolean isDiscount = !mConstants.getEnableDiscountForCard() && paymentMethod == PaymentMethods.CARD;

        double finalSum = getFinalSunForPaymentMethod(paymentMethod);

        double sum = isDiscount ? getTotalSumWithDiscount(0) : getTotalSumWithDiscounts();

        String comment = createComment(paymentMethod, paymentDetailes);

        PostOrderData postOrderData = new PostOrderData();
        postOrderData.setCity(mConstants.getSpotId());
        postOrderData.setComment(comment);
        postOrderData.setCurrency(getString(R.string.currency_code));
        postOrderData.setMoney(finalSum);
        postOrderData.setQtyPerson(orderingActivity.getStickCount());
        postOrderData.setDelivery(orderingActivity.isDelivery());
        postOrderData.setBrandId(mConstants.getBrandId());
        // The order counts as paid when the payment details are not empty, which is how a
        // WayForPay Approved status marks it.
        postOrderData.setPayState(!TextUtils.isEmpty(paymentDetailes));
        postOrderData.setDate(orderingActivity.getOrderTime());

        postOrderData.setAddress(orderingActivity.getAddress());
        postOrderData.setDeliveryId(getDeliveryId());
        postOrderData.setUser(mUser);

        // Every cash-like method shares the cash pay method id; only CARD uses the card id.
        switch (paymentMethod) {
            case CARD:
                postOrderData.setPayMethodId(mConstants.getCardPaymentId());
                break;
            case CASH:
            case CASH_OR_CARD:
            case CARD_FOR_COURIER:
                postOrderData.setPayMethodId(mConstants.getCashPaymentId());
                break;
        }
        if (orderingActivity.isCheckBonuses() ) {
            double accumulativePoints = getAvailableBonuses();
            postOrderData.setBonuses(accumulativePoints);
        }
        // The discount id follows the same rule as in postOrderToIiko: pickup or delivery by order
        // type, replaced by a category discount when one exists.
        if (mConstants.getPickupDiscount() > 0 && !orderingActivity.isDelivery()) {
            postOrderData.setDiscountPercent(mConstants.getPickupDiscountID());
        } else if (mConstants.getDeliveryDiscount() > 0 && orderingActivity.isDelivery()) {
            postOrderData.setDiscountPercent(mConstants.getDeliveryDiscountId());
        }
        CategoryDiscount categoryDiscount = getCategoryDiscount();
        if (categoryDiscount != null) {
            postOrderData.setDiscountPercent(categoryDiscount.getDiscountId());
        }

        postOrderData.setProducts(new ArrayList<>(getPurchases()));

        String deliveryItemId= mConstants.getDeliveryItemId();
        String freeDeliveryItemId = mConstants.getFreeDeliveryItemId();

        if (orderingActivity.isDelivery() && (sum < mConstants.getDeliveryFreeLimit())
                && !TextUtils.isEmpty(deliveryItemId)) {
            Product product = new Product("");
            product.setIdProduct(deliveryItemId);
            product.setAmount(1);

            postOrderData.getProducts().add(product);
        } else if (!TextUtils.isEmpty(freeDeliveryItemId)) {

            Product product = new Product("");
            product.setIdProduct(freeDeliveryItemId);
            product.setAmount(1);

            postOrderData.getProducts().add(product);
        }

        // iiko builds reset the rate flag of ProductListSingleton before posting.
        if (mConstants.isIiko())
            ProductListSingleton.getInstance().setRate(false);

        postOrder(postOrderData, paymentMethod, paymentDetailes);
    }

    public void postOrder(ResponsePostOrder responsePostOrder, String paymentMethod, String paymentDetailed) {

        // The payment method from the screen decides the charged sum and the delivery check, while
        // the paymentMethod text only goes into the comment.
        PaymentMethods methodPayment = orderingActivity.getPaymentMethod();
        boolean isDiscount = !mConstants.getEnableDiscountForCard() && methodPayment == PaymentMethods.CARD;

        double finalSum = getFinalSunForPaymentMethod(methodPayment);

        double sum = isDiscount ? getTotalSumWithDiscount(0) : getTotalSumWithDiscounts();

        final String comment = createComment(paymentMethod, paymentDetailed);
        createInfoMessage(paymentMethod, paymentDetailed);
        responsePostOrder.setComment(comment);

        // Fast operator builds send a PostOrderData made from the response's phone, first name and
        // spot id, and attach the point only for pickup.
        if (mConstants.isFastOperator()) {

            User user = new User();
            user.setmPhone(responsePostOrder.getPhone());
            user.setmFirstName(responsePostOrder.getFirstName());
            PostOrderData data = new PostOrderData();
            data.setCity(responsePostOrder.getSpotId());
            data.setComment(createComment(paymentMethod, paymentDetailed));
            data.setCurrency(getString(R.string.currency_code));
            data.setMoney(finalSum);
            data.setQtyPerson(orderingActivity.getStickCount());
            data.setDelivery(orderingActivity.isDelivery());
            data.setBrandId(mConstants.getBrandId());
            data.setPayState(!TextUtils.isEmpty(paymentDetailed));
            data.setDate(orderingActivity.getOrderTime());

            data.setAddress(orderingActivity.getAddress());
            data.setUser(user);

            switch (orderingActivity.getPaymentMethod()) {
                case CARD:
                    data.setPayMethodId(mConstants.getCardPaymentId());
                    break;
                case CASH:
                case CASH_OR_CARD:
                case CARD_FOR_COURIER:
                    data.setPayMethodId(mConstants.getCashPaymentId());
                    break;
            }

            if (!orderingActivity.isDelivery()) {
                data.setDeliveryId(getDeliveryId());
            }

            data.setProducts(getPurchases());

            String deliveryItemId= mConstants.getDeliveryItemId();
            String freeDeliveryItemId = mConstants.getFreeDeliveryItemId();
            if (orderingActivity.isDelivery() && (sum < mConstants.getDeliveryFreeLimit())
                    && !TextUtils.isEmpty(deliveryItemId)) {
                Product product = new Product("");
                product.setIdProduct(deliveryItemId);
                product.setAmount(1);

                data.getProducts().add(product);
            } else if (!TextUtils.isEmpty(freeDeliveryItemId)) {

                Product product = new Product("");
                product.setIdProduct(freeDeliveryItemId);
                product.setAmount(1);

                data.getProducts().add(product);
            }
            postOrder(data, paymentMethod, paymentDetailed);

        } else {
            if (mConstants.isIiko()) {
                // iiko builds must post through postOrderToIiko, because reaching this branch
                // throws.
                throw new RuntimeException("Implement iiko");
            } else if (mConstants.isFrontPad()) {
                // FrontPad orders carry no city, currency or pay method id.
                User user = new User();
                user.setmPhone(responsePostOrder.getPhone());
                user.setmFirstName(responsePostOrder.getFirstName());
                PostOrderData data = new PostOrderData();
                data.setDate(orderingActivity.getOrderTime());
                data.setMoney(finalSum);
                data.setUser(user);
                data.setComment(createComment(paymentMethod, paymentDetailed));
                data.setQtyPerson(orderingActivity.getStickCount());
                data.setProducts(new ArrayList<>(getPurchases()));
                data.setDelivery(orderingActivity.isDelivery());
                data.setAddress(orderingActivity.getAddress());

                String deliveryItemId= mConstants.getDeliveryItemId();
                String freeDeliveryItemId = mConstants.getFreeDeliveryItemId();
                if (orderingActivity.isDelivery() && (sum < mConstants.getDeliveryFreeLimit())
                        && !TextUtils.isEmpty(deliveryItemId)) {
                    Product product = new Product("");
                    product.setIdProduct(deliveryItemId);
                    product.setAmount(1);

                    data.getProducts().add(product);
                } else if (!TextUtils.isEmpty(freeDeliveryItemId)) {

                    Product product = new Product("");
                    product.setIdProduct(freeDeliveryItemId);
                    product.setAmount(1);

                    data.getProducts().add(product);
                }
                postOrder(data, paymentMethod, paymentDetailed);
            } else if (mConstants.isFirebase()) {
                // Firebase builds rebuild the whole order from the screen in
                // postOrder(PaymentMethods, String).
                postOrder(orderingActivity.getPaymentMethod(), paymentDetailed);
            } else {
                // The remaining builds take the pay method id and currency from the response's
                // payment when one is present, and the comment omits the payment details.
                User user = new User();
                user.setmPhone(responsePostOrder.getPhone());
                user.setmFirstName(responsePostOrder.getFirstName());
                PostOrderData data = new PostOrderData();
                data.setCity(responsePostOrder.getSpotId());
                data.setComment(createComment(paymentMethod, null));
                data.setCurrency(getString(R.string.currency_code));
                data.setMoney(finalSum);
                data.setUser(user);
                data.setDeliveryId(getDeliveryId());
                data.setAddress(orderingActivity.getAddress());
                data.setDelivery(orderingActivity.isDelivery());
                if (responsePostOrder.getPayment() != null) {
                    data.setPayMethodId(String.valueOf(responsePostOrder.getPayment().getType()));
                    data.setCurrency(responsePostOrder.getPayment().getCurrency());
                }
                data.setProducts(new ArrayList<>(getPurchases()));

                String deliveryItemId= mConstants.getDeliveryItemId();
                String freeDeliveryItemId = mConstants.getFreeDeliveryItemId();
                if (orderingActivity.isDelivery() && (sum < mConstants.getDeliveryFreeLimit())
                        && !TextUtils.isEmpty(deliveryItemId)) {
                    Product product = new Product("");
                    product.setIdProduct(deliveryItemId);
                    product.setAmount(1);

                    data.getProducts().add(product);
                } else if (!TextUtils.isEmpty(freeDeliveryItemId)) {

                    Product product = new Product("");
                    product.setIdProduct(freeDeliveryItemId);
                    product.setAmount(1);

                    data.getProducts().add(product);
                }
                postOrder(data, paymentMethod, paymentDetailed);
            }
        }
    }

    public double getFinalSum() {
        // With a discounted total of 500, bonuses of 100, a free limit of 600 and a delivery
        // charge of 50, the result is 500 - 100 + 50 = 450. With rounding to smaller, 450.7
        // becomes 450.
        double totalSum = getTotalSumWithDiscounts();
        double sum = totalSum;
        if (orderingActivity.isCheckBonuses()) {
            sum -= orderingActivity.getBonusesForSum(totalSum);
        }
        // The free delivery limit is checked against the sum before bonuses
        if (orderingActivity.isDelivery() && (totalSum < mConstants.getDeliveryFreeLimit())) {
            sum += mConstants.getDelivery();
        }
        if (mConstants.getRoundSumToSmaller()) {
            sum = Math.floor(sum);
        }
        return sum;
    }

    public double getFinalSumWithOutDiscounts() {
        // Same steps as getFinalSum, but it starts from getTotalSumWithDiscount(0), which drops
        // the user percent and the pickup or delivery percent while keeping the per-category
        // discounts.
        double totalSum = getTotalSumWithDiscount(0);
        double sum = totalSum;
        if (orderingActivity.isCheckBonuses()) {
            sum -= orderingActivity.getBonusesForSum(totalSum);
        }
        if (orderingActivity.isDelivery() && (totalSum < mConstants.getDeliveryFreeLimit())) {
            sum += mConstants.getDelivery();
        }
        if (mConstants.getRoundSumToSmaller()) {
            sum = Math.floor(sum);
        }
        return sum;
    }

    public double getAvailableBonuses() {
        // The view's getBonusesForSum decides how many bonuses may be used against the discounted
        // total.
        return orderingActivity.getBonusesForSum(getTotalSumWithDiscounts());
    }

    public double getTotalSumWithDiscounts() {
        double totalSum = getTotalSumX();

        // When a category discount exists for the current order type, the per-product discounts
        // already applied in getTotalSumX are final. Otherwise the matching pickup or delivery
        // percent is taken off, so 1000 with 10 percent gives 900.
        CategoryDiscount categoryDiscount = getCategoryDiscount();
        if (categoryDiscount != null) {
            return totalSum;
        } else {
            double discount;

            if (mConstants.getPickupDiscount() > 0 && !orderingActivity.isDelivery()) {
                discount = mConstants.getPickupDiscount();
            } else if (mConstants.getDeliveryDiscount() > 0 && orderingActivity.isDelivery()) {
                discount = mConstants.getDeliveryDiscount();
            } else {
                return totalSum;
            }

            totalSum = totalSum - (totalSum * discount) / 100;
        }

        return totalSum;
    }

    public double getTotalSumX() {
        // The user's percent is the bonus text stored by getUserInfo; text that is not a number
        // leaves it at 0.
        double discount = 0;
        try {
            discount = Double.parseDouble(preferencesManager.getBonusUser());
        }
        catch (NumberFormatException exception) {}
        return getTotalSumWithDiscount(discount);
    }

    private double getTotalSumWithDiscount(final double discount){
        BigDecimal result = BigDecimal.ZERO;
        // The additional items come first and then the basket products; both are summed as
        // BigDecimal to avoid accumulating double rounding.
        List<Product> products = new ArrayList<Product>() {
            { addAll(mBasket.getAdds());
                addAll(mBasket.getProductList());}
        };
        for (Product product : products) {
            // Products priced 0 or less add nothing.
            if(product.getPrice()>0) {
                Double categoryDiscount = getCategoryDiscount(product.getCategoryId());
                double price = product.getPrice();
                double d = 0.0;
                // Promotional products get no discount, a category discount wins over the user
                // percent, and the user percent applies only when discounts are enabled.
                if (!product.isDiscount()) {
                    if (categoryDiscount != null) {
                        d = product.getPrice() * categoryDiscount / 100.0;
                    } else {
                        if (mConstants.isDiscounts()) {
                            d = product.getPrice() * discount / 100.0;
                        }
                    }
                }
                // Weight products keep their amount multiplied by 100
                BigDecimal count = product.getAmount() > 1
                        ? product.getWeightFlag() == 1 ? BigDecimal.valueOf(product.getAmount()).divide(BigDecimal.valueOf(100)) : BigDecimal.valueOf(product.getAmount())
                        : BigDecimal.valueOf(product.getAmount());
                // Example: price 200, category 10%, amount 3 gives (200 - 20) * 3 = 540. A weight
                // item with amount 250 counts as 2.5.
                result = result.add(BigDecimal.valueOf(price - d).multiply(count));
            }
        }
        return result.doubleValue();
    }

    private @Nullable
    Double getCategoryDiscount(String categoryId) {
        // Returns the first discount entry for the current order type whose category list contains
        // categoryId; null means the product has no category discount.
        String orderType = orderingActivity.isDelivery() ? "DELIVERY" : "PICKUP";
        List<CategoryDiscount> discounts = mConstants.getDiscounts();
        for (CategoryDiscount discount : discounts) {
            if (orderType.equals(discount.getOrderType()) &&
                    discount.getCategoriesIds().contains(categoryId)) {
                return discount.getDiscountPercent();
            }
        }
        return null;
    }

    public @Nullable
    CategoryDiscount getCategoryDiscount() {
        // Returns the first discount entry for the current order type regardless of category. Its
        // presence switches both getTotalSumWithDiscounts and the order's discount id to category
        // mode.
        String orderType = orderingActivity.isDelivery() ? "DELIVERY" : "PICKUP";
        List<CategoryDiscount> discounts = mConstants.getDiscounts();
        for (CategoryDiscount discount : discounts) {
            if (orderType.equals(discount.getOrderType())) {
                return discount;
            }
        }
        return null;
    }

    public boolean isOrderAvailableForToday() {
        // Follows the periods from the first one while each starts exactly where the previous
        // ended, and takes the end of that chain. Ordering is possible when now plus the lead time
        // falls before it. A first period without a start or end leaves the limit at 0, which
        // gives false.
        List<TimePickerPopupWindow.Period> periods = getWorkingHoursForTimePicker();
        long timeMax = 0;
        for (int i = 0; i < periods.size(); i++) {
            TimePickerPopupWindow.Period period = periods.get(i);
            if (period.getEnd() != null && period.getStart() != null) {
                if (i == 0) {
                    timeMax = period.getEnd();
                } else if (timeMax == period.getStart()) {
                    timeMax = period.getEnd();
                } else {
                    break;
                }
            } else {
                break;
            }
        }
        return new Date().getTime() + getOrderTimeInterval() < timeMax;
    }

    public boolean isClosedToday() {
        WorkingHours workingHours = getWorkingHoursFotToday();
        // A day whose begin and end are both 00:00 is treated as closed.
        return "00:00".equals(workingHours.getEnd()) && "00:00".equals(workingHours.getBegin());
    }

    public int getOrderTimeInterval() {
        // Converts the minutes from the configuration to milliseconds, so 45 gives 2,700,000.
        return (orderingActivity.isDelivery() ? mConstants.getOrderTimeIntervalDelivery() : mConstants.getOrderTimeIntervalPickup()) * 60 * 1000;
    }

    public long getStartWorkDate() {
        // Today's opening time as a TimeParser timestamp. Hour and minute are joined without
        // padding, so 9 and 0 give 9:0.
        WorkingHours workingHours = getWorkingHoursFotToday();
        Integer[] timeStart = workingHours.getBeginHourAndMinute();
        return TimeParser.getCurrentTimeStamp(timeStart[0] + ":" + timeStart[1]);
    }

    public long getEndWorkDate() {
        WorkingHours workingHours = getWorkingHoursFotToday();
        Integer[] timeEnd = workingHours.getEndHourAndMinute();
        return TimeParser.getCurrentTimeStamp(timeEnd[0] + ":" + timeEnd[1]);
    }

    public long getAvailableOrderTime() {
        // The first period whose end is later than now plus the lead time decides the result. For
        // the first period, its start is used if now is at least one lead time before it,
        // otherwise now plus the lead time: opening 10:00 with 30 minutes gives 10:00 at 9:00 and
        // 10:15 at 9:45. A result of 0 means no period qualifies.
        long orderTimeInterval = getOrderTimeInterval();

        List<TimePickerPopupWindow.Period> periods = getWorkingHoursForTimePicker();

        long minOrderTime = 0;

        long now = new Date().getTime();

        for (int i = 0; i < periods.size(); i++) {
            TimePickerPopupWindow.Period period = periods.get(i);
            if (period.getEnd() == null || period.getStart() == null) continue;
            long tmpOrderTime = now + orderTimeInterval;
            if (tmpOrderTime < period.getEnd()) {
                if (i == 0) {
                    if (now <= period.getStart() - orderTimeInterval) {
                        minOrderTime = period.getStart();
                    } else {
                        minOrderTime = tmpOrderTime;
                    }
                } else {
                    // A later period that continues the previous one without a gap uses now plus
                    // the lead time; after a gap, its own start is used.
                    if (period.getStart().equals(periods.get(i - 1).getEnd())) {
                        minOrderTime = tmpOrderTime;
                    } else {
                        minOrderTime = period.getStart();
                    }
                }
                break;
            }
        }
        return minOrderTime;
    }

    public List<TimePickerPopupWindow.Period> getWorkingHoursForTimePicker() {
        List<TimePickerPopupWindow.Period> periods = new ArrayList<>();
        int orderTimeInterval = getOrderTimeInterval();

        Calendar calendar = Calendar.getInstance();
        // Calendar numbers Sunday as 1, so this maps Monday to 1 and Sunday to 7, which is the
        // numbering compared with getDayNumber.
        int currentDayOfWeek = (calendar.get(Calendar.DAY_OF_WEEK) == 1 ? 7 : calendar.get(Calendar.DAY_OF_WEEK) - 1);

        // Yesterday's hours matter only when they run past midnight. Shifted back one day, an end
        // before the start moves forward a day, and what remains after now plus the lead time is
        // added before today's entry. Yesterday 10:00 to 02:00 thus still allows orders until
        // 02:00 today.
        if (!mConstants.getBlockCurrentDayOrder()) {
            int yesterdayNumber = currentDayOfWeek - 1 < 1
                    ? 7
                    : currentDayOfWeek - 1;
            WorkingHours yesterday = getWorkingHours(yesterdayNumber);
            if (!"00:00".equals(yesterday.getEnd()) && !"00:00".equals(yesterday.getBegin())) {

                Integer[] endTimeArray = yesterday.getEndHourAndMinute();
                Integer[] startTimeArray = yesterday.getBeginHourAndMinute();
                long startTime = TimeParser.getCurrentTimeStamp(startTimeArray[0] + ":" + startTimeArray[1]) - ONE_DAY_MILLIS;
                long endTime = TimeParser.getCurrentTimeStamp(endTimeArray[0] + ":" + endTimeArray[1]) - ONE_DAY_MILLIS;
                if (startTime > endTime) {
                    // Ex.: Start 10:00 End 02:00 -> Start 10:00 End 26:00
                    endTime += ONE_DAY_MILLIS;
                }
                long startTimeWithInterval = new Date().getTime() + orderTimeInterval;
                if (startTimeWithInterval < endTime) {
                    periods.add(new TimePickerPopupWindow.Period(startTimeWithInterval, endTime));
                }
            }
        }

        // Adds one entry per day from today through getOrderForFutureDaysAllowed days ahead, so an
        // allowance of 2 gives three entries. Closed or blocked days get an empty Period, so each
        // day keeps its slot after any entry for yesterday.
        for (int i = 0; i <= mConstants.getOrderForFutureDaysAllowed(); i++) {

            if (mConstants.getBlockCurrentDayOrder() && i == 0) {
                periods.add(new TimePickerPopupWindow.Period());
                currentDayOfWeek++;
                if (currentDayOfWeek > 7) currentDayOfWeek = 1;
                continue;
            }

           final WorkingHours workingHours = getWorkingHours(currentDayOfWeek);
            final boolean isClosedToday = "00:00".equals(workingHours.getEnd()) && "00:00".equals(workingHours.getBegin());

            if (isClosedToday) {
                periods.add(new TimePickerPopupWindow.Period());
            } else {

                Integer[] endTimeArray = workingHours.getEndHourAndMinute();
                Integer[] startTimeArray = workingHours.getBeginHourAndMinute();

                long startTime = TimeParser.getCurrentTimeStamp(startTimeArray[0] + ":" + startTimeArray[1]);
                long endTime = TimeParser.getCurrentTimeStamp(endTimeArray[0] + ":" + endTimeArray[1]);

                // Timestamps are computed for today and then shifted forward by i days.
                long startTimeWithDifferentDays = startTime + i * ONE_DAY_MILLIS;
                long endTimeWithDifferentDays = endTime + i * ONE_DAY_MILLIS;
                if (startTimeWithDifferentDays > endTimeWithDifferentDays) { // Ex.: Start 10:00 End 02:00 -> Start 10:00 End 26:00
                    endTimeWithDifferentDays += ONE_DAY_MILLIS;
                }

                // Today starts at the later of now plus the lead time and opening plus the lead
                // time; the day is left empty when that moment is already past closing.
                if (i == 0) {
                    long startTimeWithInterval = new Date().getTime() + orderTimeInterval;
                    if (startTimeWithInterval > endTimeWithDifferentDays) {
                        periods.add(new TimePickerPopupWindow.Period());
                        currentDayOfWeek++;
                        if (currentDayOfWeek > 7) currentDayOfWeek = 1;
                        continue;
                    } else {
                        startTime = Math.max(startTimeWithInterval, startTimeWithDifferentDays + orderTimeInterval);
                    }
                } else {

                        // A day that starts exactly when the previous entry ends continues without
                        // a lead time. Otherwise the lead time is added to the opening, so a 10:00
                        // opening with 30 minutes becomes 10:30.
                        Long end = periods.get(periods.size() - 1).getEnd();

                        if (end != null && startTimeWithDifferentDays == end) {
                            startTime = startTimeWithDifferentDays;
                        } else {
                            startTime = startTimeWithDifferentDays + orderTimeInterval;
                        }

                }
                periods.add(new TimePickerPopupWindow.Period(startTime, endTimeWithDifferentDays));
            }

            currentDayOfWeek++;

            if (currentDayOfWeek > 7) currentDayOfWeek = 1;
        }

        for (TimePickerPopupWindow.Period period : periods) {
            AppLogger.log(period.toString());
        }

        return periods;
    }

    private WorkingHours getWorkingHoursFotToday() {
        Calendar calendar = Calendar.getInstance();
        // Uses the same Monday 1 to Sunday 7 mapping as the time picker.
        int currentDayOfWeek = (calendar.get(Calendar.DAY_OF_WEEK) == 1 ? 7 : calendar.get(Calendar.DAY_OF_WEEK) - 1);
        return getWorkingHours(currentDayOfWeek);
    }

    private WorkingHours getWorkingHours(final int dayOfWeek) {
        // An empty schedule gives a new blank WorkingHours. blockingFirst returns its default
        // argument when its filter matches nothing.
        List<WorkingHours> workingHours = getWorkingHoursList(dayOfWeek);
        if (workingHours.isEmpty()) {
            return new WorkingHours();
        } else {

            // Fallback: the entry with day number 0, otherwise the first entry
            WorkingHours defaultHours = Observable.fromIterable(workingHours).filter(wh -> wh.getDayNumber() == 0)
                    .blockingFirst(workingHours.get(0));

            return Observable.fromIterable(workingHours)
                    .filter(hours -> hours.getDayNumber() == dayOfWeek)
                    .blockingFirst(defaultHours);
        }
    }

    private List<WorkingHours> getWorkingHoursList(final int dayOfWeek) {
        // Есть ли хоть у одной точки график работы
        boolean statePoint = Observable.fromIterable(mConstants.getPointStoreList())
                .filter(st -> st.getWorkingHours() != null)
                .map(st -> true)
                .firstOrError()
                .onErrorReturn(error -> false)
                .blockingGet();

        // Hours come from the selected point when points have schedules and a point is selected,
        // and from a merge over the active points when none is selected. They come from
        // mConstants.getWorkingHours when no point has a schedule, or when those first two steps
        // yield nothing.
        List<WorkingHours> hours = null;

        if (statePoint && getDeliveryId() != null) {
            // A selected terminal missing from the point list, or one without its own hours,
            // leaves hours null, so the general schedule is used.
            String storePoint = getDeliveryId().getTerminalID();
            DeliveryTerminal deliveryTerminal =
                    Observable.fromIterable(mConstants.getPointStoreList())
                            .filter(st -> storePoint.equals(st.getId()))
                            .blockingFirst(null);
            if (deliveryTerminal != null)
                hours = deliveryTerminal.getWorkingHours();

        } else if (statePoint) {
            // Вывести объединенный график работы точек на текущий день недели
            final String[] start = {"24:00"};
            // start begins at 24:00 and end at 00:00 so that any real opening or closing time
            // replaces them.
            final String[] end = {"00:00"};
            final boolean[] dayExistsInSettings = new boolean[]{false}; // Есть ли в графиках работы точек расписание на текущий день недели

            // Every source here is synchronous, so each store's hours pass the later filters right
            // after the flag has been set for that store.
            Observable.fromIterable(mConstants.getPointStoreList())
                    .filter(st -> st.getActive() != null && st.getActive())
                    .flatMap(st -> {
                        // A store without its own schedule contributes the general hours, and a
                        // false flag keeps only entries whose day number lies outside 1 to 7.
                        if (st.getWorkingHours() == null) {
                            dayExistsInSettings[0] = false;
                            return Observable.fromIterable(mConstants.getWorkingHours());
                        } else {
                            dayExistsInSettings[0] = Observable.fromIterable(st.getWorkingHours())
                                    .filter(hours1 -> hours1.getDayNumber() == dayOfWeek)
                                    .map(hours1 -> true)
                                    .firstOrError()
                                    .onErrorReturn(error -> false)
                                    .blockingGet();
                            return Observable.fromIterable(st.getWorkingHours());
                        }
                    })
                    .filter(hours1 -> !"00:00".equals(hours1.getBegin()) || !"00:00".equals(hours1.getEnd()))
                    .filter(hours1 -> {
                        int dayNumber = hours1.getDayNumber();
                        return dayExistsInSettings[0]
                                ? dayOfWeek == dayNumber
                                : dayNumber < 1 || dayNumber > 7;
                    })
                    .doOnNext(day -> {
                        String dayStartTime = day.getBegin();
                        String dayEndTime = day.getEnd();
                        // Padding to five characters, as in 9:30 to 09:30, makes string comparison
                        // follow time order, so the earliest opening and the latest closing win.
                        if (dayStartTime.length() < 5) dayStartTime = '0' + dayStartTime;
                        if (dayEndTime.length() < 5) dayEndTime = '0' + dayEndTime;
                        if (start[0].compareTo(dayStartTime) > 0) start[0] = dayStartTime;
                        if (end[0].compareTo(dayEndTime) < 0) end[0] = dayEndTime;
                    })
                    .subscribe();

            WorkingHours day = new WorkingHours();
            day.setEnd(end[0]);
            day.setBegin(start[0]);

                    // When no store passed the filters, end stays 00:00 and start 24:00, the
                    // comparison fails, and the general schedule is used below.
                    if (end[0].compareTo(start[0]) > 0) {
                        hours = Collections.singletonList(day);
                    }

        }
        if (statePoint) {
            if (hours == null) {
                hours = mConstants.getWorkingHours();
            }
        } else {
            hours = mConstants.getWorkingHours();
        }

        return hours;
    }

    private void postOrder(PostOrderData postOrderData, PaymentMethods paymentMethod, String paymentDetails) {
        // Converts the enum into the display text used in the comment and the message.
        postOrder(postOrderData, convertPaymentMethodToString(paymentMethod), paymentDetails);
    }

    private void postOrder(PostOrderData postOrderData, String paymentMethod, String paymentDetails) {

        orderingActivity.showProgress();

        // Flowable.concat runs the actions one after another: Telegram, then email, then the order
        // itself.
        List<Flowable<?>> actions = new ArrayList<>();

        String message = createInfoMessage(paymentMethod, paymentDetails);

        // Send order info to telegram
        TelegramSettings telegramSettings = mConstants.getTelegramSettings();
        if (telegramSettings != null && telegramSettings.getId() != null && mConstants.isSendTelegramMessage()) {
            // A Telegram failure is logged and replaced by an empty Result, so the order is still
            // posted.
            actions.add(mApiPosterObservers.sendOrderTelegram(message, telegramSettings.getId())
                    .onErrorReturn(error -> {
                        AppLogger.e(error);
                        AppLogger.toCrashlytics("Error posting order to telegram", error);
                        return new Result();
                    }).toFlowable());
        }


        // Send order info to email
        if (mConstants.isSendOrdersToMail() && !mConstants.getSendOrderEmail().isEmpty()) {
            actions.add(mIThinkersAPI.sendOrderEmail(message, mConstants.getSendOrderEmail())
                    .onErrorReturn(error -> {
                        AppLogger.e(error);
                        AppLogger.toCrashlytics("Error posting order to email", error);
                        return "";
                    }).toFlowable());
        }

        // Only this element emits a PostOrderResponse, which the subscriber picks out by type; its
        // failure goes to the error callback.
        actions.add(mDataRepository.postOrder(postOrderData).toFlowable());

        mDisposable.add(Flowable.concat(actions)
                .subscribe(o -> {
                    if (o instanceof PostOrderResponse) {
                        orderingActivity.hideProgress();
                        handleServerResponse(((PostOrderResponse) o), postOrderData);
                    }
                }, throwable -> {
                    // UnsupportedOperationException is treated as a successful order
                    if (throwable instanceof UnsupportedOperationException) {
                        orderingActivity.successOrder();
                        return;
                    }

                    // Other errors hide progress and show the server error, and the basket is
                    // kept.
                    orderingActivity.hideProgress();
                    orderingActivity.errorServer();
                    AppLogger.e(throwable);
                    AppLogger.toCrashlytics("Error posting order", throwable);
                }));
    }

    private void handleServerResponse(PostOrderResponse response, PostOrderData postOrderData) {
        // A false status keeps the basket and shows the server error.
        if (response.getStatus()) {
            // Google Analytics needs an order id, while the purchase events are logged either way.
            if (mConstants.isSaveStatisticToGAI() && response.getOrderId() != null) {
                sendToGoogleAnalytics(response.getOrderId(), response.getSum(), postOrderData.getProducts());
            }

            logECommercePurchase(response);

            mBasket.removeAllPurchases();

            removeAllPurchases();

            ProductListSingleton.getInstance().setProductList(null);
            ProductListSingleton.getInstance().setRate(false);

            SingletonSuccessOrder.getInstance().setDelivery(postOrderData.isDelivery());
            SingletonSuccessOrder.getInstance().setOrderId(response.getOrderId());

            Address deliveryAddress = postOrderData.getAddress();

            // Delivery orders save the street, house and any entrance, floor and apartment for the
            // success screen; pickup orders save the point name.
            if (postOrderData.isDelivery() && deliveryAddress != null) {
                StringBuilder adress = new StringBuilder()
                        .append(deliveryAddress.getStreet()).append(" ")
                        .append(deliveryAddress.getHome())
                        .append(!TextUtils.isEmpty(deliveryAddress.getEntrance()) ? ", " + getString(R.string.entrance_short) + " " + deliveryAddress.getEntrance() : "")
                        .append(!TextUtils.isEmpty(deliveryAddress.getFloor()) ? ", " + getString(R.string.floor_short) + " " + deliveryAddress.getFloor() : "")
                        .append(!TextUtils.isEmpty(deliveryAddress.getApartment()) ? ", " + getString(R.string.apartment_short) + " " + deliveryAddress.getApartment() : "");

                SingletonSuccessOrder.getInstance().setAddress(adress.toString());
            } else if (postOrderData.getDeliveryId() != null) {
                SingletonSuccessOrder.getInstance().setAddress(postOrderData.getDeliveryId().getNamePoint());
            }

            orderingActivity.successOrder();
        } else {
            orderingActivity.errorServer();
        }
    }

    private void checkIsNewUser() {
        // The gift is offered only when it is enabled, a gift product exists and that product is
        // not already in the basket. A user with no orders gets it; an error also shows it, unless
        // the error is an UnsupportedOperationException.
        final Product giftProduct = mProductListSingleton.getGiftProduct();

        if (mConstants.isGiftForNewUser() && giftProduct != null
                && mBasket.findSameProduct(giftProduct) == null) {
            mDisposable.add(mDataRepository.getMyOrders(preferencesManager.getUserNumber()).subscribe(responses -> {
                      if (responses.size() == 0) {
                       orderingActivity.showGift(giftProduct);
                       }
                                  }, err -> {
                AppLogger.e(err);
                if (err instanceof UnsupportedOperationException) {
                   return;
                }
                orderingActivity.showGift(giftProduct);
            }));
        }
    }

    private String createComment(PaymentMethods paymentMethod, String paymentDetailed) {
        return createComment(convertPaymentMethodToString(paymentMethod), paymentDetailed);
    }

    private String createComment(String paymentMethodString, String paymentDetailed) {
        // Bonuses are formatted up front because the last part of the comment may need them.
        String mStringBonuses = TextHelper.getInstance().formatDoubleToPriceString(getAvailableBonuses());

        String addres = "";
        Address address = orderingActivity.getAddress();
        DeliveryId deliveryId = getDeliveryId();

        // Delivery orders require a non-null address from the view, because its fields are read
        // directly.
        if (orderingActivity.isDelivery()) {
            addres = new StringBuilder()
                    .append(getString(R.string.address)).append(" ")
                    .append(getString(R.string.city_short)).append(" ")
                    .append(address.getCity()).append(", ")
                    .append(getString(R.string.street_short)).append(" ")
                    .append(address.getStreet()).append(", ")
                    .append(getString(R.string.house_short)).append(" ")
                    .append(address.getHome())
                    .append(!TextUtils.isEmpty(address.getEntrance()) ? ", " + getString(R.string.entrance_short) + " " + address.getEntrance() : "")
                    .append(!TextUtils.isEmpty(address.getFloor()) ? ", " + getString(R.string.floor_short) + " " + address.getFloor() : "")
                    .append(!TextUtils.isEmpty(address.getApartment()) ? ", " + getString(R.string.apartment_short) + " " + address.getApartment() : "")

                    .toString();
        }

        // Parts are joined with commas in a fixed order: point, confirmation mark, payment,
        // address, time, user comment, sticks, training sticks and bonuses. A final point is added
        // only when no bonuses are written off.
        StringBuilder comment = new StringBuilder()
                .append("Android v.1.2")
                .append(mConstants.getAddPointToComment() && deliveryId != null ? ", " + getString(R.string.the_point_place) + " " + deliveryId.getNamePoint() : "")
                .append(orderingActivity.isNotCallCheck() ? ", " + orderingActivity.getString(R.string.confirmed) : "")
                .append(", ")
                .append(orderingActivity.getString(R.string.the_payment)).append(" ")
                .append(paymentMethodString)
                .append(TextUtils.isEmpty(paymentDetailed) ? "" : " " + paymentDetailed)
                .append(TextUtils.isEmpty(addres) ? "" : ", " + addres)
                .append(", ")
                .append(getString(R.string.the_time)).append(" ")
                .append(TimeParser.getDateWithDays(orderingActivity.getOrderTime()))
                .append(TextUtils.isEmpty(orderingActivity.getUserComment()) ? "" : ", " + getString(R.string.the_comment) + " " + orderingActivity.getUserComment())
                .append(mConstants.isDontNeedSticks() ? "" : ", " + getString(R.string.count_sticks) + " " + orderingActivity.getCountStick())
                .append(mConstants.isTrainingSticks() ? ", " + getString(R.string.number_of_training) + " " + orderingActivity.getTrainingStickCount() : "")
                .append(orderingActivity.isCheckBonuses() ? ", " + getString(R.string.order_write_off) + " " + mStringBonuses + " " + getString(R.string.order_bonuses_short) : "" + ".");

        return comment.toString();
    }

    private String createInfoMessage(String paymentMethodString, String paymentDetailed) {
        StringBuilder listOfProducts = new StringBuilder();

        // Each product contributes its full name, its amount and a semicolon.
        for (Product products : getPurchases()) {
             listOfProducts.append(TextHelper.getInstance().createFullNameForProduct(orderingActivity, products));
             listOfProducts.append(" шт: ");
             listOfProducts.append(products.getAmount()).append("; ");
        }

        // The address is read for pickup orders too, so the view must return a non-null Address.
        Address address = orderingActivity.getAddress();

        String street = address.getStreet();
        String house = address.getHome();

        long OrderTime  = orderingActivity.getOrderTime();
        String orderTime = TimeParser.getDateWithDays(OrderTime);
        DeliveryId deliveryId = getDeliveryId();

        // The sum is the one the order is charged for the screen's payment method.
        double nowSum = getFinalSunForPaymentMethod(orderingActivity.getPaymentMethod());
        String totalSumFormatted = TextHelper.getInstance().formatDoubleToPriceString(nowSum);
        String mComment = createComment(paymentMethodString, paymentDetailed);

        String phone = preferencesManager.getUserNumber();

        // Labels are wrapped in <b> tags and lines separated by newlines. Pickup orders name the
        // point; the others name the city, street and house.
        return new StringBuilder()
                .append("<b>").append(getString(R.string.the_place)).append("</b> ")
                .append(getString(R.string.app_name))
                .append('\n')
                .append("<b>").append(getString(R.string.user_name)).append("</b> ").append(preferencesManager.getUserName()).append(" ")
                .append('\n')
                .append(deliveryId != null ? "<b>" + getString(R.string.the_point_place) + "</b> " + deliveryId.getNamePoint() + " "
                        : "<b>" + getString(R.string.the_delivery) + "</b> " + preferencesManager.getUserCityName() + ", " + getString(R.string.street) + " " + street + (!TextUtils.isEmpty(house) ? ", " + orderingActivity.getString(R.string.house) + " " + house : ""))
                .append('\n')
                .append("<b>").append(getString(R.string.the_time)).append("</b> ").append(orderTime).append(" ")
                .append('\n')
                .append("<b>").append(getString(R.string.the_payment)).append("</b> ").append(paymentMethodString).append(" ").append(paymentDetailed)
                .append('\n')
                .append("<b>").append(getString(R.string.the_phone)).append("</b> ").append(phone).append(" ")
                .append('\n')
                .append("<b>").append(getString(R.string.the_product)).append("</b> ").append(listOfProducts)
                .append('\n')
                .append("<b>").append(getString(R.string.the_comment)).append("</b> ").append(mComment)
                .append('\n')
                .append("<b>").append(getString(R.string.the_summa)).append("</b> ").append(totalSumFormatted)
                .toString();
    }

    private String getString(@StringRes int id) {
        // Resources are resolved through the activity, so this works only after setView.
        return orderingActivity.getString(id);
    }

    private void logECommercePurchase(PostOrderResponse response) {
        // Answers receives the sum from the response, while Firebase and Facebook receive the sum
        // recomputed for the current payment method; the currency comes from the currency_code
        // resource.
        double sum = getFinalSunForPaymentMethod(orderingActivity.getPaymentMethod());
        Currency currency = Currency.getInstance(getString(R.string.currency_code));

        Answers.getInstance().logPurchase(new PurchaseEvent()
                .putItemPrice(BigDecimal.valueOf(response.getSum()))
                .putCurrency(currency)
                .putItemName("PostOrder")
                .putItemType("Food")
                .putSuccess(true));

        Bundle params = new Bundle();
        params.putString("coupon", mConstants.getPickupDiscount() + "");
        params.putString("currency", currency.getCurrencyCode());
        params.putString("value", sum + "");
        params.putString(FirebaseAnalytics.Param.TRANSACTION_ID, response.getOrderId());
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.ECOMMERCE_PURCHASE, params);

        mAppEventsLogger.logPurchase(BigDecimal.valueOf(sum), currency);
    }

    private void sendToGoogleAnalytics(String orderId, double sum, List<Product> products) {
        // Отслеживание
        Tracker t = GoogleAnalytics.getInstance(orderingActivity).newTracker(mConstants.getAnalyticsId());

        String docLocation = "http://examplepetstore.com/index.html?utm_source=";
        docLocation += ProductListSingleton.getInstance().getChanel() != null ?
                ProductListSingleton.getInstance().getChanel() :
                "app";
        docLocation += "&utm_medium=";
        docLocation += ProductListSingleton.getInstance().getMedium() != null ?
                ProductListSingleton.getInstance().getMedium() :
                "none";

        t.send(new HitBuilders.TransactionBuilder()
                .setTransactionId(orderId) // (String) Transaction ID
                .setAffiliation("app")
                .setCampaignParamsFromUrl(docLocation)
                .setRevenue(sum)
                .setTax(0) // Can be Zero
                .setShipping(0) // Can be Zero.
                .setCurrencyCode(getString(R.string.currency_code))
                .build());

        Observable.fromIterable(products).forEach(item -> {
            long quantity = item.getAmount();

            t.send(new HitBuilders.ItemBuilder()
                    .setTransactionId(orderId)
                    .setName(item.getIdProduct()) // Product Name
                    .setSku(item.getIdProduct()) // Product SKU
                    .setCategory(null) // Product category
                    .setPrice(item.getPrice())
                    .setQuantity(quantity)
                    .setCurrencyCode(getString(R.string.currency_code))
                    .build());

        }).dispose();
    }

    private String convertPaymentMethodToString(PaymentMethods paymentMethod) {
        // Payment methods not listed here give an empty string.
        switch (paymentMethod) {
            case CARD:
                return getString(R.string.card_only);
            case CASH:
                return getString(R.string.in_cash);
            case CASH_OR_CARD:
                return getString(R.string.cash_or_card_only);
            case CARD_FOR_COURIER:
                return getString(R.string.card_courier);
        }
        return "";
    }

    private DeliveryId getDeliveryId() {
        // A stored point id wins when it matches a terminal in the points store; otherwise the
        // view's current choice is returned, which callers check for null.
        String storePoint = preferencesManager.getPointStoreId();
        if (storePoint != null) {
            for (DeliveryId id : mConstants.getPointsStore()) {
                if (id.getTerminalID().equals(storePoint)) {
                    return id;
                }
            }
        }
        return orderingActivity.getDeliveryId();
    }

    private double getFinalSunForPaymentMethod(PaymentMethods methodPayment) {
        // A card payment without the card discount uses getFinalSumWithOutDiscounts, and every
        // other case uses getFinalSum.
        return !mConstants.getEnableDiscountForCard() && methodPayment == PaymentMethods.CARD
                ? getFinalSumWithOutDiscounts()
                : getFinalSum();
    }
}
