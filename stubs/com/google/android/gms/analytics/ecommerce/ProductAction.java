// Stand-in for com.google.android.gms.analytics.ecommerce.ProductAction (play-services-analytics-impl, not served).
package com.google.android.gms.analytics.ecommerce;

public class ProductAction {

    public static final String ACTION_ADD = "add";
    public static final String ACTION_DETAIL = "detail";

    private final String action;

    public ProductAction(String action) {
        this.action = action;
    }

    @Override
    public String toString() {
        return action;
    }
}
