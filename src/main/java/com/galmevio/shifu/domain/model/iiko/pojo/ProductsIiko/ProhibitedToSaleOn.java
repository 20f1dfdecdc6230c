package com.galmevio.shifu.domain.model.iiko.pojo.ProductsIiko;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A terminal where the product is not sold.
 */
public class ProhibitedToSaleOn {

    @Expose
    @SerializedName("terminalId")
    private String terminalId;

    public String getTerminalId() {
        return terminalId;
    }
}
