package com.galmevio.shifu.domain.model.shifu

/**
 * Whether a product is on the user's wish list.
 */
enum class ProductLikeDislike {
    LIKE, NONE
}
