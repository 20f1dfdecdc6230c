/*
 * Wires a FlexibleToolbar to the views in its layout. The two-argument constructor finds each
 * required view under a source root, stores it in a toolbar field, and attaches debounced click
 * listeners. Those listeners forward either to the toolbar's clickEventObserver or to its
 * onClickClearBtn. Every view that gets a listener is also kept in one of this binding's own view
 * fields, so unbind can still detach the listener after the toolbar's fields are nulled. The
 * object is meant to be constructed once and unbound once; a second unbind throws
 * IllegalStateException.
 */
package com.galmevio.shifu.view.customView;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galmevio.shifu.R;
import com.jaredrummler.materialspinner.MaterialSpinner;

/**
 * As an Unbinder, this lets the owner release every bound view and listener with one unbind call.
 */
public class FlexibleToolbar_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled first thing in unbind; a null here is how unbind detects
   * that it already ran.
   */
  private FlexibleToolbar target;

  /**
   * Each view field holds one clickable view purely so unbind can reach it again. Two of them, for
   * btnClearEditText and v11, have no matching toolbar field, so this is the only reference kept
   * to those views.
   */
  private View view7f0903d2;

  private View view7f0903db;

  private View view7f0900a2;

  private View view7f0903d6;

  private View view7f0903da;

  private View view7f0903d8;

  private View view7f090306;

  private View view7f0900b2;

  private View view7f0900b4;

  private View view7f0900a5;

  private View view7f0903f0;

  private View view7f0900b7;

  private View view7f0900a8;

  private View view7f09009b;

  private View view7f0903d4;

  /**
   * The one-argument form uses the toolbar itself as the search root, so every bound view must be
   * the toolbar or one of its descendants.
   */
  @UiThread
  public FlexibleToolbar_ViewBinding(FlexibleToolbar target) {
    this(target, target);
  }

  @UiThread
  public FlexibleToolbar_ViewBinding(final FlexibleToolbar target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType does the lookup and the type check in one call. The quoted text is
    // used only to describe the field in the error when the check fails.
    target.mToolbarMainContainer = Utils.findRequiredViewAsType(source, R.id.toolbarMainContainer, "field 'mToolbarMainContainer'", FrameLayout.class);
    // Clickable views are first fetched as a plain View and cast separately, so the same reference
    // can go both to the toolbar field and to view7f0903d2.
    view = Utils.findRequiredView(source, R.id.v1, "field 'mHomeButton' and method 'clickEventObserver'");
    target.mHomeButton = Utils.castView(view, R.id.v1, "field 'mHomeButton'", AppCompatImageView.class);
    view7f0903d2 = view;
    // The debouncing listener drops rapid repeat clicks before doClick. It passes the clicked view
    // through, so clickEventObserver can tell the toolbar's many click sources apart by that
    // argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEventObserver(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v9, "field 'mCloseButton' and method 'clickEventObserver'");
    target.mCloseButton = Utils.castView(view, R.id.v9, "field 'mCloseButton'", AppCompatImageView.class);
    view7f0903db = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEventObserver(p0);
      }
    });
    target.mTitle1 = Utils.findRequiredViewAsType(source, R.id.v2, "field 'mTitle1'", TextView.class);
    target.mTitle9 = Utils.findRequiredViewAsType(source, R.id.v10, "field 'mTitle9'", TextView.class);
    view = Utils.findRequiredView(source, R.id.v4, "field 'mLeftBorderText' and method 'clickEventObserver'");
    target.mLeftBorderText = Utils.castView(view, R.id.v4, "field 'mLeftBorderText'", TextView.class);
    view7f0903d6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEventObserver(p0);
      }
    });
    target.mTitle2 = Utils.findRequiredViewAsType(source, R.id.v5, "field 'mTitle2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.v8, "field 'mTitle8' and method 'clickEventObserver'");
    target.mTitle8 = Utils.castView(view, R.id.v8, "field 'mTitle8'", TextView.class);
    view7f0903da = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEventObserver(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v6, "field 'mRightBorderText' and method 'clickEventObserver'");
    target.mRightBorderText = Utils.castView(view, R.id.v6, "field 'mRightBorderText'", TextView.class);
    view7f0903d8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEventObserver(p0);
      }
    });
    // Containers, titles and the search field get no listener, so this binding keeps no reference
    // to them and unbind clears only the toolbar side.
    target.mFirstContainer = Utils.findRequiredViewAsType(source, R.id.c1, "field 'mFirstContainer'", ViewGroup.class);
    target.mSecondContainer = Utils.findRequiredViewAsType(source, R.id.c2, "field 'mSecondContainer'", FrameLayout.class);
    target.mThirdContainer = Utils.findRequiredViewAsType(source, R.id.c3, "field 'mThirdContainer'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.search, "field 'mSearch' and method 'clickEventObserver'");
    target.mSearch = Utils.castView(view, R.id.search, "field 'mSearch'", AppCompatImageView.class);
    view7f090306 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEventObserver(p0);
      }
    });
    target.mSearchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'mSearchView'", EditText.class);
    target.mEditQuery = Utils.findRequiredViewAsType(source, R.id.edit_query, "field 'mEditQuery'", FrameLayout.class);
    target.mNameCategory = Utils.findRequiredViewAsType(source, R.id.v7, "field 'mNameCategory'", TextView.class);
    target.mFourContainer = Utils.findRequiredViewAsType(source, R.id.c4, "field 'mFourContainer'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.wish, "field 'mWishList' and method 'clickEventObserver'");
    target.mWishList = Utils.castView(view, R.id.wish, "field 'mWishList'", AppCompatImageView.class);
    view7f0903f0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEventObserver(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_notification, "field 'mBtnNotificationList' and method 'clickEventObserver'");
    // These buttons are stored on the toolbar as plain View with no cast, so any view type in the
    // layout is accepted for them.
    target.mBtnNotificationList = view;
    view7f0900b2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEventObserver(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_call, "field 'mBtnCall' and method 'clickEventObserver'");
    target.mBtnCall = view;
    view7f0900a5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEventObserver(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_video_stream, "field 'mBtnVideoStream' and method 'clickEventObserver'");
    target.mBtnVideoStream = view;
    view7f0900b7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEventObserver(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_qr_code, "field 'mBtnQrCode' and method 'clickEventObserver'");
    target.mBtnQrCode = view;
    view7f0900b4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEventObserver(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cities, "field 'mBtnCities' and method 'clickEventObserver'");
    target.mBtnCities = view;
    view7f0900a8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEventObserver(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_awards, "field 'mBtnAwards' and method 'clickEventObserver'");
    target.mBtnAwards = view;
    view7f0900a2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEventObserver(p0);
      }
    });
    // The buttons container and the points spinner are looked up but get no listener, just like
    // the containers above.
    target.mButtonsContainer = Utils.findRequiredViewAsType(source, R.id.buttons_container, "field 'mButtonsContainer'", ViewGroup.class);
    target.mPointsSpinner = Utils.findRequiredViewAsType(source, R.id.spinner_points, "field 'mPointsSpinner'", MaterialSpinner.class);
    // No toolbar field is bound here. Clicks call onClickClearBtn without the view argument, which
    // makes this the only listener in the class that does not go through clickEventObserver.
    view = Utils.findRequiredView(source, R.id.btnClearEditText, "method 'onClickClearBtn'");
    view7f09009b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickClearBtn();
      }
    });
    // Also bound without a toolbar field; its clicks join the shared clickEventObserver path with
    // the others.
    view = Utils.findRequiredView(source, R.id.v11, "method 'clickEventObserver'");
    view7f0903d4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEventObserver(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FlexibleToolbar target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Marked as cleared before any field is touched, so any later call fails at the check above.
    this.target = null;

    // Nulls every toolbar field the constructor assigned, 26 in all, so the toolbar no longer
    // holds its child views through them. Code in the toolbar that reads these fields afterwards
    // gets null.
    target.mToolbarMainContainer = null;
    target.mHomeButton = null;
    target.mCloseButton = null;
    target.mTitle1 = null;
    target.mTitle9 = null;
    target.mLeftBorderText = null;
    target.mTitle2 = null;
    target.mTitle8 = null;
    target.mRightBorderText = null;
    target.mFirstContainer = null;
    target.mSecondContainer = null;
    target.mThirdContainer = null;
    target.mSearch = null;
    target.mSearchView = null;
    target.mEditQuery = null;
    target.mNameCategory = null;
    target.mFourContainer = null;
    target.mWishList = null;
    target.mBtnNotificationList = null;
    target.mBtnCall = null;
    target.mBtnVideoStream = null;
    target.mBtnQrCode = null;
    target.mBtnCities = null;
    target.mBtnAwards = null;
    target.mButtonsContainer = null;
    target.mPointsSpinner = null;

    // Removes the listener from each of the 15 clickable views, including the two that have no
    // toolbar field, and then drops the reference. After this, clicks on those views no longer
    // call into the toolbar.
    view7f0903d2.setOnClickListener(null);
    view7f0903d2 = null;
    view7f0903db.setOnClickListener(null);
    view7f0903db = null;
    view7f0903d6.setOnClickListener(null);
    view7f0903d6 = null;
    view7f0903da.setOnClickListener(null);
    view7f0903da = null;
    view7f0903d8.setOnClickListener(null);
    view7f0903d8 = null;
    view7f090306.setOnClickListener(null);
    view7f090306 = null;
    view7f0903f0.setOnClickListener(null);
    view7f0903f0 = null;
    view7f0900b2.setOnClickListener(null);
    view7f0900b2 = null;
    view7f0900a5.setOnClickListener(null);
    view7f0900a5 = null;
    view7f0900b7.setOnClickListener(null);
    view7f0900b7 = null;
    view7f0900b4.setOnClickListener(null);
    view7f0900b4 = null;
    view7f0900a8.setOnClickListener(null);
    view7f0900a8 = null;
    view7f0900a2.setOnClickListener(null);
    view7f0900a2 = null;
    view7f09009b.setOnClickListener(null);
    view7f09009b = null;
    view7f0903d4.setOnClickListener(null);
    view7f0903d4 = null;
  }
}
