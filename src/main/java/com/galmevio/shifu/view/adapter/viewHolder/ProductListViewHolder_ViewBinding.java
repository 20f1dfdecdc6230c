/*
 * Fills the ten view fields of a ProductListViewHolder row by id from its item view: name, price,
 * image, wish-list checkbox, stock text, buy button and the rating block. unbind nulls the same
 * ten fields and drops the holder. It can run only once.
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

public class ProductListViewHolder_ViewBinding implements Unbinder {
  private ProductListViewHolder target;

  @UiThread
  public ProductListViewHolder_ViewBinding(ProductListViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, when the id is not in the item view or the
    // view there has another class. An item layout must therefore carry every id used here.
    target.name = Utils.findRequiredViewAsType(source, R.id.productName, "field 'name'", TextView.class);
    target.productPrice = Utils.findRequiredViewAsType(source, R.id.productPrice, "field 'productPrice'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.product_image, "field 'image'", ImageView.class);
    target.wishAddButton = Utils.findRequiredViewAsType(source, R.id.wish_add, "field 'wishAddButton'", AppCompatCheckBox.class);
    target.storageLeftovers = Utils.findRequiredViewAsType(source, R.id.storageLeftovers, "field 'storageLeftovers'", TextView.class);
    target.buyButtonNew = Utils.findRequiredViewAsType(source, R.id.buyNew, "field 'buyButtonNew'", BuyButtonView.class);
    target.tvRating = Utils.findRequiredViewAsType(source, R.id.tv_rating, "field 'tvRating'", TextView.class);
    target.tvReviewsCount = Utils.findRequiredViewAsType(source, R.id.tv_reviews_count, "field 'tvReviewsCount'", TextView.class);
    target.mVgRatingBar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'mVgRatingBar'", ViewGroup.class);
    // The all-reviews button is looked up as a plain View, with no type check.
    target.btnAllReviews = Utils.findRequiredView(source, R.id.btn_all_reviews, "field 'btnAllReviews'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductListViewHolder target = this.target;
    // A null target means unbind already ran, and the second call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls exactly the fields set in the constructor, one for one.
    target.name = null;
    target.productPrice = null;
    target.image = null;
    target.wishAddButton = null;
    target.storageLeftovers = null;
    target.buyButtonNew = null;
    target.tvRating = null;
    target.tvReviewsCount = null;
    target.mVgRatingBar = null;
    target.btnAllReviews = null;
  }
}
