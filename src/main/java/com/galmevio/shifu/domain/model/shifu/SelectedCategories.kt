package com.galmevio.shifu.domain.model.shifu

/**
 * The category whose products are shown.
 */
class SelectedCategories(val categoryId: String, val categoryName: String, val flag: Boolean)
