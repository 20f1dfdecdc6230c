/*
 * Wraps the deliveryHistory list of one customer entry in the history reply. The list is null when
 * the key is absent.
 */
package com.galmevio.shifu.domain.model.iiko.pojo.ResponceIikoHistoryOrdersUser;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CustomersDeliveryHistory {

    @Expose
    @SerializedName("deliveryHistory")
    private List<DeliveryHistory> deliveryHistory;

    public List<DeliveryHistory> getDeliveryHistory() {
        return deliveryHistory;
    }
}
