/*
 * Gson target for a product with nested lists. It holds Spot entries for per-spot prices,
 * Modification variants with their own Spot lists, raw group modifications and Ingredient names.
 * Every field, including ids, sort order and the weight flag, is a String, so callers parse
 * numbers themselves and a missing key yields null rather than 0. Modification and Ingredient are
 * static nested classes, so Gson can build them without an outer Response_ instance.
 */
package com.galmevio.shifu.domain.model.poster.pojo.ProductData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One product of menu.getProducts. Numbers come as strings; prices sit in the spots, in
 * hundredths.
 */
public class Response_ {

    @SerializedName("product_id")
    @Expose
    private String productId;
    @SerializedName("product_name")
    @Expose
    private String productName;
    @SerializedName("product_production_description")
    @Expose
    private String productProductionDescription;
    @SerializedName("photo_origin")
    @Expose
    private String photoOrigin;
    @SerializedName("menu_category_id")
    @Expose
    private String menuCategoryId;
    @SerializedName("category_name")
    @Expose
    private String categoryName;
    /**
     * sortOrder is text, so sorting on it directly compares strings. For example, "10" sorts
     * before "9" unless it is first parsed to a number.
     */
    @SerializedName("sort_order")
    @Expose
    private String sortOrder;
    @SerializedName("weight_flag")
    @Expose
    private String weightFlag;
    @SerializedName("ingredient_id")
    @Expose
    private String ingredientId;
    /**
     * Prices in these spots are strings in hundredths. For example, "15000" becomes 150.00 after
     * parsing and dividing by 100.
     */
    @SerializedName("spots")
    @Expose
    private List<Spot> spots;
    @SerializedName("modifications")
    @Expose
    private List<Modification> modifications;
    /**
     * Typed as List<Object>, so Gson fills it with generic maps, lists, strings, doubles and
     * booleans rather than a model class. Any reader must cast each element and check its shape
     * itself.
     */
    @SerializedName("group_modifications")
    @Expose
    private List<Object> groupModifications;
    @SerializedName("ingredients")
    @Expose
    private List<Ingredient> ingredients;

    public String getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductProductionDescription() {
        return productProductionDescription;
    }

    public String getPhotoOrigin() {
        return photoOrigin;
    }

    public String getMenuCategoryId() {
        return menuCategoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getSortOrder() {
        return sortOrder;
    }

    public String getWeightFlag() {
        return weightFlag;
    }

    public String getIngredientId() {
        return ingredientId;
    }

    public List<Spot> getSpots() {
        return spots;
    }

    public List<Modification> getModifications() {
        return modifications;
    }

    public List<Object> getGroupModifications() {
        return groupModifications;
    }

    public List<Ingredient> getIngredients() {
        return ingredients;
    }

    /**
     * A variant of the product, with its own prices per spot.
     */
    public static class Modification {

        @SerializedName("modificator_id")
        @Expose
        private String modificatorId;
        @SerializedName("modificator_name")
        @Expose
        private String modificatorName;
        @SerializedName("spots")
        @Expose
        private List<Spot> spots;

        public String getModificatorId() {
            return modificatorId;
        }

        public String getModificatorName() {
            return modificatorName;
        }

        public List<Spot> getSpots() {
            return spots;
        }
    }

    /**
     * Ingredient keeps only ingredient_name; Gson ignores any other keys in each ingredient
     * object.
     */
    public static class Ingredient {

        @SerializedName("ingredient_name")
        @Expose
        private String ingredientName;

        public String getIngredientName() {
            return ingredientName;
        }
    }
}
