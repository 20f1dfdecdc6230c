/*
 * Lets the user pick a product variant, set its quantity and modifiers, and add it to the basket.
 * mCheckedProduct is the variant being edited, and mStepQuantity is its quantity step.
 * onProductSelected sets the step, and the plus and minus buttons use it. Every change ends in
 * updateData, which pushes the sum and quantity to the view. Adding merges the product into a
 * matching basket line when there is one, or else inserts it.
 */
package com.galmevio.shifu.presenter.impl

import com.galmevio.shifu.App
import com.galmevio.shifu.domain.interactor.BasketUseCase
import com.galmevio.shifu.domain.model.shifu.Product
import com.galmevio.shifu.domain.model.shifu.ProductGroupModifier
import com.galmevio.shifu.domain.model.shifu.ProductModifier
import com.galmevio.shifu.presenter.base.IProductModifierPresenter
import com.galmevio.shifu.presenter.contracts.ProductModifierContract
import com.galmevio.shifu.view.event_manager.EventManager
import javax.inject.Inject

class ProductModifierPresenter : IProductModifierPresenter {

    init {
        App.getComponent().inject(this)
    }

    @Inject
    lateinit var mEventManager: EventManager
    @Inject
    lateinit var basketUseCase : BasketUseCase


    private lateinit var mContract: ProductModifierContract
    private var mCheckedProduct : Product? = null
    private var mStepQuantity = 0

    override fun bindView(contract : ProductModifierContract, product : Product){
        // Shadows the parameter, so the rest of bindView works on this new Product.
        val product = Product(product)
        mContract = contract
        mCheckedProduct = null
        // A product without variants is the only choice, and it is preselected only when its
        // amount is above zero. With variants, nothing is selected until onProductSelected.
        if (product.productVariants.isEmpty()) {
            if (product.amount > 0){
                mCheckedProduct = product
            }
            mContract.setProductVariants(listOf(product))
        } else {
            mContract.setProductVariants(product.productVariants)
        }
        updateData()
    }

    override fun unbindView() {

    }

    /**
     * mStepQuantity stays 0 until onProductSelected runs, so a product preselected in bindView
     * isn't changed by plus or minus before then.
     */
    override fun onBtnPlusClick() {
        if (mCheckedProduct != null) {
            mCheckedProduct!!.amount = mCheckedProduct!!.amount + mStepQuantity
            updateData()
        }
    }

    override fun onBtnMinusClick() {
        if (mCheckedProduct != null) {
            mCheckedProduct!!.amount = mCheckedProduct!!.amount - mStepQuantity
            // Minus never goes below one step. For a weighed product, 150 minus 100 is 50, which
            // is raised back to 100. For a unit product, 1 minus 1 is 0, which becomes 1.
            if (mCheckedProduct!!.amount < mStepQuantity && mCheckedProduct != null){
                mCheckedProduct!!.amount = mStepQuantity
            }
            else if(mCheckedProduct!!.amount < 0){
                mCheckedProduct!!.amount = 0
            }
            updateData()
        }
    }

    override fun onBtnAddClick() {
        if (mCheckedProduct == null){
            return
        }

        val productInBasket = basketUseCase.findSameProduct(mCheckedProduct!!)

        // For a matching basket line, the selected amount is added to it, the line is saved, and a
        // total-sum change is announced.
        if (productInBasket != null) {
            productInBasket.amount = productInBasket.amount + mCheckedProduct!!.amount
            basketUseCase.updateProductDB(productInBasket)
            mContract.showProductAddedMessage(productInBasket)
            mEventManager.notifyTotalSumHasChanged()
        } else {
            mCheckedProduct!!.amount = mCheckedProduct!!.amount - 1
            basketUseCase.addProduct(mCheckedProduct!!, true)
            mContract.showProductAddedMessage(mCheckedProduct!!)
        }

        // Sent on both paths, after the basket has been updated.
        mEventManager.notifyThatProductAdded()
    }

    override fun onProductSelected(product : Product) {
        // Weighed products change in steps of 100, others one by one
        mStepQuantity = if (product.weightFlag == 1 ) 100 else 1
        // Reselecting the current variant keeps its amount, while a different variant starts at
        // one step.
        if (product != mCheckedProduct){
            product.amount = mStepQuantity
        }

        // Empty modifier lists aren't sent to the view.
        if (product.groupModifiers.isNotEmpty()){
            mContract.setGroupModifiers(product.groupModifiers)
        }
        if (product.modifiers.isNotEmpty()){
            mContract.setModifiers(product.modifiers)
        }

        mCheckedProduct = product
        updateData()
    }

    override fun onModifierAmountChanged(modifier: ProductModifier) {
        updateData()
    }

    override fun onChildModifierSelected(gm : ProductGroupModifier, modifier : ProductModifier) {
        // A group that allows one modifier acts like a radio group: all amounts are reset to 0 and
        // the chosen one is set to 1. Other groups keep their amounts.
        if (gm.maxAmount == 1) {
            gm.modifiers.forEach { it.amount = 0 }
            modifier.amount = 1
        }
        updateData()
    }

    /**
     * The sum is price times amount, so price 2.5 with amount 4 gives 10.0. Modifier amounts don't
     * enter the sum, and with no selection the sum and quantity are 0.
     */
    private fun updateData(){
        if (mCheckedProduct != null){
            mContract.setSum(mCheckedProduct!!.price * mCheckedProduct!!.amount)
        } else {
            mContract.setSum(0.0)
        }
        mContract.setQuantity(mCheckedProduct?.amount ?: 0)
    }

}
