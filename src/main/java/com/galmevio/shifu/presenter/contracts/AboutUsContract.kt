/*
 * View side of the about-us screen. It shows delivery terminals, per-city working hours and phone
 * numbers, any of which may be null. It also confirms calls, opens web pages and closes.
 */
package com.galmevio.shifu.presenter.contracts

import android.net.Uri
import com.galmevio.shifu.data.net.api.firebaseAPI.responces.DeliveryTerminal
import com.galmevio.shifu.data.net.api.firebaseAPI.responces.WorkingHours

interface AboutUsContract {

    fun showAddresses(deliveryTerminals: List<DeliveryTerminal>?)
    fun showAddressesOnMap(deliveryTerminals: List<DeliveryTerminal>?)
    fun showWorkHoursForCity(workingHours: List<WorkingHours>?)
    fun showPhoneNumbers(phoneNumbers: List<String>?)
    fun showCallConfirmation(phone: String)
    fun showWebPage(uri: Uri)
    fun close()

}
