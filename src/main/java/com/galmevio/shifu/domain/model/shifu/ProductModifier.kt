/*
 * Describes one modifier option of a product: its price, its chosen amount, and the default,
 * minimum and maximum amounts and flags that bound it, and makes it Parcelable. The iiko-based
 * constructors start amount at the default and raise it to 1 for required modifiers. The copy,
 * Parcel and bare constructors take amount as given or as zero. amount is the only mutable field,
 * and ProductGroupModifier changes it when preselecting a group's first modifier.
 */
package com.galmevio.shifu.domain.model.shifu

import android.os.Parcel
import android.os.Parcelable

import com.galmevio.shifu.domain.model.iiko.pojo.ProductsIiko.Modifier
import com.galmevio.shifu.domain.model.iiko.pojo.ProductsIiko.ProductChildModifiers

class ProductModifier : Parcelable {
    val name: String
    val price: Double
    val modifierId: String
    var amount: Int
    val defaultAmount: Int
    val maxAmount: Int
    val minAmount: Int
    val required: Boolean
    val hideIfDefaultAmount: Boolean

    /**
     * hideIfDefaultAmount is set to true here whatever the source Modifier holds.
     */
    constructor(modifier: Modifier, name: String, price: Double) {
        this.name = name
        this.price = price
        this.modifierId = modifier.modifierId
        this.amount = modifier.defaultAmount
        this.defaultAmount = modifier.defaultAmount
        this.maxAmount = modifier.maxAmount
        this.minAmount = modifier.minAmount
        this.required = modifier.required
        this.hideIfDefaultAmount = true
        // a required modifier is always selected at least once
        if(this.required && this.amount < 1) {
            // Example: a required modifier with defaultAmount 0 gets amount 1 while defaultAmount
            // stays 0, so the two then differ.
            this.amount = 1
        }
    }

    /**
     * Each !! throws a NullPointerException if the iiko child modifier omits that field; otherwise
     * it defaults amount like the constructor above.
     */
    constructor(cm: ProductChildModifiers, name: String, price: Double) {
        this.name = name
        this.price = price
        this.modifierId = cm.modifierId!!
        this.amount = cm.defaultAmount!!
        this.defaultAmount = cm.defaultAmount!!
        this.maxAmount = cm.maxAmount!!
        this.minAmount = cm.minAmount!!
        this.required = cm.required!!
        this.hideIfDefaultAmount = cm.hideIfDefaultAmount!!
        if(this.required && this.amount < 1) {
            this.amount = 1
        }
    }

    /**
     * Copies amount verbatim without re-applying the required minimum, so a copy keeps the current
     * selection.
     */
    constructor(productModifier: ProductModifier) {
        this.name = productModifier.name
        this.price = productModifier.price
        this.modifierId = productModifier.modifierId
        this.amount = productModifier.amount
        this.defaultAmount = productModifier.defaultAmount
        this.maxAmount = productModifier.maxAmount
        this.minAmount = productModifier.minAmount
        this.required = productModifier.required
        this.hideIfDefaultAmount = productModifier.hideIfDefaultAmount
    }

    /**
     * Field order must mirror writeToParcel, including maxAmount before minAmount; a boolean is
     * read back as true for any nonzero byte.
     */
    constructor(parcel: Parcel) {
        name = parcel.readString()!!
        price = parcel.readDouble()
        modifierId = parcel.readString()!!
        amount = parcel.readInt()
        defaultAmount = parcel.readInt()
        maxAmount = parcel.readInt()
        minAmount = parcel.readInt()
        required = parcel.readByte() != 0.toByte()
        hideIfDefaultAmount = parcel.readByte() != 0.toByte()
    }

    /**
     * Bare modifier with nothing selected, zero bounds, and not required.
     */
    constructor(modifierId: String, name: String, price: Double) {
        this.name = name
        this.price = price
        this.modifierId = modifierId
        this.amount = 0
        this.defaultAmount = 0
        this.maxAmount = 0
        this.minAmount = 0
        this.required = false
        this.hideIfDefaultAmount = true
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeDouble(price)
        parcel.writeString(modifierId)
        parcel.writeInt(amount)
        parcel.writeInt(defaultAmount)
        parcel.writeInt(maxAmount)
        parcel.writeInt(minAmount)
        parcel.writeByte(if (required) 1 else 0)
        parcel.writeByte(if (hideIfDefaultAmount) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProductModifier> {
        override fun createFromParcel(parcel: Parcel): ProductModifier {
            return ProductModifier(parcel)
        }

        override fun newArray(size: Int): Array<ProductModifier?> {
            return arrayOfNulls(size)
        }
    }
}
