package com.galmevio.shifu.domain.model.shifu

/**
 * A menu category; order is its place in the category list.
 */
class Categories(val categoryId: String, val categoryName: String) {
    var order: Int = 0
}
