/*
 * Fills a CategoriesHolder's three view fields by id from the item view: a radio button, a text
 * view and the item's container. unbind nulls the three fields again, and the binding holds the
 * holder only between construction and unbind.
 */
package com.galmevio.shifu.view.adapter.viewHolder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galmevio.shifu.R;

public class CategoriesHolder_ViewBinding implements Unbinder {
  private CategoriesHolder target;

  @UiThread
  public CategoriesHolder_ViewBinding(CategoriesHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or the view has a different
    // class. A layout without all three ids therefore fails as soon as it is bound.
    target.mImgCategories = Utils.findRequiredViewAsType(source, R.id.imgCategories, "field 'mImgCategories'", RadioButton.class);
    target.mNameCategories = Utils.findRequiredViewAsType(source, R.id.nameCategories, "field 'mNameCategories'", AppCompatTextView.class);
    target.mItemContainer = Utils.findRequiredViewAsType(source, R.id.itemContainer, "field 'mItemContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoriesHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgCategories = null;
    target.mNameCategories = null;
    target.mItemContainer = null;
  }
}
