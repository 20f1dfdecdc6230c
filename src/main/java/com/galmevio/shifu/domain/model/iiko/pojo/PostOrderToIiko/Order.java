/*
 * Request body for posting an order, built field by field through setters and turned into JSON by
 * Gson. It holds the order lines as Item objects, the Address and the PaymentItems list. The date,
 * phone, persons count and the marketing source and discount card type ids are strings.
 * isSelfService is a primitive boolean, so it is always sent and defaults to false; every other
 * field stays null until set.
 */
package com.galmevio.shifu.domain.model.iiko.pojo.PostOrderToIiko;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Order {

    @Expose
    @SerializedName("date")
    private String date;

    @Expose
    @SerializedName("items")
    private List<Item> items;

    @Expose
    @SerializedName("phone")
    private String phone;

    @Expose
    @SerializedName("isSelfService")
    private boolean isSelfService;

    @Expose
    @SerializedName("address")
    private Address address;

    @Expose
    @SerializedName("comment")
    private String comment;

    /**
     * personsCount is a String, so the caller formats the number and Gson writes it as a JSON
     * string, not a number.
     */
    @Expose
    @SerializedName("personsCount")
    private String personsCount;

    /**
     * The Java field is named marketingSource but is written under the key marketingSourceId. The
     * getter and setter names therefore differ from the JSON key.
     */
    @Expose
    @SerializedName("marketingSourceId")
    private String marketingSource;

    @Expose
    @SerializedName("discountCardTypeId")
    private String discountCardTypeId;

    @Expose
    @SerializedName("paymentItems")
    private List<PaymentItems> paymentItems;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public List<Item> getItems() {
        return items;
    }

    public void setItems(List<Item> items) {
        this.items = items;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public boolean isSelfService() {
        return isSelfService;
    }

    public void setSelfService(boolean isSelfService) {
        this.isSelfService = isSelfService;
    }

    public Address getAddress() {
        return address;
    }

    public void setAddress(Address address) {
        this.address = address;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getPersonsCount() {
        return personsCount;
    }

    public void setPersonsCount(String personsCount) {
        this.personsCount = personsCount;
    }

    public String getMarketingSource() {
        return marketingSource;
    }

    public void setMarketingSource(String marketingSource) {
        this.marketingSource = marketingSource;
    }

    public String getDiscountCardTypeId() {
        return discountCardTypeId;
    }

    public void setDiscountCardTypeId(String discountCardTypeId) {
        this.discountCardTypeId = discountCardTypeId;
    }

    public List<PaymentItems> getPaymentItems() {
        return paymentItems;
    }

    public void setPaymentItems(List<PaymentItems> paymentItems) {
        this.paymentItems = paymentItems;
    }
}
