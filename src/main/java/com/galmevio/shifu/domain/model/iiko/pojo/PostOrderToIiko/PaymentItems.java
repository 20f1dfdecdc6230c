/*
 * One payment line of an order: a sum as text, a PaymentType carrying only an id, a flag and
 * free-form additional data, all written by Gson.
 */
package com.galmevio.shifu.domain.model.iiko.pojo.PostOrderToIiko;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaymentItems {

    /**
     * The sum is a String, so Gson writes it as a JSON string and the caller decides its
     * formatting.
     */
    @Expose
    @SerializedName("sum")
    private String sum;

    @Expose
    @SerializedName("paymentType")
    private PaymentType paymentType;

    /**
     * Primitive boolean, so false is sent whenever setProcessedExternally is never called. The
     * JSON key keeps the "is" prefix while the accessors drop it.
     */
    @Expose
    @SerializedName("isProcessedExternally")
    private boolean isProcessedExternally;

    @Expose
    @SerializedName("additionalData")
    private String additionalData;

    public String getSum() {
        return sum;
    }

    public void setSum(String sum) {
        this.sum = sum;
    }

    public PaymentType getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(PaymentType paymentType) {
        this.paymentType = paymentType;
    }

    public boolean isProcessedExternally() {
        return isProcessedExternally;
    }

    public void setProcessedExternally(boolean isProcessedExternally) {
        this.isProcessedExternally = isProcessedExternally;
    }

    public String getAdditionalData() {
        return additionalData;
    }

    public void setAdditionalData(String additionalData) {
        this.additionalData = additionalData;
    }
}
