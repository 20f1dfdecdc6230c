/*
 * Top-level Gson target with two parallel lists: products, and the groups they point to through
 * ProductListIiko.parentGroup. Either list is null, not empty, when its key is missing.
 */
package com.galmevio.shifu.domain.model.iiko.pojo.ProductsIiko;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of nomenclature/{orgid}: the products (modifiers included) and their groups.
 */
public class ProductsIiko {

    @Expose
    @SerializedName("products")
    private List<ProductListIiko> products;

    @Expose
    @SerializedName("groups")
    private List<Group> groups;

    public List<ProductListIiko> getProducts() {
        return products;
    }

    public List<Group> getGroups() {
        return groups;
    }
}
