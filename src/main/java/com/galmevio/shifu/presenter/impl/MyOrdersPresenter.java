/*
 * Loads the signed-in user's past orders for MyOrdersFragment from one of three sources and hands
 * them to the fragment as lists for its recycler view. setView stores the fragment and immediately
 * calls getMyOrders, so a view must be bound before any loader runs, since every loader calls
 * showProgress or fillRecyclerView on it. getDataMyOrders and getIikoGetHistoryOrdersUser build
 * MyOrdersParentModel rows, each holding MyOrdersChildModel lines, in the shared
 * myOrdersParentModels list and push the whole list to the fragment after adding rows. unbindView
 * cancels pending requests and empties that list.
 */
package com.galmevio.shifu.presenter.impl;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.galmevio.shifu.App;
import com.galmevio.shifu.data.net.api.iikoAPI.iikoInterface.impl.APIIikoObservers;
import com.galmevio.shifu.data.net.api.posterAPI.interfaceAPI.APIInterfacePoster;
import com.galmevio.shifu.data.net.rxjava.DisposableManager;
import com.galmevio.shifu.data.net.rxjava.RxCompositeDisposable;
import com.galmevio.shifu.data.preference.IPreferencesManager;
import com.galmevio.shifu.data.repository.base.IDataRepository;
import com.galmevio.shifu.data.utils.AppLogger;
import com.galmevio.shifu.domain.interactor.BasketUseCase;
import com.galmevio.shifu.domain.model.iiko.pojo.ResponceIikoHistoryOrdersUser.CustomersDeliveryHistory;
import com.galmevio.shifu.domain.model.iiko.pojo.ResponceIikoHistoryOrdersUser.DeliveryHistory;
import com.galmevio.shifu.domain.model.iiko.pojo.ResponceIikoHistoryOrdersUser.IikoHistoryOrdersUser;
import com.galmevio.shifu.domain.model.iiko.pojo.ResponceIikoHistoryOrdersUser.Item;
import com.galmevio.shifu.domain.model.poster.pojo.myOrders.Response;
import com.galmevio.shifu.presenter.base.BasePresenter;
import com.galmevio.shifu.view.adapter.expandablesMyOrders.models.MyOrdersChildModel;
import com.galmevio.shifu.view.adapter.expandablesMyOrders.models.MyOrdersParentModel;
import com.galmevio.shifu.view.fragment.impl.MyOrdersFragment;
import com.galmevio.shifu.view.utils.constants.Constants;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

public class MyOrdersPresenter implements BasePresenter<MyOrdersFragment> {

    /**
     * Filled by App.getComponent().inject in the constructor rather than passed in; only
     * getDataMyOrders uses it, for the order list and the per-transaction product calls.
     */
    @Inject
    APIInterfacePoster mApiPosterObservers;

    /**
     * Also set by the injection in the constructor; getMyOrders reads the order history from it.
     */
    @Inject
    IDataRepository mDataRepository;

    private BasketUseCase mBasketUseCase;
    private MyOrdersFragment myOrdersFragment;
    /**
     * Orders of the current spot, handed from the onNext stage of getDataMyOrders to its
     * doOnComplete stage; reset on subscribe and again on each emission.
     */
    private List<Response> responseMyOrders;

    private IPreferencesManager mPreferencesManager;
    private String TAG = "TAG";
    private RxCompositeDisposable mDisposable = new RxCompositeDisposable();
    /**
     * Rows built by getDataMyOrders and getIikoGetHistoryOrdersUser; the iiko loader clears it
     * first, unbindView clears it on detach, and getDataMyOrders only appends.
     */
    private List<MyOrdersParentModel> myOrdersParentModels = new ArrayList<>();
    /**
     * Set in onSubscribe so unbindView can cancel an iiko history request still in flight.
     */
    private Disposable disposableIikoOrders;
    private APIIikoObservers apiIiko;

    public MyOrdersPresenter(BasketUseCase basketUseCase, APIIikoObservers apiIiko, IPreferencesManager preferencesManager){
        // Injection runs before the assignments below, so both @Inject fields are set by the time
        // the constructor returns.
        App.getComponent().inject(this);
        mBasketUseCase = basketUseCase;
        this.apiIiko = apiIiko;
        this.mPreferencesManager = preferencesManager;
    }

    public IPreferencesManager getPreferencesManager() {
        return mPreferencesManager;
    }

    public BasketUseCase getBasketUseCase() {
        return mBasketUseCase;
    }

