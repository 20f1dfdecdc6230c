/*
 * Product group that Gson reads from the nomenclature reply, with an id, a name and a sort
 * position. order is a primitive int, so a group without it sorts as 0.
 */
package com.galmevio.shifu.domain.model.iiko.pojo.ProductsIiko;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Group {

    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("order")
    private int order;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getOrder() {
        return order;
    }
}
