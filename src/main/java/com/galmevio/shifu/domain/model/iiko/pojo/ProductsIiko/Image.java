/*
 * Holds one image URL of a product, read by Gson from the imageUrl key. It stays null if the key
 * is absent.
 */
package com.galmevio.shifu.domain.model.iiko.pojo.ProductsIiko;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Image {

    @Expose
    @SerializedName("imageUrl")
    private String imageUrl;

    public String getImageUrl() {
        return imageUrl;
    }
}
