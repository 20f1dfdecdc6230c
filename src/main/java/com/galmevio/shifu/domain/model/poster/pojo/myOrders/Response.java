/*
 * Read-only Gson target for one closed order: transaction id, spot id, closing date and sum, each
 * as a string. A sum of "120000" means 1200.00 after parsing and dividing by 100. Every getter
 * returns null when its key is absent.
 */
package com.galmevio.shifu.domain.model.poster.pojo.myOrders;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One closed order (transaction). sum is in hundredths.
 */
public class Response {

    @SerializedName("transaction_id")
    @Expose
    private String transactionId;
    @SerializedName("spot_id")
    @Expose
    private String spotId;
    @SerializedName("date_close_date")
    @Expose
    private String dateCloseDate;
    @SerializedName("sum")
    @Expose
    private String sum;

    public String getTransactionId() {
        return transactionId;
    }

    public String getSpotId() {
        return spotId;
    }

    public String getDateCloseDate() {
        return dateCloseDate;
    }

    public String getSum() {
        return sum;
    }
}
