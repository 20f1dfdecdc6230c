/*
 * Wraps one Customer under a single customer key, giving the request body its nested shape.
 */
package com.galmevio.shifu.domain.model.iiko.pojo.CreateOrUpdateUserIiko;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of customers/create_or_update.
 */
public class CreateOrUpdateUserIiko {

    @Expose
    @SerializedName("customer")
    private Customer customer;

    public Customer getCustomer() {
        return customer;
    }

    public void setCustomer(Customer customer) {
        this.customer = customer;
    }
}
