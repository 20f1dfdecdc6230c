package com.galmevio.shifu.domain.model.poster.pojo.user;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of clients.createClient: response holds the new client's id, and is null on an error.
 */
public class CreateNewUsers {

    @SerializedName("response")
    @Expose
    private Object response;

    public Object getResponse() {
        return response;
    }
}
