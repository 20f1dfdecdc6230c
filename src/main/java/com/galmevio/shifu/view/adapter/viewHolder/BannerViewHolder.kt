/*
 * Shows one promotions banner. bind puts the product's name into the text view at once, and has
 * Glide load the product's photo into the image view in the background.
 */
package com.galmevio.shifu.view.adapter.viewHolder

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.galmevio.shifu.R
import com.galmevio.shifu.domain.model.shifu.Product
import com.galmevio.shifu.glide.GlideApp

/**
 * A promotions page that shows a banner picture with its text (layout item_banner).
 */
class BannerViewHolder(private val itemView: View) {

    /**
     * Both views are looked up once, when the holder is built, and every bind reuses them.
     */
    private val mImage: ImageView = itemView.findViewById(R.id.photoPromotions)
    private val mText: TextView = itemView.findViewById(R.id.productName)

    fun bind(banner: Product) {
        mText.text = banner.name
        // DiskCacheStrategy.ALL keeps both the fetched photo and its resized result on disk, so
        // rebinding the same banner can skip the network.
        GlideApp.with(itemView.context)
            .load(banner.photo)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(mImage)
    }
}
