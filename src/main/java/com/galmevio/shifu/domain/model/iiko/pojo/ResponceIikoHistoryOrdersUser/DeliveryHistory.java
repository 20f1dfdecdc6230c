/*
 * One past delivery read by Gson: date and status as strings, a total sum, and the order lines as
 * Item objects from this package.
 */
package com.galmevio.shifu.domain.model.iiko.pojo.ResponceIikoHistoryOrdersUser;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DeliveryHistory {

    @Expose
    @SerializedName("date")
    private String date;

    /**
     * Primitive double, so a missing sum reads as 0.0.
     */
    @Expose
    @SerializedName("sum")
    private double sum;

    @Expose
    @SerializedName("status")
    private String status;

    @Expose
    @SerializedName("items")
    private List<Item> items;

    public String getDate() {
        return date;
    }

    public double getSum() {
        return sum;
    }

    public String getStatus() {
        return status;
    }

    public List<Item> getItems() {
        return items;
    }
}
