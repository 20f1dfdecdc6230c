/*
 * Presenter for choosing a product's quantity, modifiers and variant. bindView supplies the view
 * together with the starting product. The later quantity, modifier and selection callbacks then
 * update that choice, and onBtnAddClick confirms it.
 */
package com.galmevio.shifu.presenter.base

import com.galmevio.shifu.domain.model.shifu.Product
import com.galmevio.shifu.domain.model.shifu.ProductGroupModifier
import com.galmevio.shifu.domain.model.shifu.ProductModifier
import com.galmevio.shifu.presenter.contracts.ProductModifierContract

interface IProductModifierPresenter {

    fun bindView(contract: ProductModifierContract, product: Product)
    fun unbindView()

    fun onBtnPlusClick()
    fun onBtnMinusClick()

    fun onModifierAmountChanged(modifier: ProductModifier)
    fun onChildModifierSelected(groupModifier: ProductGroupModifier, modifier: ProductModifier)
    fun onBtnAddClick()
    fun onProductSelected(product: Product)

}
