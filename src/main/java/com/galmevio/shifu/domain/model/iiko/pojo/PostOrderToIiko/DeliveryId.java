/*
 * Immutable terminal record that Gson reads or writes under the keys terminalID, namePoint and
 * enable. The constructor sets all three fields once, and there are no setters.
 */
package com.galmevio.shifu.domain.model.iiko.pojo.PostOrderToIiko;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A pickup point or delivery terminal: its id, its name (address) and whether it is active.
 */
public class DeliveryId {

    @Expose
    @SerializedName("terminalID")
    private String terminalID;

    @Expose
    @SerializedName("namePoint")
    private String namePoint;

    /**
     * Boxed Boolean, so getEnable() returns null when the key is absent from the JSON. Unboxing
     * that straight into a boolean throws NullPointerException.
     */
    @Expose
    @SerializedName("enable")
    private Boolean enable;

    public DeliveryId(String terminalID, String namePoint, Boolean enable) {
        this.terminalID = terminalID;
        this.namePoint = namePoint;
        this.enable = enable;
    }

    public String getTerminalID() {
        return terminalID;
    }

    public String getNamePoint() {
        return namePoint;
    }

    public Boolean getEnable() {
        return enable;
    }
}
