/*
 * Looks up the seven views BasketProductHolder uses by resource id in a source view and assigns
 * them to its fields, then clears them on unbind. Every lookup is required, so a missing view or
 * one of the wrong type throws in the constructor, and the error names the field.
 */
package com.galmevio.shifu.view.adapter.viewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galmevio.shifu.R;
import com.galmevio.shifu.view.customView.CustomDiscountLabel;
import com.galmevio.shifu.view.customView.QuantityPicker;

public class BasketProductHolder_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run, which is how a second unbind is detected.
   */
  private BasketProductHolder target;

  @UiThread
  public BasketProductHolder_ViewBinding(BasketProductHolder target, View source) {
    this.target = target;

    target.mIvRemoveProduct = Utils.findRequiredViewAsType(source, R.id.ivRemoveProduct, "field 'mIvRemoveProduct'", AppCompatImageView.class);
    target.quantityPicker = Utils.findRequiredViewAsType(source, R.id.quantityPicker, "field 'quantityPicker'", QuantityPicker.class);
    target.photo = Utils.findRequiredViewAsType(source, R.id.photo, "field 'photo'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.productName, "field 'name'", TextView.class);
    target.mPrice = Utils.findRequiredViewAsType(source, R.id.price, "field 'mPrice'", TextView.class);
    target.mCustomDiscountLabel = Utils.findRequiredViewAsType(source, R.id.discountLabelBasket, "field 'mCustomDiscountLabel'", CustomDiscountLabel.class);
    // mBtnChange is a plain View, so this lookup needs no type check.
    target.mBtnChange = Utils.findRequiredView(source, R.id.btn_change, "field 'mBtnChange'");
  }

  @Override
  @CallSuper
  public void unbind() {
    BasketProductHolder target = this.target;
    // Clearing target before nulling the fields makes any later unbind throw instead of repeating
    // quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvRemoveProduct = null;
    target.quantityPicker = null;
    target.photo = null;
    target.name = null;
    target.mPrice = null;
    target.mCustomDiscountLabel = null;
    target.mBtnChange = null;
  }
}
