package com.galmevio.shifu.domain.model.poster.pojo.user;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of clients.updateClient: response is null on an error.
 */
public class EditProfile {

    @SerializedName("response")
    @Expose
    private Object response;

    public Object getResponse() {
        return response;
    }
}
