/*
 * Holds the id given to the added order and its sum. sum is a primitive double and reads as 0.0 if
 * missing.
 */
package com.galmevio.shifu.domain.model.iiko.pojo.ResponcePostOrderToIiko;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of orders/add.
 */
public class ResponceAddOrderToIiko {

    @Expose
    @SerializedName("orderId")
    private String orderId;

    @Expose
    @SerializedName("sum")
    private double sum;

    public String getOrderId() {
        return orderId;
    }

    public double getSum() {
        return sum;
    }
}
