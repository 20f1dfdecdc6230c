/*
 * Fills the thirteen view fields of a ProductListViewHolderTimer row by id from its item view. It
 * uses the same ids as ProductListViewHolder_ViewBinding plus discountLabel, productPriceDiscount
 * and promotionsTimer. unbind sets every one of those fields back to null and drops the holder,
 * and a second unbind throws.
 */
package com.galmevio.shifu.view.adapter.viewHolder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galmevio.shifu.R;
import com.galmevio.shifu.view.customView.BuyButtonView;
import com.galmevio.shifu.view.customView.CustomDiscountLabel;
import com.galmevio.shifu.view.customView.CustomTimer;

public class ProductListViewHolderTimer_ViewBinding implements Unbinder {
  private ProductListViewHolderTimer target;

  @UiThread
  public ProductListViewHolderTimer_ViewBinding(ProductListViewHolderTimer target, View source) {
    this.target = target;

    // Each required lookup throws with the quoted field name if its id is absent or the found view
    // is not of the given class, so any missing view shows up when the holder is created.
    target.mDiscountLabel = Utils.findRequiredViewAsType(source, R.id.discountLabel, "field 'mDiscountLabel'", CustomDiscountLabel.class);
    target.productPriceDiscount = Utils.findRequiredViewAsType(source, R.id.productPriceDiscount, "field 'productPriceDiscount'", TextView.class);
    target.wishAddButton = Utils.findRequiredViewAsType(source, R.id.wish_add, "field 'wishAddButton'", AppCompatCheckBox.class);
    target.mVgRatingBar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'mVgRatingBar'", ViewGroup.class);
    target.tvRating = Utils.findRequiredViewAsType(source, R.id.tv_rating, "field 'tvRating'", TextView.class);
    target.tvReviewsCount = Utils.findRequiredViewAsType(source, R.id.tv_reviews_count, "field 'tvReviewsCount'", TextView.class);
    // btnAllReviews is looked up as a plain View with no cast, so any view type carrying that id
    // is accepted.
    target.btnAllReviews = Utils.findRequiredView(source, R.id.btn_all_reviews, "field 'btnAllReviews'");
    target.image = Utils.findRequiredViewAsType(source, R.id.product_image, "field 'image'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.productName, "field 'name'", TextView.class);
    target.productPrice = Utils.findRequiredViewAsType(source, R.id.productPrice, "field 'productPrice'", TextView.class);
    target.buyButtonNew = Utils.findRequiredViewAsType(source, R.id.buyNew, "field 'buyButtonNew'", BuyButtonView.class);
    target.storageLeftovers = Utils.findRequiredViewAsType(source, R.id.storageLeftovers, "field 'storageLeftovers'", TextView.class);
    // mTimer receives the CustomTimer view itself; nothing here starts or stops a countdown.
    target.mTimer = Utils.findRequiredViewAsType(source, R.id.promotionsTimer, "field 'mTimer'", CustomTimer.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductListViewHolderTimer target = this.target;
    // target is null only after an earlier unbind, so calling unbind twice throws
    // IllegalStateException with this message.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields means this binding no longer holds the holder once
    // unbind returns.
    this.target = null;

    // The same thirteen fields the constructor set are nulled here, so the holder keeps no
    // reference to views of the layout it was bound to.
    target.mDiscountLabel = null;
    target.productPriceDiscount = null;
    target.wishAddButton = null;
    target.mVgRatingBar = null;
    target.tvRating = null;
    target.tvReviewsCount = null;
    target.btnAllReviews = null;
    target.image = null;
    target.name = null;
    target.productPrice = null;
    target.buyButtonNew = null;
    target.storageLeftovers = null;
    target.mTimer = null;
  }
}
