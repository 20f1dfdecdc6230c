/*
 * Fills the eleven view fields of a WishListHolder row by id from its item view and resolves one
 * color value from the same view's context. unbind nulls the view fields and drops the holder, and
 * a second unbind throws.
 */
package com.galmevio.shifu.view.adapter.viewHolder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galmevio.shifu.R;
import com.galmevio.shifu.view.customView.BuyButtonView;

public class WishListHolder_ViewBinding implements Unbinder {
  private WishListHolder target;

  @UiThread
  public WishListHolder_ViewBinding(WishListHolder target, View source) {
    this.target = target;

    // Each required lookup throws, naming the field, if the id is missing or the view has another
    // class.
    target.wishAddButton = Utils.findRequiredViewAsType(source, R.id.wish_add, "field 'wishAddButton'", AppCompatCheckBox.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.productName, "field 'name'", TextView.class);
    target.productPrice = Utils.findRequiredViewAsType(source, R.id.productPrice, "field 'productPrice'", TextView.class);
    target.mVgRatingBar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'mVgRatingBar'", ViewGroup.class);
    target.mTvRating = Utils.findRequiredViewAsType(source, R.id.tv_rating, "field 'mTvRating'", TextView.class);
    target.mTvReviewsCount = Utils.findRequiredViewAsType(source, R.id.tv_reviews_count, "field 'mTvReviewsCount'", TextView.class);
    // mBtnAllReviews is taken as a plain View, so its type is not checked.
    target.mBtnAllReviews = Utils.findRequiredView(source, R.id.btn_all_reviews, "field 'mBtnAllReviews'");
    target.image = Utils.findRequiredViewAsType(source, R.id.product_image, "field 'image'", ImageView.class);
    // The container is read from item_container and must be a FrameLayout.
    target.container = Utils.findRequiredViewAsType(source, R.id.item_container, "field 'container'", FrameLayout.class);
    target.buyButtonNew = Utils.findRequiredViewAsType(source, R.id.buyNew, "field 'buyButtonNew'", BuyButtonView.class);
    target.storageLeftovers = Utils.findRequiredViewAsType(source, R.id.storageLeftovers, "field 'storageLeftovers'", TextView.class);
    // whiteColor is an int resolved once here from the item view's context, not a view. That is
    // why unbind leaves it as it is.
    target.whiteColor = ContextCompat.getColor(source.getContext(), R.color.white);
  }

  @Override
  @CallSuper
  public void unbind() {
    WishListHolder target = this.target;
    // Binding and unbinding pair up once: after the first unbind, target is null and a repeat
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wishAddButton = null;
    target.name = null;
    target.productPrice = null;
    target.mVgRatingBar = null;
    target.mTvRating = null;
    target.mTvReviewsCount = null;
    target.mBtnAllReviews = null;
    target.image = null;
    target.container = null;
    target.buyButtonNew = null;
    target.storageLeftovers = null;
  }
}
