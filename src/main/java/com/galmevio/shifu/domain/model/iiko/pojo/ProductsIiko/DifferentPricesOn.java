/*
 * Read-only Gson target that pairs a terminalId with a price.
 */
package com.galmevio.shifu.domain.model.iiko.pojo.ProductsIiko;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The product's price at one terminal.
 */
public class DifferentPricesOn {

    @Expose
    @SerializedName("terminalId")
    private String terminalId;

    /**
     * Primitive double, so a missing price reads as 0.0 rather than null, which cannot be told
     * apart from a real zero price.
     */
    @Expose
    @SerializedName("price")
    private double price;

    public String getTerminalId() {
        return terminalId;
    }

    public double getPrice() {
        return price;
    }
}
