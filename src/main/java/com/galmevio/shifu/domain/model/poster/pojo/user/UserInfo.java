package com.galmevio.shifu.domain.model.poster.pojo.user;

import com.galmevio.shifu.data.net.api.posterAPI.responses.ResponseUserInfo;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of clients.getClientInfo: a list holding the one client asked for.
 */
public class UserInfo {

    @SerializedName("response")
    @Expose
    private List<ResponseUserInfo> response;

    public List<ResponseUserInfo> getResponse() {
        return response;
    }
}
