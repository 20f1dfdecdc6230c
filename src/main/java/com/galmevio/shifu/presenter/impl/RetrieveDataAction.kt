/*
 * Finishes loading once all items are collected. It keeps only the categories the menu type
 * allows, ranks them by the configured id list and publishes them to the product singleton. It
 * then loads promotions in the background and sets up products.
 */
package com.galmevio.shifu.presenter.impl

import com.galmevio.shifu.data.net.api.firebaseAPI.responces.MenuType
import com.galmevio.shifu.domain.model.shifu.Categories

import io.reactivex.functions.Action

import org.jetbrains.anko.doAsync

class RetrieveDataAction(
    private val presenter: SplashLoadingPresenter,
    private val menuType: MenuType?,
    private val promotionArrayList: ArrayList<Any>
) : Action {
    override fun run() {
        // This gets the unfiltered list object, and the reassignment below creates a new list, so
        // this reference keeps every category.
        presenter.mProductListSingleton.categoryList = presenter.mCategoriesListMain

        //fill valid categories
        val validCategories=ArrayList<Categories>()
        presenter.mCategoriesListMain
            .forEach { categories ->
                if(menuType?.categoriesIds?.contains(categories.categoryId) != false) validCategories.add(categories)
            }
        presenter.mCategoriesListMain=ArrayList(validCategories)

        // set each category's order from presenter.mConstants.categoriesOrder
        presenter
            .mConstants
            .categoriesOrder?.let {
                // Each id's index in categoriesOrder becomes that category's order, so [x, y]
                // gives x 0 and y 1; unlisted categories keep their existing order.
                it.withIndex().forEach { indexedCategoryId ->
                    val category = presenter.mCategoriesListMain.find { it.categoryId == indexedCategoryId.value }
                    category?.let {
                        category.order = indexedCategoryId.index
                    }
                }
            }


        // order categories by order value
        presenter
            .mCategoriesListMain
            .sortWith(CategoryOrderComparator)



        presenter.mProductListSingleton.categoriesList = presenter.mCategoriesListMain

        //get promotion
        presenter.doAsync {
            // This runs off the calling thread, so setProducts below does not wait for promotions.
            presenter.getPromotionProducts(presenter.mProductList, ArrayList(promotionArrayList.filterIsInstance<com.galmevio.shifu.data.net.api.posterAPI.responses.PromotionProduct>()))
        }
        presenter.setProducts()
        presenter.checkSelectedCategoryNotNull()
    }
}
