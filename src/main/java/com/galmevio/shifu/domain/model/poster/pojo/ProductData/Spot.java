package com.galmevio.shifu.domain.model.poster.pojo.ProductData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Price and visibility of a product at one spot. price is in hundredths, visible is "1" or "0".
 */
public class Spot {

    @SerializedName("spot_id")
    @Expose
    private String spotId;
    @SerializedName("price")
    @Expose
    private String price;
    @SerializedName("visible")
    @Expose
    private String visible;

    public Spot() {
    }

    public String getSpotId() {
        return spotId;
    }

    public String getPrice() {
        return price;
    }

    public String getVisible() {
        return visible;
    }
}
