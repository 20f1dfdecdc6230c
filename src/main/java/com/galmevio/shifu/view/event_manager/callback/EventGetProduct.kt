/*
 * Looks up a Product by id in the shared ProductListSingleton. It searches every category's
 * product list, including each product's variants, and then the promotions list. Each match
 * overwrites the previous one, so the last match found wins. A promotions match therefore takes
 * precedence over any category match, and null is returned when nothing matches.
 */
package com.galmevio.shifu.view.event_manager.callback

import com.galmevio.shifu.Singleton.ProductListSingleton
import com.galmevio.shifu.domain.model.shifu.Categories
import com.galmevio.shifu.domain.model.shifu.Product

class EventGetProduct {
    companion object{
        fun getProduct(id: String): Product? {
            var product: Product? = null
            try {
                // Categories are walked in list order, and each categoryId is used as the key into
                // productList.
                for (i in 0 until ProductListSingleton.getInstance().categoriesList.size) {
                    val key: String = (ProductListSingleton.getInstance().categoriesList[i] as Categories).categoryId
                    // A category with no entry in productList gives a size of 0, so its inner loop
                    // is skipped.
                    for (j in 0 until ((ProductListSingleton.getInstance().productList[key] as ArrayList<Product>?)?.size ?: 0)) {
                        if ((ProductListSingleton.getInstance().productList[key] as ArrayList<Product>?)!![j].productVariants != null && (ProductListSingleton.getInstance().productList[key] as ArrayList<Product>?)!![j].productVariants.isNotEmpty()) {
                            for (product1 in ProductListSingleton.getInstance()
                                .productList[key]!![j].productVariants) {
                                if (product1.idProduct == id) {
                                    product = product1
                                }
                            }
                        }
                        // The product itself is tested after its variants, so if both matched, the
                        // parent would be the one kept.
                        if ((ProductListSingleton.getInstance().productList[key] as ArrayList<Product>?)!![j].idProduct == id) {
                            product = ProductListSingleton.getInstance().productList[key]!![j]
                        }
                    }
                }
            } catch (e: Exception) {
            }
            // Any exception in the category scan is swallowed, leaving whatever match was found
            // before it, and this promotions scan still runs.
            if (ProductListSingleton.getInstance().promotionsList != null) {
                for (product1 in ProductListSingleton.getInstance().promotionsList) {
                    if (id == product1.idProduct) product = product1
                    // Variants are checked after the promotion itself, so a matching variant
                    // replaces its parent.
                    if (product1.productVariants != null && product1.productVariants.isNotEmpty()) {
                        for (productPromotion in product1.productVariants) {
                            if (productPromotion.idProduct == id) {
                                product = productPromotion
                            }
                        }
                    }
                }
            }
            return product
        }
    }
}
