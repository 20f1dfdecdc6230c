/*
 * Parcelable, so a rating summary can travel in an Intent or Bundle. Both fields default to zero.
 * writeToParcel and the parcel constructor must handle the fields in the same order.
 */
package com.galmevio.shifu.data.net.api.firebaseAPI.review.entities

import android.os.Parcel
import android.os.Parcelable

/**
 * A product's average star rating and how many reviews it is made of.
 */
class AverageReviews() : Parcelable {
    var rating: Double = 0.0
    var reviewsCount: Int = 0

    /**
     * Reads in the order writeToParcel writes, the double and then the int. Swapping either side
     * would read the wrong bytes into both fields.
     */
    constructor(parcel: Parcel) : this() {
        rating = parcel.readDouble()
        reviewsCount = parcel.readInt()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(rating)
        parcel.writeInt(reviewsCount)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AverageReviews> {
        override fun createFromParcel(parcel: Parcel): AverageReviews {
            return AverageReviews(parcel)
        }

        override fun newArray(size: Int): Array<AverageReviews?> {
            return arrayOfNulls(size)
        }
    }
}
