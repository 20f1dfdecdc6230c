/*
 * Models a sellable product with a base price, modifiers, variants and a percentage discount that
 * can expire, and moves it between Android components as a Parcelable. The price property adds
 * modifier costs to the stored base price and subtracts the discount only while isDiscount holds.
 * Several constructors each fill a different subset of fields, and the rest keep their defaults.
 * The copy constructor rebuilds the modifier, group and variant lists from the source. The Parcel
 * constructor must read fields in exactly the order writeToParcel writes them.
 */
package com.galmevio.shifu.domain.model.shifu

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

import com.galmevio.shifu.data.net.api.firebaseAPI.review.entities.AverageReviews
import com.galmevio.shifu.view.utils.TimeParser

open class Product : Parcelable {

    var amount: Int = 0
    /**
     * Defaults to Double.MAX_VALUE, so a product whose leftovers were never set reads as having an
     * unlimited stock.
     */
    var storageLeftovers: Double = Double.MAX_VALUE

    /**
     * Returns 100 when weightFlag is 1 and 1 for any other value, so a weight-flagged product is
     * priced per 100 units and every other product per single item.
     */
    fun getAmountForPrice(): Int = if (weightFlag==1) 100 else 1

    var description: ArrayList<String>? = ArrayList()


    var name = ""

    var photo: String? = null


    /**
     * Stores the base price only, and the price setter is the only public way to change it;
     * modifiers and discounts are applied when price is read.
     */
    var priceValue = 0.0
        private set

    var modifiers = ArrayList<ProductModifier>()
    var groupModifiers = ArrayList<ProductGroupModifier>()
    var productVariants = ArrayList<Product>()
    var discountValue = 0.0

    /**
     * Turns unparsable or empty text into 0.0 instead of throwing, so a bad value leaves the
     * product with no discount; "15" gives 15.0 and "abc" gives 0.0.
     */
    fun setDiscountValue(discountValue: String) {
        val discount = discountValue.toDoubleOrNull()
        this.discountValue = discount ?: 0.0
    }

    var price: Double
        get() {
            // The total starts from the base price, then adds price times amount for every
            // modifier in every group and for every standalone modifier. The percentage discount
            // is applied last, to that whole sum. For example, a base of 200 plus one modifier at
            // 10 with amount 2 gives 220, and a 10 percent discount then gives 220 - 22 = 198.
            var priceProduct = priceValue
            groupModifiers.forEach { groupModifier ->
                groupModifier.modifiers.forEach { modifier ->
                    priceProduct += modifier.price * modifier.amount
                }
            }
            modifiers.forEach { modifier ->
                priceProduct += modifier.price * modifier.amount
            }
            priceProduct = if (isDiscount) priceProduct - (discountValue * priceProduct / 100) else priceProduct

            return priceProduct
        }
        set(value) {
            // Writing price replaces only the base value, so reading price back can return a
            // different number once modifiers or an active discount apply.
            priceValue = value
        }

    private var weightDouble: Double? = null
    var idProduct: String? = null

    var categoryId: String? = null

    var isCheck: Boolean = false

    private var isLike: Boolean = false

    var spots: Int = 0

    var order: Int = 0

    var categoryName: String? = null

    private var isDiscountValue: Boolean = false
    private var timerCheck: Boolean = false
    var endDate: String? = null

    /**
     * Reports a discount only when the flag is set, discountValue is positive and either no
     * endDate exists or TimeParser returns a non-negative result for it. The setter changes only
     * the flag, so the other two conditions still decide the result.
     */
    var isDiscount:Boolean
        get() = (isDiscountValue && discountValue > 0) && (endDate == null || TimeParser.getMillisecondsBetween(endDate!!) >= 0)
        set(value) { isDiscountValue = value}

    var isWishCheck: Boolean = false

    var promotionId: Int = 0

    var orderSort: Int = 0

    var weightFlag: Int = 0

    var weight = 0.0

    var averageReviews: AverageReviews =
        AverageReviews()

