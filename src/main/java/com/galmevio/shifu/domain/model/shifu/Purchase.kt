package com.galmevio.shifu.domain.model.shifu

/**
 * A product in the basket with its quantity, comment and the products added to it.
 */
class Purchase(val product: Product,
               var productsQty: Int = 1,
               val modifier: String? = null,
               var additionalProducts: ArrayList<Product> = ArrayList(),
               val hasStorageLeftovers: Boolean = false,
               var withTaste: Boolean = false,
               var weight: Double = 0.0)
