/*
 * Fills the eight view fields of a PromotionsHolder card by id from its item view: name, picture,
 * old and new price, discount text, countdown timer, buy button and stock text. unbind nulls them
 * again and drops the holder; a second unbind throws.
 */
package com.galmevio.shifu.view.adapter.viewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galmevio.shifu.R;
import com.galmevio.shifu.view.customView.BuyButtonView;
import com.galmevio.shifu.view.customView.CustomTimer;

public class PromotionsHolder_ViewBinding implements Unbinder {
  private PromotionsHolder target;

  @UiThread
  public PromotionsHolder_ViewBinding(PromotionsHolder target, View source) {
    this.target = target;

    target.mProductName = Utils.findRequiredViewAsType(source, R.id.productName, "field 'mProductName'", TextView.class);
    // productImage comes from photoPromotions, the same id the banner holders read their picture
    // from.
    target.productImage = Utils.findRequiredViewAsType(source, R.id.photoPromotions, "field 'productImage'", ImageView.class);
    target.mOldPrice = Utils.findRequiredViewAsType(source, R.id.oldPrice, "field 'mOldPrice'", TextView.class);
    target.mDiscountValue = Utils.findRequiredViewAsType(source, R.id.discount, "field 'mDiscountValue'", TextView.class);
    target.mNewPrice = Utils.findRequiredViewAsType(source, R.id.newPrice, "field 'mNewPrice'", TextView.class);
    target.mCustomTimer = Utils.findRequiredViewAsType(source, R.id.timer, "field 'mCustomTimer'", CustomTimer.class);
    // The buy button here has the id buyPromotionsNew, not the buyNew used by the product list and
    // wish list bindings.
    target.buyButtonNew = Utils.findRequiredViewAsType(source, R.id.buyPromotionsNew, "field 'buyButtonNew'", BuyButtonView.class);
    target.storageLeftovers = Utils.findRequiredViewAsType(source, R.id.storageLeftovers, "field 'storageLeftovers'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PromotionsHolder target = this.target;
    // Throws on a second unbind, since target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProductName = null;
    target.productImage = null;
    target.mOldPrice = null;
    target.mDiscountValue = null;
    target.mNewPrice = null;
    target.mCustomTimer = null;
    target.buyButtonNew = null;
    target.storageLeftovers = null;
  }
}
