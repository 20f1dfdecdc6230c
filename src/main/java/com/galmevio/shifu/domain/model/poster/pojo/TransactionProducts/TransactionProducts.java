/*
 * Wraps the response array as a list of order lines of the Response type from this package. The
 * list is null if the key is missing.
 */
package com.galmevio.shifu.domain.model.poster.pojo.TransactionProducts;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of dash.getTransactionProducts.
 */
public class TransactionProducts {

    @SerializedName("response")
    @Expose
    private List<Response> response;

    public List<Response> getResponse() {
        return response;
    }
}
