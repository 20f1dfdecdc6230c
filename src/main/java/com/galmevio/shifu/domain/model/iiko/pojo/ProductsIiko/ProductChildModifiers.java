/*
 * Read-only Gson target for one child modifier inside a ProductGroupModifiers entry. It has the
 * same amount keys as Modifier plus hideIfDefaultAmount. Every field is an object type, so each
 * getter can return null when its key is absent. Callers that unbox into int or boolean must check
 * for null first or get a NullPointerException.
 */
package com.galmevio.shifu.domain.model.iiko.pojo.ProductsIiko;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A modifier inside a group.
 */
public class ProductChildModifiers {

    @Expose
    @SerializedName("modifierId")
    private String modifierId;

    @Expose
    @SerializedName("defaultAmount")
    private Integer defaultAmount;

    @Expose
    @SerializedName("minAmount")
    private Integer minAmount;

    @Expose
    @SerializedName("maxAmount")
    private Integer maxAmount;

    @Expose
    @SerializedName("required")
    private Boolean required;

    @Expose
    @SerializedName("hideIfDefaultAmount")
    private Boolean hideIfDefaultAmount;

    public String getModifierId() {
        return modifierId;
    }

    public Integer getDefaultAmount() {
        return defaultAmount;
    }

    public Integer getMinAmount() {
        return minAmount;
    }

    public Integer getMaxAmount() {
        return maxAmount;
    }

    public Boolean getRequired() {
        return required;
    }

    public Boolean getHideIfDefaultAmount() {
        return hideIfDefaultAmount;
    }
}
