/*
 * Settings record read from serialized data: hidden categories and products, ingredient filters,
 * order time intervals and extra product lists. Every constructor parameter has a default, so an
 * instance can be created with no arguments.
 */
package com.galmevio.shifu.data.net.api.firebaseAPI.responces

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Category(
    @SerializedName("hiddenCategories")
    @Expose
    var hiddenCategories: List<String>? = null,
    @SerializedName("chopsticksCategories")
    @Expose
    var chopsticksCategories: List<String>? = null,
    @SerializedName("hiddenProducts")
    @Expose
    var hiddenProducts: List<String>? = null,
    @SerializedName("filterIngredients")
    @Expose
    val filterIngredients: List<FilterIngredient> = emptyList(),
    @SerializedName("wrongIngredientslist")
    @Expose
    var wrongIngredientslist: List<String>? = emptyList(),
    @SerializedName("orderTimeIntervalDelivery")
    @Expose
    var orderTimeIntervalDelivery: Int? = null,
    @SerializedName("orderTimeIntervalPickup")
    @Expose
    var orderTimeIntervalPickup: Int? = null,
    @SerializedName("additionalProducts")
    @Expose
    var additionalProducts: List<String>? = null
) {

    var filterIngredientsList: List<String>? = emptyList()

    var categoriesOrder: List<String>? = null
    var defaultProducts: List<String>? = null
    var categoriesDrawable: HashMap<String, String> = HashMap()
}
