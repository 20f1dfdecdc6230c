/*
 * Sorts Categories in ascending order of their order field.
 */
package com.galmevio.shifu.presenter.impl

import com.galmevio.shifu.domain.model.shifu.Categories

import java.util.Comparator

object CategoryOrderComparator: Comparator<Categories> {
    override fun compare(o1: Categories, o2: Categories): Int {
        return o1.order.compareTo(o2.order)
    }
}
