/*
 * Connects MyOrdersFragment's order list and its pull-to-refresh layout to the views of the
 * inflated layout, and disconnects them on unbind. Both lookups find views by id in source and
 * must succeed. unbind sets the two fields and the kept target to null; a second call throws.
 */
package com.galmevio.shifu.view.fragment.impl;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galmevio.shifu.R;

public class MyOrdersFragment_ViewBinding implements Unbinder {
  private MyOrdersFragment target;

  @UiThread
  public MyOrdersFragment_ViewBinding(MyOrdersFragment target, View source) {
    this.target = target;

    target.mMyOrderRecycler = Utils.findRequiredViewAsType(source, R.id.myOrderRecycler, "field 'mMyOrderRecycler'", RecyclerView.class);
    // The field swipeRefreshLayout is bound to the view whose id is refresh; the two names differ.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrdersFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMyOrderRecycler = null;
    target.swipeRefreshLayout = null;
  }
}
