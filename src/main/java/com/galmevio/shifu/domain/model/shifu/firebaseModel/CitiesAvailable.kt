package com.galmevio.shifu.domain.model.shifu.firebaseModel

/**
 * A city the user can choose, with its spot; cityIdIiko is the city's id at iiko.
 */
class CitiesAvailable(val cityName: String, val orderAvailable: Boolean, val spotId: String) {
    var cityIdIiko: String? = null
}
