/*
 * Builds its own Retrofit proxy of IApiPanda, using the default Gson converter and the RxJava2
 * call adapter. It implements the same interface by forwarding to that proxy and adding
 * scheduling. observeOn comes last, so operators a caller adds afterwards also run on the main
 * thread.
 */
package com.galmevio.shifu.data.net.api.pandaAPI.impl;

import com.galmevio.shifu.data.net.api.pandaAPI.interfaces.IApiPanda;
import com.galmevio.shifu.domain.model.panda.pojo.ResponsePostOrderToPanda;

import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Sends orders to FrontPad: the request runs on the io scheduler and the reply is delivered on the
 * main thread.
 */
public class PostOrderToPanda implements IApiPanda {

    private final IApiPanda mApiPanda;

    public PostOrderToPanda() {
        // Built once per instance in the constructor, with no custom OkHttp client. Each new
        // PostOrderToPanda therefore creates a separate Retrofit setup.
        mApiPanda = new Retrofit.Builder()
                .baseUrl("https://app.frontpad.ru/api/")
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(IApiPanda.class);
    }

    @Override
    public Observable<ResponsePostOrderToPanda> postOrderToPanda(Map<String, String> products,
                                                                 Map<String, String> productsKol,
                                                                 String secret, String name,
                                                                 String datetime, String pay,
                                                                 String descr, String phone) {
        // All eight arguments are forwarded unchanged. Subscribing sends the request, and each
        // further subscription sends it again.
        return mApiPanda.postOrderToPanda(products, productsKol, secret, name, datetime, pay, descr, phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
