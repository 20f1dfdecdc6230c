/*
 * Declares the contract for persisted app settings and session state: user identity and tokens,
 * contact details, city and menu choices, notification toggles, design colors and order counters.
 * Most values are read-write properties. isRate, countOrders and textDescriptionFirebaseAlert are
 * read-only here and change only through their matching set functions. The remove and clear
 * functions form a separate group for resetting stored user data.
 */
package com.galmevio.shifu.data.preference

import androidx.fragment.app.FragmentActivity

import com.galmevio.shifu.domain.model.shifu.User

interface IPreferencesManager
{
    // Read-only here; setRate is the only declared way to change it.
    val isRate: Boolean
    // Read-only; setCountOrders changes it and setCountOrdersZero resets it.
    val countOrders: Int
    var cardNumber: String
    var orderLimit: Int
    var settingCard: String
    var userNumber: String
    var userId: Int
    var tokenIiko: String
    var settingsSearch: String
    var settingsWishList: String
    var settingsOrderList: String
    var userName: String
    var userEmail: String
    var user: User
    var aboutUsAddress: String
    var aboutUsPhone: String
    var aboutUsEmail: String
    var userDBO: String
    var systemToken: String
    var city: String
    var totalPayedSum: Double
    var cityEapp: String
    var menuTypeId: String?
    var isFirstInit: Boolean
    var systemSystem: String
    var systemDomen: String
    var pushNotificationStocks: Boolean
    var pushNotificationNews: Boolean
    var pushNotificationNewFunctional: Boolean
    var isAuthentication: Boolean
    var settingFilter: String
    var userCityName: String
    var userIdIiko: String
    var isCardPayment: Boolean
    var lastActiveDate: Long
    var tokenPlazius: String
    var designMainColor: String
    var designAuxiliaryColor: String
    var bonusUser: String
    var bonusForNewUser: Boolean
    val textDescriptionFirebaseAlert: String

    fun setTextDescriptionFirebaseAlert(text: String)
    fun setTextTitleFirebaseAlert(text: String)
    fun setRate()
    fun setCountOrders()
    fun setCountOrdersZero()
    fun clearAll(activity: FragmentActivity)
    fun removeUserId()
    fun removeUserIdIiko()
    fun removeUserNumberIiko()
    fun removeUserTokenIiko()

    var pointStoreId: String?

}
