/*
 * Wraps the response array as a list of Response_ products. The list is null, not empty, if the
 * key is missing.
 */
package com.galmevio.shifu.domain.model.poster.pojo.ProductData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of menu.getProducts.
 */
public class ResponseProducts {

    @SerializedName("response")
    @Expose
    private List<Response_> response;

    public List<Response_> getResponse() {
        return response;
    }
}
