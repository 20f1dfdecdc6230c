package com.galmevio.shifu.view.adapter.expandablesMyOrders.models;

import com.galmevio.shifu.domain.model.poster.pojo.TransactionProducts.Response;

/**
 * One ordered product of a past order: the price it was listed with and the product line.
 */
public class MyOrdersChildModel {

    private final String mPrice;
    private final Response mResponse;

    public MyOrdersChildModel(String price, Response response) {
        mPrice = price;
        mResponse = response;
    }

    public Response getResponse() {
        return mResponse;
    }
}
