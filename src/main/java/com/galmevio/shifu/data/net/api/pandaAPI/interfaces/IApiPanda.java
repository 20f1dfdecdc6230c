package com.galmevio.shifu.data.net.api.pandaAPI.interfaces;

import com.galmevio.shifu.domain.model.panda.pojo.ResponsePostOrderToPanda;

import java.util.Map;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The FrontPad order API, as PostOrderToPanda builds it with Retrofit and wraps it.
 */
public interface IApiPanda {

    /**
     * products and productsKol hold the indexed fields product[i] and product_kol[i].
     */
    @FormUrlEncoded
    @POST("index.php?new_order")
    Observable<ResponsePostOrderToPanda> postOrderToPanda(@FieldMap Map<String, String> products,
                                                          @FieldMap Map<String, String> productsKol,
                                                          @Field("secret") String secret,
                                                          @Field("name") String name,
                                                          @Field("datetime") String datetime,
                                                          @Field("pay") String pay,
                                                          @Field("descr") String descr,
                                                          @Field("phone") String phone);
}
