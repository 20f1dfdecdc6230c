/*
 * Read-only Gson target for a modifier attached directly to a product in the nomenclature reply.
 */
package com.galmevio.shifu.domain.model.iiko.pojo.ProductsIiko;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A single modifier of a product.
 */
public class Modifier {

    @Expose
    @SerializedName("modifierId")
    private String modifierId;

    /**
     * All three amounts and required are primitives, so keys missing from the JSON read as 0 and
     * false. ProductChildModifiers keeps the same keys boxed, so there an absent key shows up as
     * null instead.
     */
    @Expose
    @SerializedName("defaultAmount")
    private int defaultAmount;

    @Expose
    @SerializedName("minAmount")
    private int minAmount;

    @Expose
    @SerializedName("maxAmount")
    private int maxAmount;

    @Expose
    @SerializedName("required")
    private boolean required;

    public String getModifierId() {
        return modifierId;
    }

    public int getDefaultAmount() {
        return defaultAmount;
    }

    public int getMinAmount() {
        return minAmount;
    }

    public int getMaxAmount() {
        return maxAmount;
    }

    public boolean getRequired() {
        return required;
    }
}