    /**
     * The new product shares the description list and the averageReviews object with the source,
     * because both are assigned by reference. The three lists below get new entries, so editing a
     * copied modifier or variant does not change the source.
     */
    constructor(product: Product) {
        amount = product.amount
        description = product.description
        name = product.name
        photo = product.photo
        priceValue = product.priceValue
        weightDouble = product.weightDouble
        idProduct = product.idProduct
        categoryId = product.categoryId
        isCheck = product.isCheck
        isLike = product.isLike
        spots = product.spots
        order = product.order
        categoryName = product.categoryName
        isDiscountValue = product.isDiscountValue
        timerCheck = product.timerCheck
        endDate = product.endDate
        isWishCheck = product.isWishCheck
        promotionId = product.promotionId
        discountValue = product.discountValue
        averageReviews = product.averageReviews
        orderSort = product.orderSort
        storageLeftovers = product.storageLeftovers
        weightFlag = product.weightFlag
        weight = product.weight

        for (modifier in product.modifiers) {
            modifiers.add(ProductModifier(modifier))
        }

        for (group in product.groupModifiers) {
            groupModifiers.add(ProductGroupModifier(group))
        }

        for (productVariant in product.productVariants) {
            // Each variant goes back through this same constructor, so nested variants are copied
            // all the way down.
            productVariants.add(Product(productVariant))
        }
    }

    constructor(
        name: String,
        description: ArrayList<String>,
        photo: String,
        price: Double,
        idProduct: String,
        categories: String
    ) {
        this.description = description
        this.name = name
        this.photo = photo
        priceValue = price
        this.idProduct = idProduct
        categoryId = categories
    }

    constructor(
        name: String,
        description: ArrayList<String>,
        photo: String,
        price: Double,
        idProduct: String,
        categories: String,
        spots: Int
    ) {
        this.description = description
        this.name = name
        this.photo = photo
        priceValue = price
        this.idProduct = idProduct
        categoryId = categories
        this.spots = spots
    }

    constructor(
        name: String,
        description: ArrayList<String>,
        photo: String,
        price: Double,
        idProduct: String,
        categoriesName: String,
        categoryId: String
    ) {
        this.description = description
        this.name = name
        this.photo = photo
        priceValue = price
        this.idProduct = idProduct
        categoryName = categoriesName
        this.categoryId = categoryId
    }

    /**
     * Builds an otherwise default product that carries only a discount value, parsed with the same
     * fallback to 0.0.
     */
    constructor(discountValue: String) {
        setDiscountValue(discountValue)
    }

    constructor(amount: Int, description: ArrayList<String>, name: String, photo: String, price: Double, weightDouble: Double?,
                idProduct: String, categoryId: String, check: Boolean, like: Boolean, spots: Int,
                order: Int, categoryName: String, isDiscount: Boolean, timerCheck: Boolean, endDate: String,
                wishCheck: Boolean, promotionId: Int, mDiscountValue: String, orderSort: Int) {
        this.amount = amount
        this.description = description
        this.name = name
        this.photo = photo
        priceValue = price
        this.weightDouble = weightDouble
        this.idProduct = idProduct
        this.categoryId = categoryId
        this.isCheck = check
        this.isLike = like
        this.spots = spots
        this.order = order
        this.categoryName = categoryName
        this.isDiscountValue = isDiscount
        this.timerCheck = timerCheck
        this.endDate = endDate
        this.isWishCheck = wishCheck
        this.promotionId = promotionId
        // The discount text goes through setDiscountValue, so a string that does not parse leaves
        // discountValue at 0.0 and isDiscount false.
        setDiscountValue(mDiscountValue)

        this.orderSort = orderSort
    }

    constructor(amount: Int, description: ArrayList<String>, name: String, photo: String, price: Double,
                idProduct: String, categories: String, check: Boolean) {
        this.amount = amount
        this.description = description
        this.name = name
        this.photo = photo
        priceValue = price
        this.idProduct = idProduct
        categoryId = categories
        isCheck = check
    }

    constructor(amount: Int, description: ArrayList<String>, name: String, photo: String, price: Double,
                idProduct: String, categories: String, check: Boolean, like: Boolean, spots: Int,
                category_name: String)  {
        this.amount = amount
        this.description = description
        this.name = name
        this.photo = photo
        priceValue = price
        this.idProduct = idProduct
        categoryId = categories
        isCheck = check
        isLike = like
        this.spots = spots
        categoryName = category_name
    }

    /**
     * Counts only group modifiers and variants; standalone modifiers alone do not make this return
     * true.
     */
    fun hasModifications(): Boolean {
        return groupModifiers.isNotEmpty() || productVariants.isNotEmpty()
    }

    fun categoryName(category_name: String) {
        categoryName = category_name
    }

