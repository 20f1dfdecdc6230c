/*
 * Binds the basket fragment's RecyclerView of ordered products from its layout and releases it on
 * unbind. The constructor sets the field from source by id. unbind sets both that field and the
 * kept target to null, and throws if it is called twice.
 */
package com.galmevio.shifu.view.fragment.impl;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galmevio.shifu.R;

public class BasketProductsRecyclerFragment_ViewBinding implements Unbinder {
  private BasketProductsRecyclerFragment target;

  @UiThread
  public BasketProductsRecyclerFragment_ViewBinding(BasketProductsRecyclerFragment target, View source) {
    this.target = target;

    // Throws when source has no orderedProducts view or that view is not a RecyclerView.
    target.mOrderedProductsList = Utils.findRequiredViewAsType(source, R.id.orderedProducts, "field 'mOrderedProductsList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BasketProductsRecyclerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOrderedProductsList = null;
  }
}
