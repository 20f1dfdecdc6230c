package com.galmevio.shifu.view.event_manager.callback

import com.galmevio.shifu.domain.model.shifu.Product

/**
 * "All reviews" was tapped for a product.
 */
class BtnAllReviewsClickEvent(val product: Product)
