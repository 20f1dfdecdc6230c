/*
 * Binds the login fragment's button and logo views by id. The forgot-password view gets only a
 * debouncing click listener, which calls onClick on the fragment. unbind nulls the two fields,
 * detaches that listener and throws if the bindings were already cleared.
 */
package com.galmevio.shifu.view.fragment.impl;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galmevio.shifu.R;
import com.galmevio.shifu.view.customView.RoundedCornersButton;

public final class LogInFragment_ViewBinding implements Unbinder {
  private LogInFragment target;

  private View viewForgotPassword;

  @UiThread
  public LogInFragment_ViewBinding(final LogInFragment target, View source) {
    this.target = target;

    View view;
    target.mLoginButton = Utils.findRequiredViewAsType(source, R.id.logInButton, "field 'mLoginButton'", RoundedCornersButton.class);
    target.mLogo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'mLogo'", AppCompatImageView.class);
    // The forgot-password view is kept only so unbind can remove its listener; no field on the
    // fragment holds it.
    view = Utils.findRequiredView(source, R.id.forgotPassword, "method 'onClick'");
    viewForgotPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    LogInFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLoginButton = null;
    target.mLogo = null;

    viewForgotPassword.setOnClickListener(null);
    viewForgotPassword = null;
  }
}
