/*
 * One line of a past delivery, read by Gson: id, name, amount and sum. amount is a double, so
 * fractional quantities are kept. Both numbers read as 0.0 when absent.
 */
package com.galmevio.shifu.domain.model.iiko.pojo.ResponceIikoHistoryOrdersUser;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Item {

    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("amount")
    private double amount;

    @Expose
    @SerializedName("sum")
    private double sum;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public double getAmount() {
        return amount;
    }

    public double getSum() {
        return sum;
    }
}
