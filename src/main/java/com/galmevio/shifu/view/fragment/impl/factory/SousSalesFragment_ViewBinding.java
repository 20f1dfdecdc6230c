/*
 * Binds a SousSalesFragment's views from a source view and clears them again. The constructor
 * looks up the grid and text view by id and fails if either is missing or of another type. It also
 * routes clicks on the close view to the fragment's onClick$presentation_fastaRelease through a
 * debouncing listener.
 */
package com.galmevio.shifu.view.fragment.impl.factory;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galmevio.shifu.R;

public final class SousSalesFragment_ViewBinding implements Unbinder {
  private SousSalesFragment target;

  private View closeAdditionalSalesView;

  @UiThread
  public SousSalesFragment_ViewBinding(final SousSalesFragment target, View source) {
    this.target = target;

    target.mGridView = Utils.findRequiredViewAsType(source, R.id.additionalProducts, "field 'mGridView'", GridView.class);
    target.tvSous = Utils.findRequiredViewAsType(source, R.id.tv_sousGalereyaSushi, "field 'tvSous'", TextView.class);
    closeAdditionalSalesView = Utils.findRequiredView(source, R.id.closeAdditionalSales, "method 'onClick$presentation_fastaRelease'");
    closeAdditionalSalesView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick$presentation_fastaRelease();
      }
    });
  }

  @Override
  public void unbind() {
    SousSalesFragment target = this.target;
    // A second unbind() finds target already null and throws, so it must run exactly once after
    // the constructor.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGridView = null;
    target.tvSous = null;

    closeAdditionalSalesView.setOnClickListener(null);
    closeAdditionalSalesView = null;
  }
}