    /**
     * Adds one parent row per transaction and pushes the full list again, so the fragment grows
     * row by row as product replies arrive.
     */
    private void putProducts(List<MyOrdersChildModel> children, Response response) {
        myOrdersParentModels.add(new MyOrdersParentModel(response.getDateCloseDate(),
                response.getSum(), response.getTransactionId(), children));
        myOrdersFragment.fillRecyclerView(myOrdersParentModels);
    }

    public void getMyOrders() {

        // With no stored user number the request is skipped entirely and the progress indicator is
        // never shown.
        if (!TextUtils.isEmpty(mPreferencesManager.getUserNumber())){
            myOrdersFragment.showProgress();
            // Added to mDisposable so unbindView cancels it; on success the repository list goes
            // straight to the fragment without building parent models.
            mDisposable.add(mDataRepository.getMyOrders(mPreferencesManager.getUserNumber())
                    .subscribe(responseMyOrdersList -> {
                        AppLogger.asJson("My orders", responseMyOrdersList);
                        myOrdersFragment.hideProgress();
                        myOrdersFragment.fillRecyclerView(responseMyOrdersList);

                    }, throwable -> {
                        // Errors are logged and reported, and progress is hidden so the screen
                        // does not stay busy.
                        AppLogger.e(throwable);
                        AppLogger.toCrashlytics(throwable);
                        myOrdersFragment.hideProgress();
                    }));
        }
    }

    public void getDataMyOrders() {
        // A user id of 0 counts as not signed in, and nothing is requested.
        if (getUserId() != 0) {
            myOrdersFragment.showProgress();
            Calendar calendar = Calendar.getInstance();
            Calendar calendarDateTo = Calendar.getInstance();
            // Calendar.getInstance is lenient, so a negative month rolls into the previous year:
            // in January (month 0) this sets month -2, which becomes November of the year before.
            calendarDateTo.set(Calendar.MONTH, calendarDateTo.get(Calendar.MONTH) - 2);
            long timeTwoMonthsAgo = calendarDateTo.getTimeInMillis();

            // Both the outer request and every per-transaction request are registered with
            // DisposableManager so unbindView can cancel them.
            DisposableManager.add(
                mApiPosterObservers.getMyOrders(getUserId(), getDate(timeTwoMonthsAgo), getDate(calendar.getTimeInMillis()))
                    .doOnSubscribe(disposable -> responseMyOrders = new ArrayList<>())
                    .doOnError(Throwable::printStackTrace)
                    .doOnComplete(() -> {

                        // Runs after every onNext call, so it sees the filtered list; an empty
                        // list fires no requests and just hides progress.
                        for (int i = 0; i < responseMyOrders.size(); i++) {

                            // Holds this iteration's order for the reply lambda below, so each
                            // product reply is paired with its own transaction.
                            final Response[] response = {responseMyOrders.get(i)};

                            // The transaction id is a string parsed to int here; a non-numeric id
                            // makes parseInt throw NumberFormatException inside doOnComplete.
                            DisposableManager.add(mApiPosterObservers
                                    .getTransactionProducts(Integer.parseInt(response[0].getTransactionId()))
                                    .doOnError(Throwable::printStackTrace)
                                    .subscribe(responseResponseProducts -> {
                                                List<MyOrdersChildModel> myOrdersChildModels = new ArrayList<>();
                                                // One child row per product, with its paid sum as
                                                // the row amount.
                                                for (int j = 0; j < responseResponseProducts.getResponse().size(); j++) {
                                                    myOrdersChildModels.add(new MyOrdersChildModel
                                                            (responseResponseProducts.getResponse().get(j).getPayedSum(),
                                                                    responseResponseProducts.getResponse().get(j)));
                                                }

                                                // Replies can arrive in any order, so parent rows
                                                // follow arrival order rather than the order list.
                                                putProducts(myOrdersChildModels, response[0]);
                                                myOrdersFragment.hideProgress();
                                            }
                                            , throwable -> {
                                                throwable.printStackTrace();
                                                myOrdersFragment.hideProgress();
                                            }));
                        }
                        // Progress is hidden as soon as the requests are fired; each reply hides
                        // it again.
                        myOrdersFragment.hideProgress();
                    })
                    .subscribe(response -> {
                        // Replaced on every emission, so only the last emission's orders reach
                        // doOnComplete.
                        responseMyOrders = new ArrayList<>();

                        for (int i = 0; i < response.getResponse().size(); i++) {
                            // Keeps only orders whose spot id equals the configured spot.
                            if (response.getResponse().get(i).getSpotId().equals(getCityId())) {
                                responseMyOrders.add(response.getResponse().get(i));
                            }
                        }
                        myOrdersFragment.hideProgress();
                    }, throwable -> {
                        throwable.printStackTrace();
                        myOrdersFragment.hideProgress();
                    }));
        }
    }

