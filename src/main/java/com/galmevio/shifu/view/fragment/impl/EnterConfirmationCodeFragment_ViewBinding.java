/*
 * Wires the confirmation fragment's views by id. The constructor finds the send button, number
 * text, code input and skip view and stores them on the fragment. The send and skip views both get
 * debouncing click listeners that forward the clicked view to VerificationCode, which tells them
 * apart by id. unbind clears those fields and listeners and may run only once per binding.
 */
package com.galmevio.shifu.view.fragment.impl;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galmevio.shifu.R;
import com.galmevio.shifu.view.customView.RoundedCornersButton;
import com.raycoarana.codeinputview.CodeInputView;

public class EnterConfirmationCodeFragment_ViewBinding implements Unbinder {
  private EnterConfirmationCodeFragment target;

  private View viewSendCode;

  private View viewSkip;

  @UiThread
  public EnterConfirmationCodeFragment_ViewBinding(final EnterConfirmationCodeFragment target,
      View source) {
    this.target = target;

    View view;
    // The description text names the field and method bound to this id and appears in the error if
    // the view is missing from the layout.
    view = Utils.findRequiredView(source, R.id.sendCode, "field 'mEnterButton' and method 'VerificationCode'");
    // castView checks that the found view is a RoundedCornersButton before it is assigned.
    target.mEnterButton = Utils.castView(view, R.id.sendCode, "field 'mEnterButton'", RoundedCornersButton.class);
    viewSendCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.VerificationCode(clickedView);
      }
    });
    target.mNumber = Utils.findRequiredViewAsType(source, R.id.number, "field 'mNumber'", TextView.class);
    target.mCodeField = Utils.findRequiredViewAsType(source, R.id.enterCode, "field 'mCodeField'", CodeInputView.class);
    view = Utils.findRequiredView(source, R.id.skip, "field 'mBtnSkip' and method 'VerificationCode'");
    target.mBtnSkip = view;
    viewSkip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.VerificationCode(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EnterConfirmationCodeFragment target = this.target;
    // A second unbind throws, because the target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEnterButton = null;
    target.mNumber = null;
    target.mCodeField = null;
    target.mBtnSkip = null;

    // Removing the listeners stops clicks from reaching a fragment whose views are gone.
    viewSendCode.setOnClickListener(null);
    viewSendCode = null;
    viewSkip.setOnClickListener(null);
    viewSkip = null;
  }
}
