package com.galmevio.shifu.data.net.api.posterAPI.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One ingredient of storage.getStorageLeftovers. storage_ingredient_left is only sent when the
 * request names a storage_id; ingredient_left is the total over all storages.
 */
public class StorageLeftovers {

    @SerializedName("ingredient_id")
    @Expose
    private String ingredient_id;
    @SerializedName("ingredient_left")
    @Expose
    private String ingredient_left;
    @SerializedName("storage_ingredient_left")
    @Expose
    private String storageIngredientLeft;

    public String getIngredient_id() {
        return ingredient_id;
    }

    public String getIngredient_left() {
        return ingredient_left;
    }

    public String getStorageIngredientLeft() {
        return storageIngredientLeft;
    }
}
