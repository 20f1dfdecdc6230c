/*
 * Binds the registration screen's frame and FlexibleToolbar into RegistrationActivity's fields
 * through ButterKnife's Unbinder. Construction looks up both views by id under a root view and
 * assigns them. unbind nulls them and the stored target, so it can succeed only once.
 */
package com.galmevio.shifu.view.activity.impl;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galmevio.shifu.R;
import com.galmevio.shifu.view.customView.FlexibleToolbar;

public class RegistrationActivity_ViewBinding implements Unbinder {
  private RegistrationActivity target;

  @UiThread
  public RegistrationActivity_ViewBinding(RegistrationActivity target) {
    // With no explicit root, the search runs under the window's decor view, so the content view
    // must already be set or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegistrationActivity_ViewBinding(RegistrationActivity target, View source) {
    this.target = target;

    target.mRegistrationFrame = Utils.findRequiredViewAsType(source, R.id.registrationFrame, "field 'mRegistrationFrame'", FrameLayout.class);
    target.mFlexibleToolbar = Utils.findRequiredViewAsType(source, R.id.flexibleToolBarRegistration, "field 'mFlexibleToolbar'", FlexibleToolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegistrationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRegistrationFrame = null;
    target.mFlexibleToolbar = null;
  }
}
