/*
 * Rebuilds the basket and the wish-list marks from locally stored rows, matching them against the
 * presenter's loaded product catalog, and then reports success to the splash screen. It runs with
 * the presenter as receiver and does not use its AnkoAsyncContext argument. The basket is cleared
 * first. Each stored product is then looked up among the main and promotion products, has its
 * saved modifier amounts restored, is capped by storage leftovers and is added again. Afterwards,
 * wish-list ids flag the matching products in the main list.
 */
package com.galmevio.shifu.presenter.impl

import com.galmevio.shifu.domain.model.shifu.Product
import com.galmevio.shifu.view.event_manager.EventManager
import io.reactivex.Observable
import kotlin.math.roundToInt
import org.jetbrains.anko.AnkoAsyncContext

class CheckInDatabaseTask(private val presenter: SplashLoadingPresenter)
    : (AnkoAsyncContext<SplashLoadingPresenter>) -> Unit {
    override fun invoke(p1: AnkoAsyncContext<SplashLoadingPresenter>) = with(presenter) {
        // The basket is emptied first so that the loop below rebuilds it from the stored rows
        // alone.
        mBasketUseCase.removeAllPurchases()

        for (productFromDB in mBasketDataBase.productList) {
            // Holds the main products plus the promotions. A stored product that is found in
            // neither list is skipped.
            val listProduct = ArrayList(mProductList)
            listProduct.addAll(mProductListSingleton.promotionsList)
            var searchedProduct = findProduct(productFromDB.id, listProduct)
            if (searchedProduct != null) {
                if (productFromDB.modifiers.isNotEmpty()) {
                    if (!mConstants.blockModifiers) {
                        // With modifiers allowed, every modifier amount on a new Product built
                        // from the catalog entry is reset to zero and then set from the stored
                        // rows. A stored modifier whose id or group is not found is ignored.
                        searchedProduct = Product(searchedProduct)
                        searchedProduct.modifiers.forEach {
                            it.amount = 0
                        }
                        searchedProduct.groupModifiers.forEach {
                            it.modifiers.forEach {
                                it.amount = 0
                            }
                        }
                        productFromDB.modifiers.forEach { modifierFromDB ->
                            if (modifierFromDB.groupId == null) {
                                //Not group modifiers
                                searchedProduct.modifiers.find {
                                    it.modifierId == modifierFromDB.modifierId
                                }?.amount = modifierFromDB.amount
                            } else {
                                //Group modifiers
                                searchedProduct.groupModifiers.find {
                                    it.modifierId == modifierFromDB.groupId
                                }?.modifiers?.find {
                                    it.modifierId == modifierFromDB.modifierId
                                }?.amount = modifierFromDB.amount
                            }
                        }
                    }
                }

                // For example, a stored count of 4 with leftovers of 2.4 gives 2, and a count of 4
                // with leftovers of 0.3 gives 0, so nothing is added. A count of 2 with leftovers
                // of 5.0 keeps 2.
                val maxAvailableCount = if (productFromDB.count > searchedProduct.storageLeftovers) {
                    // Чтобы не добавлять в корзину больше, чем доступно на складе
                    searchedProduct.storageLeftovers.roundToInt().coerceAtMost(productFromDB.count)
                } else {
                    productFromDB.count
                }
                //Если количество больше 0, добавляем в корзину, иначе - ничего не делаем
                if (maxAvailableCount > 0) {
                    // Products that have modifications are marked checked only when modifiers are
                    // blocked.
                    if (!searchedProduct.hasModifications() || mConstants.blockModifiers) {
                        searchedProduct.isCheck = true
                    }

                    searchedProduct.amount = maxAvailableCount - 1
                    mBasketUseCase.addProduct(searchedProduct, false)
                    EventManager.getInstance().notifyThatProductAdded()
                }
            }
        }

        // For each stored wish-list id, sets isWishCheck on the main-list products whose idProduct
        // matches it. Products that appear only in promotions are not marked.
        Observable.fromIterable(mWishListDataBase.productList)
                .doOnError { it.printStackTrace() }
                .forEach {
                    Observable.fromIterable(mProductList)
                            .doOnError { it.printStackTrace() }
                            .filter { product -> product.idProduct == it }
                            .forEach { it.isWishCheck = true }.dispose()
                }
                .dispose()

        mSplashLoading.success(mArrayLists, mCategoriesListMain, mAdditionalProductList, mSousProductList)
    }


}
