/*
 * Holds only a street name read by Gson. Gson ignores any other keys in each street object.
 */
package com.galmevio.shifu.domain.model.iiko.pojo.StreetsIiko;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One street of streets/streets.
 */
public class StreetsIiko {

    @Expose
    @SerializedName("name")
    private String name;

    public String getName() {
        return name;
    }
}
