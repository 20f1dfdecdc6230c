/*
 * Builds Poster order payloads and maps Poster product records into the app's Product model by
 * overriding two PosterDataRepository methods. createPocterOrder copies the user, city, comment
 * and payment fields. It then converts each product line and turns each discounted line into its
 * own promotion. convertProductsPoster reads prices for the configured spotId, either as one
 * product price or as per-modification prices in a single modifier group. It optionally attaches
 * stock leftovers keyed by ingredient id.
 */
package com.galmevio.shifu.data.repository.impl

import com.galmevio.shifu.data.net.api.posterAPI.responses.Payment
import com.galmevio.shifu.data.net.api.posterAPI.responses.ResponsePostOrder
import com.galmevio.shifu.domain.model.poster.pojo.ProductData.Response_
import com.galmevio.shifu.domain.model.shifu.PostOrderData
import com.galmevio.shifu.domain.model.shifu.Product
import com.galmevio.shifu.domain.model.shifu.ProductGroupModifier
import com.galmevio.shifu.domain.model.shifu.ProductModifier
import com.galmevio.shifu.view.utils.constants.Constants

class PosterMDataRepository: PosterDataRepository() {

    override fun createPocterOrder(postOrderData: PostOrderData): ResponsePostOrder {
        val resp = ResponsePostOrder()
        resp.spotId = postOrderData.city
        resp.firstName = postOrderData.user!!.getmFirstName()
        resp.lastName = postOrderData.user!!.getmLastName()
        resp.phone = postOrderData.user!!.getmPhone()
        resp.comment = postOrderData.comment
        if(postOrderData.payMethodId != null) {
            // The payment amount is money times 100. For example, 12.5 becomes 1250.0.
            resp.payment = Payment(postOrderData.payMethodId!!.toInt(),
                    (postOrderData.money * 100), postOrderData.currency)
        }

        resp.products = postOrderData.products!!.map {
            com.galmevio.shifu.data.net.api.posterAPI.responses.Product().apply {
                productId = it.idProduct
                if(it.groupModifiers.isNotEmpty()) {
                    // Only the first modifier group is checked. Its first modifier with an amount
                    // above zero becomes the modificator. If none qualifies, modificatorId stays
                    // unset.
                    val modifier = it.groupModifiers[0].modifiers.firstOrNull { it.amount > 0 }
                    if(modifier != null) {
                        modificatorId = modifier.modifierId
                    }
                }

                count = "${it.amount}"
            }
        }

        // Each discounted product yields a separate Promotion holding only that product. Two
        // discounted lines give two promotions, even when they share a promotionId.
        resp.promotion = postOrderData.products!!.filter {
            it.isDiscount
        }.map {
                com.galmevio.shifu.data.net.api.posterAPI.responses.InvolvedProduct().apply {
                    id = it.idProduct.toString()
                    count = it.amount.toString()

                }.run {
                    com.galmevio.shifu.data.net.api.posterAPI.responses.Promotion().apply {
                        // Inside run, `it` is still the source Product, so the id comes from its
                        // promotionId. this@run is the InvolvedProduct built just above.
                        id =  it.promotionId.toString()
                        involvedProducts = arrayListOf(this@run)
                    }
                }
            }


        return resp
    }

    override fun convertProductsPoster(res: Response_, sl: Map<String, Double>): Product {

        val product = Product("").apply {
            res.productProductionDescription?.let {
                description = arrayListOf(it)
            }
            name = res.productName!!
            amount = 0
            idProduct = res.productId

            photo = Constants.getInstance().domainAPI + res.photoOrigin

            // isEmpty() != false holds for both a null and an empty modifications list. Either
            // case takes the single-price branch.
            if(res.modifications?.isEmpty() != false) {

                // Prices come in hundredths. For example, "2500" for the matching spot gives 25.0,
                // and no matching spot gives 0.0. A non-numeric price throws here, while the
                // modifier branch falls back to 0.0.
                price = (res.spots!!.firstOrNull { it.spotId == mConstants.spotId }?.price
                        ?: "0").toDouble() / 100
            } else {

                groupModifiers.add(
                        ProductGroupModifier(
                                name, "", 1, 1, true,
                                res.modifications!!.map {
                                    ProductModifier(it.modificatorId!!, it.modificatorName!!,
                                            (it.spots?.firstOrNull { it.spotId == mConstants.spotId }?.price?.toDoubleOrNull() ?: 0.0)
                                            / 100)
                                }
                        )
                )
                // With modifications, the base price is zero and each modification carries its own
                // price.
                price = 0.0
            }

            categoryId = res.menuCategoryId
            categoryName(res.categoryName!!)

            orderSort = res.sortOrder.toInt()
            weightFlag = res.weightFlag.toInt()

            // Leftovers are set only when the flag is on. With no categoriesStock, every product
            // gets sl[ingredientId], or 0.0 when that key is absent. Otherwise only products in
            // listed categories get it, and the rest keep storageLeftovers untouched.
            if (mConstants.isStorageLeftovers) {
                if (mConstants.categoriesStock == null) {
                    storageLeftovers = sl[res.ingredientId] ?: 0.0
                } else {
                    if (categoryId != null && mConstants.categoriesStock!!.contains(categoryId)) {
                        storageLeftovers = sl[res.ingredientId] ?: 0.0
                    }
                }
            }
        }
        return product
    }
}
