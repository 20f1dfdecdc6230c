/*
 * Looks up the four views of BuyButtonView by id inside a source view and assigns them to its
 * fields; findRequiredViewAsType fails if a view is missing or has a different type.
 */
package com.galmevio.shifu.view.customView;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galmevio.shifu.R;

public class BuyButtonView_ViewBinding implements Unbinder {
  private BuyButtonView target;

  @UiThread
  public BuyButtonView_ViewBinding(BuyButtonView target) {
    // Uses the view itself as the root to search.
    this(target, target);
  }

  @UiThread
  public BuyButtonView_ViewBinding(BuyButtonView target, View source) {
    this.target = target;

    target.mPlusMinus = Utils.findRequiredViewAsType(source, R.id.plusMinus, "field 'mPlusMinus'", LinearLayout.class);
    target.mToBasket = Utils.findRequiredViewAsType(source, R.id.toBasket, "field 'mToBasket'", LinearLayout.class);
    target.mAmount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'mAmount'", TextView.class);
    target.wantButton = Utils.findRequiredViewAsType(source, R.id.wantButton, "field 'wantButton'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyButtonView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPlusMinus = null;
    target.mToBasket = null;
    target.mAmount = null;
    target.wantButton = null;
  }
}
