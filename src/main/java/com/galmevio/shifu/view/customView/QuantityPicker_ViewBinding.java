/*
 * Wires a QuantityPicker to its quantity label, type view and plus and minus images, and routes
 * clicks on both images to the picker's onClick. Unbind nulls the picker's fields and detaches
 * both listeners; a second unbind throws IllegalStateException.
 */
package com.galmevio.shifu.view.customView;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galmevio.shifu.R;

public class QuantityPicker_ViewBinding implements Unbinder {
  private QuantityPicker target;

  private View view7f0902a3;

  private View view7f090230;

  /**
   * The one-argument form searches the picker's own view tree.
   */
  @UiThread
  public QuantityPicker_ViewBinding(QuantityPicker target) {
    this(target, target);
  }

  @UiThread
  public QuantityPicker_ViewBinding(final QuantityPicker target, View source) {
    this.target = target;

    View view;
    target.mTextLabel = Utils.findRequiredViewAsType(source, R.id.quantity, "field 'mTextLabel'", TextView.class);
    // The type view is stored without a cast, so any view type in the layout fits the View field.
    target.mFirstType = Utils.findRequiredView(source, R.id.type1, "field 'mFirstType'");
    // Both images send the clicked view to onClick, which switches on its id to choose between
    // adding and subtracting.
    view = Utils.findRequiredView(source, R.id.minus, "field 'minus' and method 'onClick'");
    target.minus = Utils.castView(view, R.id.minus, "field 'minus'", AppCompatImageView.class);
    view7f090230 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.plus, "field 'plus' and method 'onClick'");
    target.plus = Utils.castView(view, R.id.plus, "field 'plus'", AppCompatImageView.class);
    view7f0902a3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QuantityPicker target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail at the check above.
    this.target = null;

    target.mTextLabel = null;
    target.mFirstType = null;
    target.minus = null;
    target.plus = null;

    // The view fields exist so the listeners can still be removed here after the picker's own
    // fields are nulled.
    view7f090230.setOnClickListener(null);
    view7f090230 = null;
    view7f0902a3.setOnClickListener(null);
    view7f0902a3 = null;
  }
}
