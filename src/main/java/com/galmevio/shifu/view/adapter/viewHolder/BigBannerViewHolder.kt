/*
 * Shows one promotions banner as a picture only: bind has Glide load the product's photo into the
 * single image view, with no text.
 */
package com.galmevio.shifu.view.adapter.viewHolder

import android.view.View
import android.widget.ImageView

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.galmevio.shifu.R
import com.galmevio.shifu.domain.model.shifu.Product
import com.galmevio.shifu.glide.GlideApp

/**
 * A promotions page that is one picture filling the page (layout item_big_banner).
 */
class BigBannerViewHolder(private val itemView: View) {

    private val mImage: ImageView = itemView.findViewById(R.id.photoPromotions)

    fun bind(banner: Product) {
        // Glide fills the image view in the background. A later bind into the same view replaces
        // the earlier request.
        GlideApp.with(itemView.context)
            .load(banner.photo)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(mImage)
    }
}
