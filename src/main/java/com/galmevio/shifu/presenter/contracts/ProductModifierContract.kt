/*
 * View driven by a product-modifier presenter. It receives the quantity, the modifiers, variants
 * and group modifiers to list, and the computed sum, and it confirms when a product is added.
 */
package com.galmevio.shifu.presenter.contracts

import com.galmevio.shifu.domain.model.shifu.Product
import com.galmevio.shifu.domain.model.shifu.ProductGroupModifier
import com.galmevio.shifu.domain.model.shifu.ProductModifier

interface ProductModifierContract {

    fun setQuantity(quantity: Int)
    fun setModifiers(productModifiers: List<ProductModifier>)
    fun setProductVariants(productVariants: List<Product>)
    fun setGroupModifiers(productGroupModifiers: List<ProductGroupModifier>)
    fun setSum(sum: Double)
    fun showProductAddedMessage(product: Product)

}
