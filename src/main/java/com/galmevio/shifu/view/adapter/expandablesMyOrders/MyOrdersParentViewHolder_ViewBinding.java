/*
 * ButterKnife binding for MyOrdersParentViewHolder: the constructor assigns mTvStatus from the
 * view with id status, and unbind clears that reference once.
 */
package com.galmevio.shifu.view.adapter.expandablesMyOrders;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galmevio.shifu.R;

public class MyOrdersParentViewHolder_ViewBinding implements Unbinder {
  private MyOrdersParentViewHolder target;

  @UiThread
  public MyOrdersParentViewHolder_ViewBinding(MyOrdersParentViewHolder target, View source) {
    this.target = target;

    // Throws if the source has no view with this id, or if that view is not a TextView.
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.status, "field 'mTvStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrdersParentViewHolder target = this.target;
    // A second call to unbind throws, because the target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvStatus = null;
  }
}
