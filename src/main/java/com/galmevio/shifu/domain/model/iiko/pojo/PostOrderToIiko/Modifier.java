/*
 * Immutable modifier entry for an order line, serialised by Gson. The constructor sets id, name,
 * amount, groupId and groupName once, and there are no setters.
 */
package com.galmevio.shifu.domain.model.iiko.pojo.PostOrderToIiko;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Modifier {

    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("name")
    private String name;

    /**
     * Primitive int, so the amount is always present in the output. The String fields are
     * different: under Gson's default settings they are omitted when null.
     */
    @Expose
    @SerializedName("amount")
    private int amount;

    @Expose
    @SerializedName("groupId")
    private String groupId;

    @Expose
    @SerializedName("groupName")
    private String groupName;

    public Modifier(String id, String name, int amount, String groupId, String groupName) {
        this.id = id;
        this.name = name;
        this.amount = amount;
        this.groupId = groupId;
        this.groupName = groupName;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getAmount() {
        return amount;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }
}
