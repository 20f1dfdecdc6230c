/*
 * Read-only Gson target for a group of modifiers attached to a product. It holds the group's own
 * modifierId, its min and max amounts, a required flag and the ProductChildModifiers inside it.
 * The counts, flag and list are all object types, so a missing key gives null rather than 0, false
 * or an empty list.
 */
package com.galmevio.shifu.domain.model.iiko.pojo.ProductsIiko;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A group of modifiers of a product.
 */
public class ProductGroupModifiers {

    @Expose
    @SerializedName("modifierId")
    private String modifierId;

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
    @SerializedName("childModifiers")
    private List<ProductChildModifiers> childModifiers;

    public String getModifierId() {
        return modifierId;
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

    public List<ProductChildModifiers> getChildModifiers() {
        return childModifiers;
    }
}
