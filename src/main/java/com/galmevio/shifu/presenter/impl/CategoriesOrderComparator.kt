/*
 * Sorts Categories in ascending order of their order field, and categories with equal order
 * compare as zero.
 */
package com.galmevio.shifu.presenter.impl

import com.galmevio.shifu.domain.model.shifu.Categories
import java.util.Comparator

object CategoriesOrderComparator : Comparator<Categories> {
    override fun compare(o1: Categories, o2: Categories): Int = o1.order.compareTo(o2.order)
}
