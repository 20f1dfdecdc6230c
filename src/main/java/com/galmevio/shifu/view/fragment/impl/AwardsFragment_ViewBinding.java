/*
 * Ties an AwardsFragment to its inflated layout by storing the toolbar, the awards-count text and
 * the awards RecyclerView into the fragment's fields. unbind nulls those fields and may run only
 * once.
 */
package com.galmevio.shifu.view.fragment.impl;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galmevio.shifu.R;

public final class AwardsFragment_ViewBinding implements Unbinder {
  private AwardsFragment target;

  @UiThread
  public AwardsFragment_ViewBinding(AwardsFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent from source or the view has a different type, so the
    // layout must contain all three views.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTxtAwardsCount = Utils.findRequiredViewAsType(source, R.id.txt_awards_count, "field 'mTxtAwardsCount'", TextView.class);
    target.mAwardsContainer = Utils.findRequiredViewAsType(source, R.id.awards_container, "field 'mAwardsContainer'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AwardsFragment target = this.target;
    // The guard makes a second unbind fail instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mTxtAwardsCount = null;
    target.mAwardsContainer = null;
  }
}
