/*
 * Root of the history reply. It is a list of CustomersDeliveryHistory entries, each holding
 * DeliveryHistory entries, which in turn hold Item lines, so callers walk three list levels.
 */
package com.galmevio.shifu.domain.model.iiko.pojo.ResponceIikoHistoryOrdersUser;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of orders/deliveryHistoryByPhone.
 */
public class IikoHistoryOrdersUser {

    @Expose
    @SerializedName("customersDeliveryHistory")
    private List<CustomersDeliveryHistory> customersDeliveryHistory;

    public List<CustomersDeliveryHistory> getCustomersDeliveryHistory() {
        return customersDeliveryHistory;
    }
}
