/*
 * Ties an AdditionalSalesFragment to its inflated layout. The constructor finds the product grid
 * and the close button in source, stores the grid in the fragment, and routes close-button clicks
 * to the fragment's onClick method. unbind later clears the grid field and detaches the listener,
 * and the button is kept in a field only so that unbind can reach it.
 */
package com.galmevio.shifu.view.fragment.impl;

import android.view.View;
import android.widget.GridView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galmevio.shifu.R;

public final class AdditionalSalesFragment_ViewBinding implements Unbinder {
  private AdditionalSalesFragment target;

  private View closeAdditionalSalesView;

  @UiThread
  public AdditionalSalesFragment_ViewBinding(final AdditionalSalesFragment target, View source) {
    this.target = target;

    // If the id is missing or the view has another type, the lookup throws, and the quoted text
    // names the field in that error.
    target.mGridView = Utils.findRequiredViewAsType(source, R.id.additionalProducts, "field 'mGridView'", GridView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.closeAdditionalSales, "method 'onClick$presentation_fastaRelease'");
    closeAdditionalSalesView = view;
    // The debouncing listener filters out rapid repeat taps, so one quick double tap does not run
    // the close handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick$presentation_fastaRelease();
      }
    });
  }

  @Override
  public void unbind() {
    AdditionalSalesFragment target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGridView = null;

    closeAdditionalSalesView.setOnClickListener(null);
    closeAdditionalSalesView = null;
  }
}
