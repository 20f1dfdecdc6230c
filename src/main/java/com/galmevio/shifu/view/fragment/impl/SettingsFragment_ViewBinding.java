/*
 * Binds the views of a settings layout to SettingsFragment fields and routes taps on them to the
 * fragment's handlers, then undoes both in unbind. The constructor looks up each view in source
 * and casts it where a typed field needs it. For each clickable view it also keeps the view in a
 * private field and attaches a debouncing listener that forwards to the fragment. unbind is valid
 * once after construction: it nulls the fragment fields, detaches every stored listener and clears
 * the private references. A second call throws.
 */
package com.galmevio.shifu.view.fragment.impl;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galmevio.shifu.R;

public class SettingsFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to mark that the bindings are
   * gone.
   */
  private SettingsFragment target;

  /**
   * Each private view field like this one holds a clickable view only so unbind can remove its
   * listener later. The profile, aboutUs, telegram and pushNotification views are held only here,
   * with no matching fragment field.
   */
  private View view2131297256;

  private View view2131296440;

  private View view2131296429;

  private View view2131296638;

  private View view2131297253;

  private View view2131296879;

  private View view2131296694;

  private View view2131297016;

  private View view2131296724;

  private View view2131297274;

  private View view2131296951;

  private View view2131296272;

  private View view2131297140;

  private View view2131296966;

  /**
   * This must run on the main thread because it touches views and sets listeners. findRequiredView
   * throws an IllegalStateException, quoting the given text, when an id is absent from source.
   * castView throws the same way when the view is not of the requested class. So a layout change
   * that drops or retypes any of these views breaks construction instead of leaving a null field.
   */
  @UiThread
  public SettingsFragment_ViewBinding(SettingsFragment target, View source) {
    this.target = target;

    View view;
    target.mImgLevel = Utils.findRequiredViewAsType(source, R.id.imgLevel, "field 'mImgLevel'", AppCompatImageView.class);
    // The local view variable is reused for each view that is both a field and a click target, so
    // the cast field and the listener share one lookup.
    view = Utils.findRequiredView(source, R.id.wantThisApp, "field 'wantThisApp' and method 'onClick'");
    target.wantThisApp = Utils.castView(view, R.id.wantThisApp, "field 'wantThisApp'", AppCompatButton.class);
    view2131297256 = view;
    // DebouncingOnClickListener ignores any further debounced click, on this view or another,
    // until a runnable it posts to the view has run. A quick double tap therefore calls onClick
    // once. Passing p0 lets the shared onClick handler see which view was tapped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_want_to_team, "field 'btnWantToTeam' and method 'onWantToTeamBtnClick'");
    target.btnWantToTeam = Utils.castView(view, R.id.btn_want_to_team, "field 'btnWantToTeam'", AppCompatTextView.class);
    view2131296440 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // This handler takes no argument, unlike the shared onClick, so the tapped view is not
        // passed on.
        target.onWantToTeamBtnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_loyalty_conditions, "field 'mBtnLoyaltyConditions' and method 'onLoyaltyConditionsBtnClick'");
    target.mBtnLoyaltyConditions = Utils.castView(view, R.id.btn_loyalty_conditions, "field 'mBtnLoyaltyConditions'", AppCompatTextView.class);
    view2131296429 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoyaltyConditionsBtnClick();
      }
    });
    target.mUserName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'mUserName'", AppCompatTextView.class);
    target.llTelegram = Utils.findRequiredViewAsType(source, R.id.llTelegram, "field 'llTelegram'", LinearLayout.class);
    target.mTvBonus = Utils.findRequiredViewAsType(source, R.id.tvBonus, "field 'mTvBonus'", AppCompatTextView.class);
    target.mTvPoints = Utils.findRequiredViewAsType(source, R.id.tvPoints, "field 'mTvPoints'", AppCompatTextView.class);
    target.mRelativeProfile = Utils.findRequiredViewAsType(source, R.id.relativeProfile, "field 'mRelativeProfile'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.facebook, "field 'mFacebook' and method 'onClick'");
    target.mFacebook = Utils.castView(view, R.id.facebook, "field 'mFacebook'", AppCompatTextView.class);
    view2131296638 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vkontakte, "field 'mVkontakte' and method 'onClick'");
    target.mVkontakte = Utils.castView(view, R.id.vkontakte, "field 'mVkontakte'", AppCompatTextView.class);
    view2131297253 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llVkontakte = Utils.findRequiredViewAsType(source, R.id.llVkontakte, "field 'llVkontakte'", LinearLayout.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.offerAgreementLink, "field 'offerAgreementLink' and method 'clickOfferAgreementLink'");
    target.offerAgreementLink = Utils.castView(view, R.id.offerAgreementLink, "field 'offerAgreementLink'", TextView.class);
    view2131296879 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // This is the only handler here that is given the view and is not the shared onClick.
        target.clickOfferAgreementLink(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.howWorkUp, "field 'mHowWorkUp' and method 'onClick'");
    target.mHowWorkUp = Utils.castView(view, R.id.howWorkUp, "field 'mHowWorkUp'", AppCompatTextView.class);
    view2131296694 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.saveAddress, "field 'mSaveAddress' and method 'onClick'");
    target.mSaveAddress = Utils.castView(view, R.id.saveAddress, "field 'mSaveAddress'", AppCompatTextView.class);
    view2131297016 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.logInButton = Utils.findRequiredViewAsType(source, R.id.logInButton, "field 'logInButton'", AppCompatTextView.class);
    target.mLlOthers = Utils.findRequiredViewAsType(source, R.id.llOthers, "field 'mLlOthers'", LinearLayout.class);
    target.mVersionApp = Utils.findRequiredViewAsType(source, R.id.versionApp, "field 'mVersionApp'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.instagram, "field 'mInstagram' and method 'onClick'");
    target.mInstagram = Utils.castView(view, R.id.instagram, "field 'mInstagram'", AppCompatTextView.class);
    view2131296724 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.imgLoading, "field 'mProgressBar'", ProgressBar.class);
    // Stored as a plain View, so no cast is made and any view type at this id is accepted.
    target.mBonusContainer = Utils.findRequiredView(source, R.id.bonus_container, "field 'mBonusContainer'");
    view = Utils.findRequiredView(source, R.id.writeMe, "field 'mBtnWriteMe' and method 'onClick'");
    // Kept untyped as well; the lookup and listener match the other onClick views.
    target.mBtnWriteMe = view;
    view2131297274 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only the click is bound here, as the quoted text names no field. After construction the view
    // is reachable only through the private reference kept for unbind.
    view = Utils.findRequiredView(source, R.id.profile, "method 'onClick'");
    view2131296951 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.aboutUs, "method 'onClick'");
    view2131296272 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.telegram, "method 'onClick'");
    view2131297140 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pushNotification, "method 'onClick'");
    view2131296966 = view;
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
    SettingsFragment target = this.target;
    // Copying target to a local before nulling it lets one pass both check and clear. A second
    // unbind throws here instead of reaching already cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields drops its references to the old layout, so those views
    // are not kept alive through the fragment.
    target.mImgLevel = null;
    target.wantThisApp = null;
    target.btnWantToTeam = null;
    target.mBtnLoyaltyConditions = null;
    target.mUserName = null;
    target.llTelegram = null;
    target.mTvBonus = null;
    target.mTvPoints = null;
    target.mRelativeProfile = null;
    target.mFacebook = null;
    target.mVkontakte = null;
    target.llVkontakte = null;
    target.tv1 = null;
    target.offerAgreementLink = null;
    target.mHowWorkUp = null;
    target.mSaveAddress = null;
    target.logInButton = null;
    target.mLlOthers = null;
    target.mVersionApp = null;
    target.mInstagram = null;
    target.mProgressBar = null;
    target.mBonusContainer = null;
    target.mBtnWriteMe = null;

    // Each listener is removed before the reference is dropped. The anonymous listener captures
    // target, so it would otherwise keep the fragment reachable from the view.
    view2131297256.setOnClickListener(null);
    view2131297256 = null;
    view2131296440.setOnClickListener(null);
    view2131296440 = null;
    view2131296429.setOnClickListener(null);
    view2131296429 = null;
    view2131296638.setOnClickListener(null);
    view2131296638 = null;
    view2131297253.setOnClickListener(null);
    view2131297253 = null;
    view2131296879.setOnClickListener(null);
    view2131296879 = null;
    view2131296694.setOnClickListener(null);
    view2131296694 = null;
    view2131297016.setOnClickListener(null);
    view2131297016 = null;
    view2131296724.setOnClickListener(null);
    view2131296724 = null;
    view2131297274.setOnClickListener(null);
    view2131297274 = null;
    view2131296951.setOnClickListener(null);
    view2131296951 = null;
    view2131296272.setOnClickListener(null);
    view2131296272 = null;
    view2131297140.setOnClickListener(null);
    view2131297140 = null;
    view2131296966.setOnClickListener(null);
    view2131296966 = null;
  }
}
