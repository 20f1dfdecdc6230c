/*
 * Reads the order_id key into orderId, the only value kept from the reply. It is null if the key
 * is missing.
 */
package com.galmevio.shifu.domain.model.panda.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * FrontPad's reply to new_order.
 */
public class ResponsePostOrderToPanda {

    @Expose
    @SerializedName("order_id")
    private String orderId;

    public String getOrderId() {
        return orderId;
    }
}
