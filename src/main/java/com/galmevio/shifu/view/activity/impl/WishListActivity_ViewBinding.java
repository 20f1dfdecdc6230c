/*
 * Binds WishListActivity's four views through ButterKnife's Unbinder: the wish RecyclerView, the
 * FlexibleToolbar, the content FrameLayout and the empty-list image. Construction finds each view
 * by id under the given root, or under the window's decor view, and assigns it to the activity.
 * unbind sets all four back to null along with the target.
 */
package com.galmevio.shifu.view.activity.impl;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galmevio.shifu.R;
import com.galmevio.shifu.view.customView.FlexibleToolbar;

public class WishListActivity_ViewBinding implements Unbinder {
  private WishListActivity target;

  @UiThread
  public WishListActivity_ViewBinding(WishListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WishListActivity_ViewBinding(WishListActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.wish_recycler, "field 'mRecyclerView'", RecyclerView.class);
    target.mFlexibleToolbar = Utils.findRequiredViewAsType(source, R.id.flexibleToolBar, "field 'mFlexibleToolbar'", FlexibleToolbar.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.contentContainer, "field 'mContent'", FrameLayout.class);
    // mWishEmpty is looked up unconditionally, so the layout must contain the wish_empty image
    // whether or not the list has items. A missing or differently typed view makes construction
    // throw.
    target.mWishEmpty = Utils.findRequiredViewAsType(source, R.id.wish_empty, "field 'mWishEmpty'", AppCompatImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WishListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mFlexibleToolbar = null;
    target.mContent = null;
    target.mWishEmpty = null;
  }
}
