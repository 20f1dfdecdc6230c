/*
 * Plain product holder without Gson annotations. It holds text fields, the price as a String, a
 * category name and id, and a list of Spot objects reused from the poster ProductData package.
 * Per-spot prices and visibility therefore arrive in the same string form as there. Fields are
 * package-private and have getters only.
 */
package com.galmevio.shifu.domain.model.panda.pojo;

import com.galmevio.shifu.domain.model.poster.pojo.ProductData.Spot;

import java.util.List;

/**
 * A product of the Firebase "products" node.
 */
public class ProductPanda {
    String id;
    String name;
    String description;
    String photo;
    String price;
    String categoryName;
    String menuCategoryId;
    List<Spot> spots;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getPhoto() {
        return photo;
    }

    public String getPrice() {
        return price;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getMenuCategoryId() {
        return menuCategoryId;
    }

    public List<Spot> getSpots() {
        return spots;
    }
}
