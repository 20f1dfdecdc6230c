/*
 * Wraps the response array as a list of closed orders of the Response type from this package. The
 * list is null when the key is absent.
 */
package com.galmevio.shifu.domain.model.poster.pojo.myOrders;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of dash.getTransactions.
 */
public class ResponseMyOrders {

    @SerializedName("response")
    @Expose
    private List<Response> response;

    public List<Response> getResponse() {
        return response;
    }
}