    constructor(parcel: Parcel) {
        // Reads must follow the same order and types as writeToParcel, or every later field would
        // be read from the wrong bytes.
        amount = parcel.readInt()
        description = parcel.createStringArrayList()
        // Throws if the parcel holds a null name, because name is declared non-null.
        name = parcel.readString()!!
        photo = parcel.readString()
        priceValue = parcel.readDouble()
        // A leading byte of 0 means no weight was written, so no double follows it.
        if (parcel.readByte().toInt() == 0) {
            weightDouble = null
        } else {
            weightDouble = parcel.readDouble()
        }
        idProduct = parcel.readString()
        categoryId = parcel.readString()
        isCheck = parcel.readByte() != 0.toByte()
        isLike = parcel.readByte() != 0.toByte()
        spots = parcel.readInt()
        order = parcel.readInt()
        categoryName = parcel.readString()
        isDiscountValue = parcel.readByte() != 0.toByte()
        timerCheck = parcel.readByte() != 0.toByte()
        endDate = parcel.readString()
        isWishCheck = parcel.readByte() != 0.toByte()
        promotionId = parcel.readInt()
        discountValue = parcel.readDouble()
        orderSort = parcel.readInt()
        weightFlag = parcel.readInt()
        storageLeftovers = parcel.readDouble()
        weight = parcel.readDouble()
        // Fails with a NullPointerException if the parcel holds no AverageReviews.
        averageReviews = parcel.readParcelable<AverageReviews>(AverageReviews::class.java.classLoader)!!
        // Each list is read with its element class's loader so that the Parcelable items inside
        // can be recreated.
        modifiers = parcel.readArrayList(ProductModifier::class.java.classLoader) as ArrayList<ProductModifier>
        groupModifiers = parcel.readArrayList(ProductGroupModifier::class.java.classLoader) as ArrayList<ProductGroupModifier>
        productVariants = parcel.readArrayList(Product::class.java.classLoader) as ArrayList<Product>
    }


    override fun describeContents(): Int {
        return 0
    }

    /**
     * The optional weight is written as a presence byte followed by the value, and each Boolean is
     * written as a byte of 1 or 0, because both forms match what the Parcel constructor expects.
     */
    override fun writeToParcel(parcel: Parcel, p1: Int) {
        parcel.writeInt(amount)
        parcel.writeStringList(description)
        parcel.writeString(name)
        parcel.writeString(photo)
        parcel.writeDouble(priceValue)
        if (weightDouble == null) {
            parcel.writeByte(0)
        } else {
            parcel.writeByte(1)
            parcel.writeDouble(weightDouble!!)
        }
        parcel.writeString(idProduct)
        parcel.writeString(categoryId)
        parcel.writeByte((if (isCheck) 1 else 0).toByte())
        parcel.writeByte((if (isLike) 1 else 0).toByte())
        parcel.writeInt(spots)
        parcel.writeInt(order)
        parcel.writeString(categoryName)
        parcel.writeByte((if (isDiscountValue) 1 else 0).toByte())
        parcel.writeByte((if (timerCheck) 1 else 0).toByte())
        parcel.writeString(endDate)
        parcel.writeByte((if (isWishCheck) 1 else 0).toByte())
        parcel.writeInt(promotionId)
        parcel.writeDouble(discountValue)
        parcel.writeInt(orderSort)
        parcel.writeInt(weightFlag)
        parcel.writeDouble(storageLeftovers)
        parcel.writeDouble(weight)
        // The AverageReviews value is written with flags set to 0, the same way the reader expects
        // to read it back.
        parcel.writeParcelable(averageReviews, 0)
        // The lists are written in the order modifiers, groupModifiers, productVariants, which the
        // Parcel constructor mirrors.
        parcel.writeList(modifiers)
        parcel.writeList(groupModifiers)
        parcel.writeList(productVariants)
    }

    companion object {
        @SuppressLint("ParcelCreator")
        @JvmField
        val CREATOR: Parcelable.Creator<Product> = object : Parcelable.Creator<Product> {
            override fun createFromParcel(parcel: Parcel): Product {
                return Product(parcel)
            }

            // Returns an array filled with nulls; the framework fills it one element at a time
            // afterwards.
            override fun newArray(size: Int): Array<Product?> {
                return arrayOfNulls(size)
            }
        }
    }
}
