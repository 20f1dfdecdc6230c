/*
 * Finds RegistrationFragment's views by id in the inflated layout, casts them to the field types
 * and assigns them. It also routes clicks on the save button, the birth-date field and the
 * agreement link to the fragment's handlers. Every lookup is required, so a missing id or a wrong
 * type fails at construction with the quoted field name in the message. unbind reverses all of
 * this: it nulls each bound field, removes the three click listeners, and may succeed only once.
 */
package com.galmevio.shifu.view.fragment.impl;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galmevio.shifu.R;
import com.galmevio.shifu.view.customView.RoundedCornersButton;

public class RegistrationFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null here marks the bindings as cleared.
   */
  private RegistrationFragment target;

  /**
   * Views kept only so unbind can remove their click listeners.
   */
  private View saveBtnView;

  private View dboView;

  private View offerAgreementLinkView;

  @UiThread
  public RegistrationFragment_ViewBinding(final RegistrationFragment target, View source) {
    this.target = target;

    View view;
    // The save button is both a field and a click source, so it is fetched once as a plain view,
    // cast for the field and kept for unbinding.
    view = Utils.findRequiredView(source, R.id.btn, "field 'mSaveBtn' and method 'clickEventObserver'");
    target.mSaveBtn = Utils.castView(view, R.id.btn, "field 'mSaveBtn'", RoundedCornersButton.class);
    saveBtnView = view;
    // The debouncing listener drops rapid repeated clicks, so one tap on save does not start
    // registration twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEventObserver(p0);
      }
    });
    target.mFirstName = Utils.findRequiredViewAsType(source, R.id.firstName, "field 'mFirstName'", EditText.class);
    target.mEmail = Utils.findRequiredViewAsType(source, R.id.email, "field 'mEmail'", EditText.class);
    view = Utils.findRequiredView(source, R.id.dbo, "field 'mDbo' and method 'onClickData'");
    target.mDbo = Utils.castView(view, R.id.dbo, "field 'mDbo'", TextView.class);
    dboView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickData();
      }
    });
    target.llEmail = Utils.findRequiredViewAsType(source, R.id.llEmail, "field 'llEmail'", LinearLayout.class);
    target.mLineCity = Utils.findRequiredViewAsType(source, R.id.lineCity, "field 'mLineCity'", LinearLayout.class);
    target.offerAgreement = Utils.findRequiredViewAsType(source, R.id.offerAgreement, "field 'offerAgreement'", LinearLayout.class);
    target.mLineLevel = Utils.findRequiredViewAsType(source, R.id.lineLevel, "field 'mLineLevel'", LinearLayout.class);
    target.mLinePhone = Utils.findRequiredViewAsType(source, R.id.linePhone, "field 'mLinePhone'", LinearLayout.class);
    target.mSpinnerCity = Utils.findRequiredViewAsType(source, R.id.spinnerCity, "field 'mSpinnerCity'", Spinner.class);
    target.mLinearDate = Utils.findRequiredViewAsType(source, R.id.linearDate, "field 'mLinearDate'", LinearLayout.class);
    target.offerAgreementCheckBox = Utils.findRequiredViewAsType(source, R.id.offerAgreementCheckBox, "field 'offerAgreementCheckBox'", CheckBox.class);
    // The agreement link is not stored in any fragment field; only its click is bound.
    view = Utils.findRequiredView(source, R.id.offerAgreementLink, "method 'clickOfferAgreementLink'");
    offerAgreementLinkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOfferAgreementLink(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegistrationFragment target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSaveBtn = null;
    target.mFirstName = null;
    target.mEmail = null;
    target.mDbo = null;
    target.llEmail = null;
    target.mLineCity = null;
    target.offerAgreement = null;
    target.mLineLevel = null;
    target.mLinePhone = null;
    target.mSpinnerCity = null;
    target.mLinearDate = null;
    target.offerAgreementCheckBox = null;

    // Removing the listeners stops the views from keeping references to the fragment.
    saveBtnView.setOnClickListener(null);
    saveBtnView = null;
    dboView.setOnClickListener(null);
    dboView = null;
    offerAgreementLinkView.setOnClickListener(null);
    offerAgreementLinkView = null;
  }
}
