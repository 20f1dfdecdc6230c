/*
 * Builds one Retrofit client for the IFastOperatorApi endpoints and implements the same interface
 * by delegating each call to it. The constructor first fills mConstants by injection, then reads
 * the base URL from it, so the two steps cannot be swapped. Every reply body passes through
 * FastOperatorConverterFactory before it reaches a subscriber. Each wrapper moves the request onto
 * the RxJava IO scheduler, and all but getProductList deliver the result on the Android main
 * thread.
 */
package com.galmevio.shifu.data.net.api.fastoperator;

import com.galmevio.shifu.App;
import com.galmevio.shifu.data.net.api.fastoperator.converter.FastOperatorConverterFactory;
import com.galmevio.shifu.data.net.api.fastoperator.entities.customer.Customer;
import com.galmevio.shifu.data.net.api.fastoperator.entities.menu.Menu;
import com.galmevio.shifu.data.net.api.fastoperator.entities.orders.Orders;
import com.galmevio.shifu.data.net.api.fastoperator.entities.postorder.OrderSuccess;
import com.galmevio.shifu.data.net.api.fastoperator.entities.streets.Streets;
import com.galmevio.shifu.view.utils.constants.Constants;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class FastOperatorApi implements IFastOperatorApi {

    /**
     * Retrofit-generated proxy that does the actual HTTP work; the public methods of this class
     * only add scheduler choices on top of it.
     */
    private IFastOperatorApi mFastOperatorApi;
    @Inject
    Constants mConstants;

    public FastOperatorApi() {
        // Must run before the Retrofit builder, because baseUrl reads mConstants, which would
        // still be null without injection.
        App.getComponent().inject(this);
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        // Level NONE makes the interceptor log nothing, although it stays in the client chain.
        interceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        // Connect, read and write each time out after 60 seconds, and the Single then ends with an
        // error.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .connectTimeout(60, TimeUnit.SECONDS)
                .addInterceptor(interceptor)
                .build();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(mConstants.getDomainAPI())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(FastOperatorConverterFactory.create())
                .client(okHttpClient)
                .build();

        mFastOperatorApi = retrofit.create(IFastOperatorApi.class);
    }


    @Override
    public Single<Menu> getProductList(String brand) {
        // There is no observeOn here, so the result arrives on an IO thread, unlike the other
        // methods; a caller that updates views must switch threads itself.
        return mFastOperatorApi.getProductList(brand)
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Single<Boolean> isCustomerExists(String phone) {
        return mFastOperatorApi.isCustomerExists(phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Single<Boolean> createCustomer(String request) {
        return mFastOperatorApi.createCustomer(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Single<Customer> getCustomer(String phone) {
        return mFastOperatorApi.getCustomer(phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Single<Orders> getOrders(String phone) {
        return mFastOperatorApi.getOrders(phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Single<OrderSuccess> addOrder(String login, String request) {
        return mFastOperatorApi.addOrder(login, request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Single<Streets> getStreets(String city) {
        return mFastOperatorApi.getStreets(city)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
