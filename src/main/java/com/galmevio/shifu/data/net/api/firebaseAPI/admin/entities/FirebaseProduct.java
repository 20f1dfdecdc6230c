/*
 * Holds a product's photo, menu category id, list of per-spot entries, and name and description as
 * string-to-string maps; the fields are package-private and have getters only.
 */
package com.galmevio.shifu.data.net.api.firebaseAPI.admin.entities;

import com.galmevio.shifu.domain.model.poster.pojo.ProductData.Spot;

import java.util.List;
import java.util.Map;

public class FirebaseProduct {
    String photo;
    String menuCategoryId;
    List<Spot> spots;
    Map<String, String> name;
    Map<String, String> description;

    public String getPhoto() {
        return photo;
    }

    public String getMenuCategoryId() {
        return menuCategoryId;
    }

    public List<Spot> getSpots() {
        return spots;
    }

    public Map<String, String> getName() {
        return name;
    }

    public Map<String, String> getDescription() {
        return description;
    }
}
