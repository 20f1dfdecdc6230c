package com.galmevio.shifu.view.adapter.expandablesMyOrders.models;

import java.util.List;

/**
 * One past order: its date, total, status (iiko, FastOperator) or transaction id (Poster), and its
 * product lines, which the order list shows when the order is expanded.
 */
public class MyOrdersParentModel {

    private final String mDate;
    private final String mTotalPrice;
    private final List<MyOrdersChildModel> mListChild;
    private String mStatus;
    private String mTransactionId;

    public MyOrdersParentModel(String date, String totalPrice, List<MyOrdersChildModel> children, String status) {
        mDate = date;
        mTotalPrice = totalPrice;
        mListChild = children;
        mStatus = status;
    }

    public MyOrdersParentModel(String date, String totalPrice, String transactionId, List<MyOrdersChildModel> children) {
        mDate = date;
        mTotalPrice = totalPrice;
        mTransactionId = transactionId;
        mListChild = children;
    }

    public String getDate() {
        return mDate;
    }

    public String getTotalPrice() {
        return mTotalPrice;
    }

    public String getStatus() {
        return mStatus;
    }

    public List<MyOrdersChildModel> getmListChild() {
        return mListChild;
    }
}
