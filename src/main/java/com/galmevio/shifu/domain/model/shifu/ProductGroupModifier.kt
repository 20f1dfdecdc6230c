/*
 * Holds one selectable group of product modifiers with its amount bounds and required flag, and
 * makes it Parcelable. Groups come from iiko group data, explicit values, another group or a
 * Parcel. The iiko and explicit-value paths preselect the first modifier of a required group. The
 * copy path clones every ProductModifier so a copy's amounts change independently.
 */
package com.galmevio.shifu.domain.model.shifu

import android.os.Parcel
import android.os.Parcelable

import com.galmevio.shifu.domain.model.iiko.pojo.ProductsIiko.ProductGroupModifiers

class ProductGroupModifier : Parcelable {
    val name: String
    val modifierId: String
    val minAmount: Int
    val maxAmount: Int
    val required: Boolean
    val modifiers: ArrayList<ProductModifier>

    /**
     * Each !! throws a NullPointerException when the iiko group lacks that field. The new
     * ArrayList holds the same ProductModifier objects as cmList, so the preselection below also
     * changes the caller's elements.
     */
    constructor(gm: ProductGroupModifiers, name: String, cmList: List<ProductModifier>) {
        this.name = name
        this.modifierId = gm.modifierId!!
        this.minAmount = gm.minAmount!!
        this.maxAmount = gm.maxAmount!!
        this.required = gm.required!!
        this.modifiers = ArrayList(cmList)
        // a required group preselects its first modifier when none is chosen yet
        if(this.required && cmList.firstOrNull { it.amount > 0 } == null && this.modifiers.size > 0) {
            // Example: amounts [0, 0] become [1, 0], while [0, 2] stay unchanged because a
            // modifier is already chosen.
            modifiers[0].amount = 1
        }
    }

    constructor(productGroupModifier: ProductGroupModifier) {
        this.name = productGroupModifier.name
        this.modifierId = productGroupModifier.modifierId
        this.minAmount = productGroupModifier.minAmount
        this.maxAmount = productGroupModifier.maxAmount
        this.required = productGroupModifier.required
        this.modifiers = ArrayList()
        productGroupModifier.modifiers.forEach {
            this.modifiers.add(ProductModifier(it))
        }
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; readArrayList rebuilds each
     * element through ProductModifier's CREATOR found via that class loader.
     */
    constructor(parcel: Parcel) {
        name = parcel.readString()!!
        modifierId = parcel.readString()!!
        minAmount = parcel.readInt()
        maxAmount = parcel.readInt()
        required = parcel.readByte() != 0.toByte()
        modifiers = parcel.readArrayList(ProductModifier::class.java.classLoader) as ArrayList<ProductModifier>
    }

    constructor(id: String, name: String, minAmount: Int, maxAmount: Int, required: Boolean, modifiers: List<ProductModifier>) {
        this.name = name
        this.modifierId = id
        this.minAmount = minAmount
        this.maxAmount = maxAmount
        this.required = required
        this.modifiers = ArrayList(modifiers)
        // Same preselection as the iiko constructor; the isNotEmpty check keeps modifiers[0] from
        // throwing on an empty list.
        if(required && modifiers.isNotEmpty() && modifiers.firstOrNull { it.amount > 0 } == null) {
            modifiers[0].amount = 1
        }
    }

    /**
     * Builds a nameless required group with zero bounds and does no preselection, so every amount
     * stays as given.
     */
    constructor(id: String, modifiers: List<ProductModifier>) {
        this.name = ""
        this.modifierId = id
        this.minAmount = 0
        this.maxAmount = 0
        this.required = true
        this.modifiers = ArrayList(modifiers)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(modifierId)
        parcel.writeInt(minAmount)
        parcel.writeInt(maxAmount)
        parcel.writeByte(if (required) 1 else 0)
        parcel.writeList(modifiers)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProductGroupModifier> {
        override fun createFromParcel(parcel: Parcel): ProductGroupModifier {
            return ProductGroupModifier(parcel)
        }

        override fun newArray(size: Int): Array<ProductGroupModifier?> {
            return arrayOfNulls(size)
        }
    }
}
