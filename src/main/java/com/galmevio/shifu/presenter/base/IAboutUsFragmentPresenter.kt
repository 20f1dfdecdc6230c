/*
 * Actions of the contacts screen, forwarded by AboutUsActivity; onMapReady runs only when the city
 * has map coordinates.
 */
package com.galmevio.shifu.presenter.base

import com.galmevio.shifu.presenter.contracts.AboutUsContract

interface IAboutUsFragmentPresenter {

    fun setView(view: AboutUsContract)
    fun unbindView()

    fun onMapReady()
    fun onPhoneItemClick(phone: String)
    fun onCallConfirmed(phone: String)
    fun onBtnCloseClick()
    fun onMapImageClick()
}