    private String getDate(long timeInMillis) {
        // Formats with the device's default locale and time zone as four-digit year, month and day
        // joined by hyphens, the form both date bounds are sent in.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeInMillis);
        return dateFormat.format(calendar.getTime());
    }

    public int getUserId() {
        return mPreferencesManager.getUserId();
    }

    private String getCityId() {
        return Constants.Companion.getInstance().getSpotId();
    }

    @Override
    public void setView(@NonNull MyOrdersFragment view) {
        // Loading starts as soon as a view is bound; onRefresh reruns the same repository load.
        myOrdersFragment = view;
        getMyOrders();
    }

    @Override
    public void unbindView() {
        // Disposes what was added through DisposableManager, including the outer and
        // per-transaction requests of getDataMyOrders.
        DisposableManager.dispose();
        mDisposable.dispose();
        // Cleared so a later bind starts from an empty row list.
        myOrdersParentModels.clear();
        if (disposableIikoOrders != null) {
            disposableIikoOrders.dispose();
        }
    }

    public void onRefresh() {
        getMyOrders();
    }

    public void getIikoGetHistoryOrdersUser(){
        myOrdersFragment.showProgress();
        // Cleared before the request so a repeated call replaces rows instead of appending to
        // them.
        myOrdersParentModels.clear();

        // Not added to mDisposable; the Disposable is captured in onSubscribe instead.
        apiIiko.getIikoHistoryOrdersUserObservable(
                mPreferencesManager.getTokenIiko(),
                Constants.Companion.getInstance().getOrganizationIiko(),
                mPreferencesManager.getUserNumber())
                .subscribe(new Observer<IikoHistoryOrdersUser>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposableIikoOrders = d;
                    }

                    @Override
                    public void onNext(IikoHistoryOrdersUser iikoHistoryOrders) {

                        // Flattens customers into their delivery orders: one parent row per
                        // delivery order, all customers' orders in one list.
                        for (CustomersDeliveryHistory deliveryHistory : iikoHistoryOrders.getCustomersDeliveryHistory()) {
                            for (DeliveryHistory deliveryHistoryOrder : deliveryHistory.getDeliveryHistory()) {
                                List<MyOrdersChildModel> myOrdersChildModels = new ArrayList<>();
                                for (Item item : deliveryHistoryOrder.getItems()) {
                                    // Only items with a sum above 1 become child rows, so an item
                                    // with sum 1 or 0 is left out while the parent still shows the
                                    // order's full sum.
                                    if (item.getSum()>1){
                                        com.galmevio.shifu.domain.model.poster.pojo.TransactionProducts.Response response =
                                                new com.galmevio.shifu.domain.model.poster.pojo.TransactionProducts.Response();
                                        // Item fields go into a poster transaction-product
                                        // response so the same child row model serves both order
                                        // sources.
                                        response.setNum(String.valueOf(item.getAmount()));
                                        response.setPayedSum("11");
                                        response.setProductId(item.getId());
                                        response.setProductName(item.getName());
                                        response.setProductSum(String.valueOf(item.getSum()));

                                        // Each child row carries the sum of its own item.
                                        myOrdersChildModels.add(new MyOrdersChildModel(String.valueOf(item.getSum()), response));

                                    }
                                }
                                // The parent total comes from the order itself, not from adding up
                                // the kept children; status is passed here, unlike the rows built
                                // in putProducts.
                                myOrdersParentModels.add(new MyOrdersParentModel(deliveryHistoryOrder.getDate(), String.valueOf(deliveryHistoryOrder.getSum()),
                                        myOrdersChildModels, deliveryHistoryOrder.getStatus()));
                            }
                        }
                        // The whole list is pushed once per emission, after all its orders are
                        // added.
                        myOrdersFragment.fillRecyclerView(myOrdersParentModels);
                        myOrdersFragment.hideProgress();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        myOrdersFragment.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        // Progress is hidden on each end path: after data, on error and on
                        // completion.
                        myOrdersFragment.hideProgress();
                    }
                });
    }
}
