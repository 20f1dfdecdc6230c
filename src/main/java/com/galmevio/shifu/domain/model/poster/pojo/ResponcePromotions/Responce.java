/*
 * Gson target for the promotions list, three levels deep. Each Promotion has an id, an end date
 * and Params, and Params holds the discount value and a list of Condition entries. All values are
 * strings, so the caller must parse dates and discount values. Any level can be null when its key
 * is absent.
 */
package com.galmevio.shifu.domain.model.poster.pojo.ResponcePromotions;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of clients.getPromotions.
 */
public class Responce {

    @SerializedName("response")
    @Expose
    private List<Promotion> response;

    public List<Promotion> getResponse() {
        return response;
    }

    public static class Promotion {

        @SerializedName("promotion_id")
        @Expose
        private String promotionId;
        @SerializedName("date_end")
        @Expose
        private String dateEnd;
        @SerializedName("params")
        @Expose
        private Params params;

        public String getPromotionId() {
            return promotionId;
        }

        public String getDateEnd() {
            return dateEnd;
        }

        public Params getParams() {
            return params;
        }
    }

    public static class Params {

        @SerializedName("conditions")
        @Expose
        private List<Condition> conditions;
        /**
         * discountValue is text, and with Gson it is null, not "0", when missing. Parse it only
         * after a null check.
         */
        @SerializedName("discount_value")
        @Expose
        private String discountValue;

        public List<Condition> getConditions() {
            return conditions;
        }

        public String getDiscountValue() {
            return discountValue;
        }
    }

    /**
     * What has to be ordered: type "1" is a product, "2" a product of the category with this id.
     */
    public static class Condition {

        @SerializedName("type")
        @Expose
        private String type;
        @SerializedName("id")
        @Expose
        private String id;

        public String getType() {
            return type;
        }

        public String getId() {
            return id;
        }
    }
}
