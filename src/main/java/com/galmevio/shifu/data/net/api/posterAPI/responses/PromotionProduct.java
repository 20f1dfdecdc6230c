package com.galmevio.shifu.data.net.api.posterAPI.responses;

import java.util.List;

/**
 * A Poster promotion reduced to what the catalogue needs: the ids of the products it applies to,
 * its id, its end date ("yyyy-MM-dd HH:mm:ss") and its discount value.
 */
public class PromotionProduct {

    private final List<String> productId;
    private final String promotionId;
    private final String dateEnd;
    private final String discountValue;

    public PromotionProduct(List<String> productId, String promotionId, String dateEnd, String discountValue) {
        this.productId = productId;
        this.promotionId = promotionId;
        this.dateEnd = dateEnd;
        this.discountValue = discountValue;
    }

    public List<String> getProductId() {
        return productId;
    }

    public String getPromotionId() {
        return promotionId;
    }

    public String getDateEnd() {
        return dateEnd;
    }

    public String getDiscountValue() {
        return discountValue;
    }
}
