/*
 * Binds the six views of an additional-sale cell into AdditionalSaleHolder through ButterKnife's
 * Unbinder: the image, name, price, quantity picker, container and discount label. It has only the
 * two-argument constructor, so the caller must supply the cell's root view. unbind clears all six
 * fields and the target, and it throws on a second call.
 */
package com.galmevio.shifu.view.adapter.viewHolder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galmevio.shifu.R;
import com.galmevio.shifu.view.customView.CustomDiscountLabel;
import com.galmevio.shifu.view.customView.QuantityPicker;

public class AdditionalSaleHolder_ViewBinding implements Unbinder {
  private AdditionalSaleHolder target;

  @UiThread
  public AdditionalSaleHolder_ViewBinding(AdditionalSaleHolder target, View source) {
    this.target = target;

    // Every id is required. If the item layout lacks one of them or declares it as another type,
    // construction throws.
    target.mProductImage = Utils.findRequiredViewAsType(source, R.id.product_image, "field 'mProductImage'", ImageView.class);
    target.mProductName = Utils.findRequiredViewAsType(source, R.id.productName, "field 'mProductName'", TextView.class);
    target.mProductPrice = Utils.findRequiredViewAsType(source, R.id.productPrice, "field 'mProductPrice'", TextView.class);
    target.quantityPicker = Utils.findRequiredViewAsType(source, R.id.quantityPicker, "field 'quantityPicker'", QuantityPicker.class);
    target.mItemContainer = Utils.findRequiredViewAsType(source, R.id.item_container, "field 'mItemContainer'", FrameLayout.class);
    target.mDiscountLabel = Utils.findRequiredViewAsType(source, R.id.discountLabelAddSales, "field 'mDiscountLabel'", CustomDiscountLabel.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdditionalSaleHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any repeated unbind stops at the null check
    // above.
    this.target = null;

    target.mProductImage = null;
    target.mProductName = null;
    target.mProductPrice = null;
    target.quantityPicker = null;
    target.mItemContainer = null;
    target.mDiscountLabel = null;
  }
}
