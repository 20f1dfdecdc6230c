/*
 * Binds the views of a user profile layout to UserProfileFragment fields and sends taps on three
 * of them to one handler, onClick$presentation_fastaRelease, which receives the tapped view. The
 * constructor resolves every view from source and throws an IllegalStateException if an id is
 * missing or has the wrong type. For the three clickable views it also keeps a private reference.
 * unbind is allowed once: it clears the fragment fields, detaches those listeners and drops the
 * references, and a second call throws.
 */
package com.galmevio.shifu.view.fragment.impl;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galmevio.shifu.R;
import com.galmevio.shifu.view.customView.RoundedCornersButton;

public final class UserProfileFragment_ViewBinding implements Unbinder {
  private UserProfileFragment target;

  /**
   * Held only so unbind can remove the listener. The three private view fields cover the btn, dbo
   * and lineLevel views, in that order.
   */
  private View view2131296410;

  private View view2131296556;

  private View view2131296769;

  @UiThread
  public UserProfileFragment_ViewBinding(UserProfileFragment target, View source) {
    this.target = target;

    View view;
    target.mFirstName = Utils.findRequiredViewAsType(source, R.id.firstName, "field 'mFirstName'", EditText.class);
    // The quoted text appears in the failure message if the view is absent, naming both the field
    // and the handler it feeds.
    view = Utils.findRequiredView(source, R.id.btn, "field 'mSignOutButton' and method 'onClick$presentation_fastaRelease'");
    target.mSignOutButton = Utils.castView(view, R.id.btn, "field 'mSignOutButton'", RoundedCornersButton.class);
    view2131296410 = view;
    // The debouncing listener ignores a tap that arrives before the runnable it posts has run, so
    // a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick$presentation_fastaRelease(p0);
      }
    });
    target.mBonusLevelView1 = Utils.findRequiredViewAsType(source, R.id.bonusLevelView1, "field 'mBonusLevelView1'", AppCompatImageView.class);
    view = Utils.findRequiredView(source, R.id.dbo, "field 'mDbo' and method 'onClick$presentation_fastaRelease'");
    // This EditText also gets a click listener, so a tap on it reaches the shared handler, which
    // receives this view as its argument.
    target.mDbo = Utils.castView(view, R.id.dbo, "field 'mDbo'", EditText.class);
    view2131296556 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick$presentation_fastaRelease(p0);
      }
    });
    target.mEmail = Utils.findRequiredViewAsType(source, R.id.email, "field 'mEmail'", EditText.class);
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'mPhone'", EditText.class);
    target.mVersionApp = Utils.findRequiredViewAsType(source, R.id.versionApp, "field 'mVersionApp'", TextView.class);
    target.mTvLevel = Utils.findRequiredViewAsType(source, R.id.tvLevel, "field 'mTvLevel'", AppCompatTextView.class);
    target.mSpinnerCity = Utils.findRequiredViewAsType(source, R.id.spinnerCity, "field 'mSpinnerCity'", Spinner.class);
    target.mLinearDate = Utils.findRequiredViewAsType(source, R.id.linearDate, "field 'mLinearDate'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.lineLevel, "field 'lineLevel' and method 'onClick$presentation_fastaRelease'");
    target.lineLevel = Utils.castView(view, R.id.lineLevel, "field 'lineLevel'", LinearLayout.class);
    view2131296769 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick$presentation_fastaRelease(p0);
      }
    });
    // The views from here down are only looked up and cast; none gets a listener.
    target.lineCity = Utils.findRequiredViewAsType(source, R.id.lineCity, "field 'lineCity'", LinearLayout.class);
    target.llEmail = Utils.findRequiredViewAsType(source, R.id.llEmail, "field 'llEmail'", LinearLayout.class);
  }

  /**
   * The class is final, so this is the only unbind and no subclass can skip it.
   */
  @Override
  public void unbind() {
    UserProfileFragment target = this.target;
    // A null target marks bindings already released; this check keeps a second call from touching
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFirstName = null;
    target.mSignOutButton = null;
    target.mBonusLevelView1 = null;
    target.mDbo = null;
    target.mEmail = null;
    target.mPhone = null;
    target.mVersionApp = null;
    target.mTvLevel = null;
    target.mSpinnerCity = null;
    target.mLinearDate = null;
    target.lineLevel = null;
    target.lineCity = null;
    target.llEmail = null;

    // Each listener captures target, so removing it before dropping the reference stops the view
    // from keeping the fragment reachable.
    view2131296410.setOnClickListener(null);
    view2131296410 = null;
    view2131296556.setOnClickListener(null);
    view2131296556 = null;
    view2131296769.setOnClickListener(null);
    view2131296769 = null;
  }
}
