// Stand-in for com.google.android.gms.analytics.ecommerce.Product (play-services-analytics-impl, not served).
package com.google.android.gms.analytics.ecommerce;

import java.util.LinkedHashMap;
import java.util.Map;

public class Product {

    private final Map<String, String> params = new LinkedHashMap<>();

    public Product setId(String id) {
        params.put("id", id);
        return this;
    }

    public Product setName(String name) {
        params.put("nm", name);
        return this;
    }

    public Product setCategory(String category) {
        params.put("ca", category);
        return this;
    }

    public Product setBrand(String brand) {
        params.put("br", brand);
        return this;
    }

    /** The product's parameters without the "&prN" prefix that HitBuilder adds. */
    public Map<String, String> params() {
        return params;
    }
}
