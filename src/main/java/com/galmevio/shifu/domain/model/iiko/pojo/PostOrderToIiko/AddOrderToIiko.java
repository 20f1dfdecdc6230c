/*
 * The iiko order request: an organization id, the customer, the order itself and the delivery
 * terminal id, filled through setters and written by Gson under the keys shown.
 */
package com.galmevio.shifu.domain.model.iiko.pojo.PostOrderToIiko;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of orders/add.
 */
public class AddOrderToIiko {

    @Expose
    @SerializedName("organization")
    private String organization;

    /**
     * Customer resolves to the class in this package, not to the create-or-update Customer of the
     * same name.
     */
    @Expose
    @SerializedName("customer")
    private Customer customer;

    @Expose
    @SerializedName("order")
    private Order order;

    /**
     * The key is camel-case, unlike the single-word keys above; the annotation's spelling is the
     * one sent.
     */
    @Expose
    @SerializedName("deliveryTerminalId")
    private String deliveryTerminalId;

    public String getOrganization() {
        return organization;
    }

    public void setOrganization(String organization) {
        this.organization = organization;
    }

    public Customer getCustomer() {
        return customer;
    }

    public void setCustomer(Customer customer) {
        this.customer = customer;
    }

    public Order getOrder() {
        return order;
    }

    public void setOrder(Order order) {
        this.order = order;
    }

    public String getDeliveryTerminalId() {
        return deliveryTerminalId;
    }

    public void setDeliveryTerminalId(String deliveryTerminalId) {
        this.deliveryTerminalId = deliveryTerminalId;
    }
}
