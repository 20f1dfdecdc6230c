/*
 * Connects SavedAddressActivity to its toolbar, address RecyclerView and content LinearLayout
 * through ButterKnife's Unbinder. The constructor resolves each id under a root view and writes
 * the cast view into the activity. unbind later clears those three fields and drops the target,
 * and it throws if run a second time.
 */
package com.galmevio.shifu.view.activity.impl;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galmevio.shifu.R;
import com.galmevio.shifu.view.customView.FlexibleToolbar;

public class SavedAddressActivity_ViewBinding implements Unbinder {
  private SavedAddressActivity target;

  @UiThread
  public SavedAddressActivity_ViewBinding(SavedAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SavedAddressActivity_ViewBinding(SavedAddressActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, so the layout must
    // contain all three views.
    target.mFlexibleToolbar = Utils.findRequiredViewAsType(source, R.id.flexibleToolBar, "field 'mFlexibleToolbar'", FlexibleToolbar.class);
    target.mAddressRecyclerView = Utils.findRequiredViewAsType(source, R.id.addressRecyclerView, "field 'mAddressRecyclerView'", RecyclerView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.contentContainer, "field 'mContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SavedAddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFlexibleToolbar = null;
    target.mAddressRecyclerView = null;
    target.mContent = null;
  }
}
