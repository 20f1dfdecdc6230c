/*
 * Binds the two text views, the number input and the confirm button that
 * SendConfirmationCodeFragment uses. It fails at construction if any id is missing or has another
 * type. A debounced click listener on the confirm button calls the fragment's
 * sendConfirmationCode$presentation_fastaRelease. unbind clears the four fields and that listener,
 * and throws on a second call.
 */
package com.galmevio.shifu.view.fragment.impl;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galmevio.shifu.R;
import com.galmevio.shifu.view.customView.RoundedCornersButton;

public final class SendConfirmationCodeFragment_ViewBinding implements Unbinder {
  private SendConfirmationCodeFragment target;

  private View confirmBtnView;

  @UiThread
  public SendConfirmationCodeFragment_ViewBinding(final SendConfirmationCodeFragment target,
      View source) {
    this.target = target;

    View view;
    target.mStaticPartOfPhoneNumberInput = Utils.findRequiredViewAsType(source, R.id.staticNumberPart, "field 'mStaticPartOfPhoneNumberInput'", TextView.class);
    target.mPhoneNumberInputView = Utils.findRequiredViewAsType(source, R.id.phoneNumberInput, "field 'mPhoneNumberInputView'", EditText.class);
    // Fetched once as a plain view, so it can be cast for mConfirm and also kept in confirmBtnView
    // for unbinding.
    view = Utils.findRequiredView(source, R.id.confirmationBtn, "field 'mConfirm' and method 'sendConfirmationCode$presentation_fastaRelease'");
    target.mConfirm = Utils.castView(view, R.id.confirmationBtn, "field 'mConfirm'", RoundedCornersButton.class);
    confirmBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendConfirmationCode$presentation_fastaRelease();
      }
    });
    target.mInfo = Utils.findRequiredViewAsType(source, R.id.info, "field 'mInfo'", TextView.class);
  }

  @Override
  public void unbind() {
    SendConfirmationCodeFragment target = this.target;
    // Setting target to null first makes any repeated unbind fail at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStaticPartOfPhoneNumberInput = null;
    target.mPhoneNumberInputView = null;
    target.mConfirm = null;
    target.mInfo = null;

    confirmBtnView.setOnClickListener(null);
    confirmBtnView = null;
  }
}
