/*
 * One line of a closed order: num, the paid sum, product id and name, and the product sum. All
 * values are strings, with both getters and setters. Sums are text in hundredths, so a payed_sum
 * of "25050" becomes 250.50 after parsing and dividing by 100.
 */
package com.galmevio.shifu.domain.model.poster.pojo.TransactionProducts;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One line of a closed order. Sums are in hundredths.
 */
public class Response {

    /**
     * num is a String as well, so it must be parsed before any arithmetic.
     */
    @SerializedName("num")
    @Expose
    private String num;
    @SerializedName("payed_sum")
    @Expose
    private String payedSum;
    @SerializedName("product_id")
    @Expose
    private String productId;
    @SerializedName("product_name")
    @Expose
    private String productName;
    @SerializedName("product_sum")
    @Expose
    private String productSum;

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getPayedSum() {
        return payedSum;
    }

    public void setPayedSum(String payedSum) {
        this.payedSum = payedSum;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductSum() {
        return productSum;
    }

    public void setProductSum(String productSum) {
        this.productSum = productSum;
    }
}
