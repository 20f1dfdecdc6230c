/*
 * Turns a PostOrderData into the indexed maps and strings that IApiPanda.postOrderToPanda takes,
 * sends them, and maps the first response to a PostOrderResponse. Products become paired
 * product[i] and product_kol[i] entries. One extra pair follows at the next index. The date joins
 * today's date with a value from TimeParser.
 */
package com.galmevio.shifu.data.repository.impl

import com.galmevio.shifu.data.net.api.pandaAPI.impl.PostOrderToPanda
import com.galmevio.shifu.data.net.api.pandaAPI.interfaces.IApiPanda
import com.galmevio.shifu.domain.model.shifu.PostOrderData
import com.galmevio.shifu.domain.model.shifu.PostOrderResponse
import com.galmevio.shifu.view.utils.ConvertTime
import com.galmevio.shifu.view.utils.TextHelper
import com.galmevio.shifu.view.utils.TimeParser

import io.reactivex.Single

class FrontPadDataRepository : FirebasePandaDataRepository() {

    private val mApiPanda: IApiPanda = PostOrderToPanda()


    override fun postOrder(postOrderData: PostOrderData): Single<PostOrderResponse> {

        val mapProduct = HashMap<String, String>()
        val mapProductKol = HashMap<String, String>()

        // The date is built from the current date, a space, the value TimeParser derives from
        // postOrderData.date, and then ":00".
        val date = StringBuilder()
                .append(ConvertTime.getCurrentDateToString())
                .append(" ")
                .append(TimeParser.getDateWithDays(postOrderData.date))
                .append(":00")
                .toString()

        // The same index keys both maps, so product[i] and product_kol[i] pair an id with its
        // amount. A null list adds nothing.
        postOrderData.products?.forEachIndexed { index, product ->
            mapProduct["product[$index]"] = "" + product.idProduct
            mapProductKol["product_kol[$index]"] = "" + product.amount
        }

        // Extra line: product 888 with the number of persons as its quantity
        mapProduct["product[${postOrderData.products?.size ?: 0}]"] = "888"
        // The extra pair's index equals the product count. For example, products at 0, 1 and 2 put
        // it at 3. With a null list it sits at 0.
        mapProductKol["product_kol[${postOrderData.products?.size ?: 0}]"] = postOrderData.qtyPerson.toString()

        val money = postOrderData.money
        // The user, first name and phone are force-unwrapped before the Single exists, so a null
        // throws straight from postOrder.
        return mApiPanda.postOrderToPanda(mapProduct, mapProductKol, mConstants.tokenAPI,
                postOrderData.user!!.firstName!!, date, "1",
                postOrderData.comment ?: "", "+" + TextHelper.formatPhoneNumber(postOrderData.user!!.phone!!))
                .firstOrError()
                .map { responsePostOrderToPanda ->
                    PostOrderResponse().apply {
                        status = true
                        // A null orderId fails the Single. An empty stream also fails, through
                        // firstOrError.
                        orderId = responsePostOrderToPanda.orderId!!.toInt().toString()
                        sum = money
                    }
                }
    }
}
