/*
 * Routes each emitted item by its runtime type into the presenter's shared collections. A map
 * supplies average reviews. Products are filed into the product, modifier, additional and sous
 * lists and into per-category buckets. Promotions are collected for later, and a user response is
 * checked in the background.
 */
package com.galmevio.shifu.presenter.impl

import com.galmevio.shifu.Singleton.ProductListSingleton
import com.galmevio.shifu.data.net.api.firebaseAPI.review.entities.AverageReviews
import com.galmevio.shifu.data.net.api.posterAPI.responses.PromotionProduct
import com.galmevio.shifu.domain.model.poster.pojo.user.Response
import com.galmevio.shifu.domain.model.shifu.Categories
import com.galmevio.shifu.domain.model.shifu.Product
import com.galmevio.shifu.domain.model.shifu.SelectedCategories
import com.galmevio.shifu.view.utils.constants.Constants

import io.reactivex.functions.Consumer

import kotlin.jvm.internal.Ref

import org.jetbrains.anko.doAsync

class RetrieveDataConsumer(
    private val presenter: SplashLoadingPresenter,
    private val averageReviews:  Ref.ObjectRef<Map<String, AverageReviews>?>,
    private val additionalProducts: List<String>,
    private val sousProducts: List<String>,
    private val promotionArrayList: ArrayList<Any>
) : Consumer<Any> {
    @Throws(Exception::class) override fun accept(o: Any) {
        if (o is Map<*, *>)
            // The cast is unchecked, and any later map replaces the reviews used for the products
            // that follow it.
            averageReviews.element = o as Map<String, AverageReviews>
        if (o is Product) {
            // The gift product is stored only in the singleton and skips every list below.
            if (o.idProduct == presenter.mConstants.giftProductId) {
                presenter.mProductListSingleton.giftProduct = o
                return
            }
            if(presenter.mConstants.defaultProducts.contains(o.idProduct))
                (presenter.mProductListSingleton.defaultProducts as MutableList<Any>).add(o)
            // The reviews map must be set before any product arrives, or a null element throws
            // here; an id missing from the map leaves the product's reviews unset.
            averageReviews.element!![o.idProduct]?.let {
                o.averageReviews = it
            }
            presenter.mProductList.add(o)
            presenter.mModifireList.add(o)
            // The contains checks stop the same product being added twice to these lists.
            if(additionalProducts.contains(o.idProduct) &&
                !presenter.mAdditionalProductList.contains(o)){
                presenter.mAdditionalProductList.add(o)
            }
            if(sousProducts.contains(o.idProduct) &&
                !presenter.mSousProductList.contains(o)){
                presenter.mSousProductList.add(o)
            }
            if (Constants.getInstance().isStorageLeftovers) {
                if (o.storageLeftovers > 0)
                    // With leftovers enabled, in-stock products also go to the "1000" bucket, but
                    // only if that key already exists.
                    presenter.mArrayLists.get("1000")?.add(o)
            }
            // The first product of a category creates its bucket and its Categories entry, so each
            // category is listed once.
            if (!presenter.mArrayLists.containsKey(o.categoryId)) {
                if(Constants.getInstance().customCategory==o.categoryId)
                    ProductListSingleton.getInstance().selectedCategories = SelectedCategories(o.categoryId!!, o.categoryName!!, true)
                presenter. mArrayLists.put(o.categoryId, arrayListOf(o))
                presenter. mCategoriesListMain.add(Categories(o.categoryId!!, o.categoryName!!))
            } else {
                presenter.mArrayLists.get(o.categoryId)?.add(o)
            }
        }
        // This runs for every item, not only for products.
        ProductListSingleton.getInstance().modifireList = presenter.mModifireList
        if (o is PromotionProduct) {
            promotionArrayList.add(o)
        }
        if (o is Response) {
            presenter.doAsync {
                presenter.checkUser(o)
            }
        }
    }
}
