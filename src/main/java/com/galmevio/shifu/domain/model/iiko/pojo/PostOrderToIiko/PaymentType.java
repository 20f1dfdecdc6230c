/*
 * Wraps a single payment type id, set in the constructor and written by Gson as an object with one
 * id key.
 */
package com.galmevio.shifu.domain.model.iiko.pojo.PostOrderToIiko;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaymentType {

    @Expose
    @SerializedName("id")
    private String id;

    public PaymentType(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
