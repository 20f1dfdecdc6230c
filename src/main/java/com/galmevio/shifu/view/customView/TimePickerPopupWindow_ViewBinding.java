/*
 * Connects a TimePickerPopupWindow to the views of its layout. The constructor finds each required
 * view in source by id, stores the picker and its container in the target's fields, and routes
 * taps on confirm, cancel and the background to the target's handlers. The tapped views are kept
 * here so that unbind can remove their listeners and drop both target fields. unbind may run only
 * once.
 */
package com.galmevio.shifu.view.customView;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galmevio.shifu.R;
import com.github.florent37.singledateandtimepicker.SingleDateAndTimePicker;

public class TimePickerPopupWindow_ViewBinding implements Unbinder {
  private TimePickerPopupWindow target;

  private View viewBtnConfirm;

  private View viewBtnCancel;

  private View viewContainer;

  @UiThread
  public TimePickerPopupWindow_ViewBinding(final TimePickerPopupWindow target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong class makes this throw at once, and the message names
    // the field.
    target.mTimePicker = Utils.findRequiredViewAsType(source, R.id.timePicker, "field 'mTimePicker'", SingleDateAndTimePicker.class);
    target.pickerContainerV = Utils.findRequiredView(source, R.id.container_picker, "field 'pickerContainerV'");
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onClick'");
    viewBtnConfirm = view;
    // Confirm and cancel both go to onClick with the tapped view, so the target tells them apart
    // by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onClick'");
    viewBtnCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.container, "method 'onBackgroundClick'");
    viewContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackgroundClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TimePickerPopupWindow target = this.target;
    // A second unbind finds target null and throws rather than touching views that were already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTimePicker = null;
    target.pickerContainerV = null;

    viewBtnConfirm.setOnClickListener(null);
    viewBtnConfirm = null;
    viewBtnCancel.setOnClickListener(null);
    viewBtnCancel = null;
    viewContainer.setOnClickListener(null);
    viewContainer = null;
  }
}
