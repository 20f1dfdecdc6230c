/*
 * Ties a BonusLevelsFragment2 to its inflated layout. The constructor stores the items container
 * in the fragment and sends back-button clicks to onBtnBack. unbind clears the container field and
 * removes the listener, and the button is kept in a field so that unbind can reach it.
 */
package com.galmevio.shifu.view.fragment.impl;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galmevio.shifu.R;

public final class BonusLevelsFragment2_ViewBinding implements Unbinder {
  private BonusLevelsFragment2 target;

  private View btnBackView;

  @UiThread
  public BonusLevelsFragment2_ViewBinding(final BonusLevelsFragment2 target, View source) {
    this.target = target;

    // The container is typed only as ViewGroup, so any layout class works under this id.
    target.itemsContainer = Utils.findRequiredViewAsType(source, R.id.items_container, "field 'itemsContainer'", ViewGroup.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onBtnBack'");
    btnBackView = view;
    // Debouncing filters out rapid repeat taps, so one double tap does not run onBtnBack twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnBack();
      }
    });
  }

  @Override
  public void unbind() {
    BonusLevelsFragment2 target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemsContainer = null;

    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
