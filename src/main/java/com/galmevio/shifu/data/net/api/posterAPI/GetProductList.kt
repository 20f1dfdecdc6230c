package com.galmevio.shifu.data.net.api.posterAPI

import com.galmevio.shifu.data.net.api.posterAPI.interfaceAPI.APIPosterObservers
import com.galmevio.shifu.domain.model.poster.pojo.ProductData.ResponseProducts
import com.galmevio.shifu.domain.model.poster.pojo.ProductData.Response_

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Loads the Poster menu once and hands its products to the callback. A failed request or a reply
 * without products calls nothing.
 */
class GetProductList(private val callback: ApiCallbackProductList) {

    interface ApiCallbackProductList {
        fun onSuccess(responseList: List<Response_>)
    }

    fun getProductList() {
        APIPosterObservers().getProductListCall().enqueue(object : Callback<ResponseProducts> {
            override fun onResponse(call: Call<ResponseProducts>, response: Response<ResponseProducts>) {
                response.body()?.response?.let { callback.onSuccess(it) }
            }

            override fun onFailure(call: Call<ResponseProducts>, t: Throwable) {
            }
        })
    }
}
