/*
 * Turns the product list returned by GetProductList into a stream of Product objects for one city
 * spot, pushed through a Flowable emitter. Subscribing starts the request. The callback walks the
 * response in order, skips entries that fail any visibility check, and maps the rest field by
 * field. Ingredient names are filtered against wrongIngredientsList, and stock is looked up in the
 * leftovers map by the product's ingredient id. The stream completes once the whole list has been
 * walked.
 */
package com.galmevio.shifu.data.net.api.posterAPI

import com.galmevio.shifu.data.net.api.posterAPI.responses.StorageLeftovers
import com.galmevio.shifu.domain.model.poster.pojo.ProductData.Response_
import com.galmevio.shifu.domain.model.shifu.Product
import com.galmevio.shifu.view.utils.constants.Constants

import io.reactivex.FlowableEmitter
import io.reactivex.FlowableOnSubscribe

import java.util.ArrayList

/**
 * cityIdPositionJson indexes each product's spots list, so it must be below that list's size for
 * every product that has spots, or the lookup throws.
 */
class ProductObservableSubscriber(private val cityIdPositionJson: Int, private val wrongIngredientsList: List<String>, private val map: Map<String, StorageLeftovers>) : FlowableOnSubscribe<Product> {

    override fun subscribe(e: FlowableEmitter<Product>) {
        try {
            GetProductList(object : GetProductList.ApiCallbackProductList {
                override fun onSuccess(responseList: List<Response_>) {
                    for (i in responseList.indices) {
                        if (responseList[i].spots != null) {

                            // A product is emitted only if it has spots, its category is not
                            // hidden, it is visible ("1") at this spot, its category id is not
                            // "0", it has no group modifications and it is not itself hidden.
                            if (!Constants.getInstance().hiddenCategories.contains(responseList[i].menuCategoryId)) {
                                if (responseList[i].spots!![cityIdPositionJson].visible == "1") {
                                    if (responseList[i].menuCategoryId != "0") {
                                        if (responseList[i].groupModifications == null) {
                                            if (!Constants.getInstance().hiddenProducts.contains(responseList[i].productId)) {
                                                val mProduct = Product("")

                                                if (responseList[i].ingredients != null) {
                                                    val listIngredients = ArrayList<String>()
                                                    for (j in responseList[i].ingredients!!.indices) {
                                                        // Matching uses the lowercased name, so
                                                        // wrongIngredientsList entries must be lowercase to
                                                        // match, while the kept name keeps its case; for
                                                        // example, "Salt" is dropped when the list holds
                                                        // "salt".
                                                        if (!wrongIngredientsList.contains(responseList[i].ingredients!![j].ingredientName!!.toLowerCase())) {
                                                            listIngredients.add(responseList[i].ingredients!![j].ingredientName!!)
                                                        }
                                                    }
                                                    mProduct.description = listIngredients
                                                }

                                                mProduct.name = responseList[i].productName
                                                mProduct.amount = 0
                                                mProduct.idProduct = responseList[i].productId
                                                // A missing map entry or a null ingredient_left
                                                // gives 0.0 stock, while a non-numeric value throws
                                                // from parseDouble.
                                                val storageLeftovers = map[responseList[i].ingredientId]
                                                var storageLeft = 0.0
                                                val ingredientLeft = storageLeftovers?.ingredient_left
                                                if (ingredientLeft != null) storageLeft = java.lang.Double.parseDouble(ingredientLeft)
                                                mProduct.storageLeftovers = storageLeft
                                                mProduct.photo = Constants.getInstance().domainAPI + responseList[i].photoOrigin
                                                // spot price is given in hundredths
                                                mProduct.price = java.lang.Double.parseDouble(responseList[i].spots!![cityIdPositionJson].price!!) / 100
                                                mProduct.categoryId = responseList[i].menuCategoryId
                                                mProduct.categoryName(responseList[i].categoryName)
                                                // A null sortOrder or weightFlag fails the !! check,
                                                // and non-integer text throws from parseInt.
                                                mProduct.orderSort = Integer.parseInt(responseList[i].sortOrder!!)
                                                mProduct.weightFlag = Integer.parseInt(responseList[i].weightFlag!!)
                                                e.onNext(mProduct)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    e.onComplete()
                }

            }).getProductList()
        } catch (e1: Exception) {
            // Only exceptions raised on this call stack while the try block runs reach onError, so
            // one thrown in onSuccess gets here only if the callback runs inside getProductList().
            e.onError(e1)
        }
    }

}
