/*
 * Connects a CustomRangeTimePicker to views found under a source view: it sets three of its fields
 * and routes clicks on the cancel and confirm buttons to the target's single onClick method.
 * unbind reverses this by clearing the fields and removing both listeners. It can run only once,
 * because a second call throws.
 */
package com.galmevio.shifu.view.customView;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galmevio.shifu.R;

public class CustomRangeTimePicker_ViewBinding implements Unbinder {
  private CustomRangeTimePicker target;

  /**
   * The button views are kept here only so that unbind can remove their listeners after the target
   * reference is dropped.
   */
  private View btnCancel;

  private View btnConfirm;

  @UiThread
  public CustomRangeTimePicker_ViewBinding(CustomRangeTimePicker target, View source) {
    this.target = target;

    // The "required" lookups fail with an exception naming the field if the id is missing under
    // source or the view has another type.
    target.mMountName = Utils.findRequiredViewAsType(source, R.id.mountName, "field 'mMountName'", NumberPicker.class);
    target.mParentView = Utils.findRequiredViewAsType(source, R.id.parentView, "field 'mParentView'", LinearLayout.class);
    target.mPickerHour = Utils.findRequiredViewAsType(source, R.id.pickerHour, "field 'mPickerHour'", NumberPicker.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onClick'");
    btnCancel = view;
    // The debouncing listener ignores a click that follows another one too quickly, so a fast
    // double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onClick'");
    btnConfirm = view;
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
    CustomRangeTimePicker target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before anything else, so a repeated unbind call hits the check above.
    this.target = null;

    target.mMountName = null;
    target.mParentView = null;
    target.mPickerHour = null;

    btnCancel.setOnClickListener(null);
    btnCancel = null;
    btnConfirm.setOnClickListener(null);
    btnConfirm = null;
  }
}
