/*
 * Fills MainActivity's view fields from a root view when constructed and clears them again in
 * unbind. Construction looks up each id and fails at once if a view is missing or of the wrong
 * class. It also keeps each clicked view so that unbind can later detach its listener. After
 * unbind, the target's bound fields are null and this binding cannot be used again.
 */
package com.galmevio.shifu.view.activity.impl;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galmevio.shifu.R;
import com.galmevio.shifu.view.customView.BasketView;
import com.galmevio.shifu.view.customView.FlexibleToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Binds MainActivity's tab bar and containers and routes the six tab clicks to target.onClick.
 */
public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null marks a binding that has already been cleared.
   */
  private MainActivity target;

  /**
   * Each view* field keeps a clicked view so unbind can remove its listener even after the
   * activity's own field is nulled. Menu, settings and basket have no activity field at all, so
   * these fields are their only references.
   */
  private View viewFabDelivery;

  private View viewPromotions;

  private View viewMyOrder;

  private View viewMenu;

  private View viewSettings;

  private View viewBasket;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or holds another view class, so a layout change that
    // breaks a binding shows up as soon as the screen opens.
    target.mFlexibleToolbar = Utils.findRequiredViewAsType(source, R.id.flexibleToolBar, "field 'mFlexibleToolbar'", FlexibleToolbar.class);
    target.mFrameLayout = Utils.findRequiredViewAsType(source, R.id.fragmentContainer, "field 'mFrameLayout'", FrameLayout.class);
    target.mTabBar = Utils.findRequiredViewAsType(source, R.id.tabBar, "field 'mTabBar'", LinearLayout.class);
    target.mBasketView = Utils.findRequiredViewAsType(source, R.id.basketView, "field 'mBasketView'", BasketView.class);
    target.mIvMyOrders = Utils.findRequiredViewAsType(source, R.id.ivMyOrders, "field 'mIvMyOrders'", AppCompatImageView.class);
    target.mIvMenu = Utils.findRequiredViewAsType(source, R.id.ivMenu, "field 'mIvMenu'", AppCompatImageView.class);
    target.mIvPromotions = Utils.findRequiredViewAsType(source, R.id.ivPromotions, "field 'mIvPromotions'", AppCompatImageView.class);
    target.mIvSettings = Utils.findRequiredViewAsType(source, R.id.ivSettings, "field 'mIvSettings'", AppCompatImageView.class);
    // The description names both the field and the onClick method, so an error message points at
    // the binding that failed.
    view = Utils.findRequiredView(source, R.id.fabDelivery, "field 'fabDelivery' and method 'onClick'");
    target.fabDelivery = Utils.castView(view, R.id.fabDelivery, "field 'fabDelivery'", FloatingActionButton.class);
    viewFabDelivery = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has settled,
    // so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.promotions, "field 'mLlPromotions' and method 'onClick'");
    target.mLlPromotions = Utils.castView(view, R.id.promotions, "field 'mLlPromotions'", LinearLayout.class);
    viewPromotions = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This is the app's own R.id.content, looked up inside the decor view and bound to mainFrame.
    // It is separate from mFrameLayout, which is bound on fragmentContainer.
    target.mainFrame = Utils.findRequiredViewAsType(source, R.id.content, "field 'mainFrame'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.myOrder, "field 'myOrder' and method 'onClick'");
    target.myOrder = Utils.castView(view, R.id.myOrder, "field 'myOrder'", LinearLayout.class);
    viewMyOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mAmountView = Utils.findRequiredViewAsType(source, R.id.amountView, "field 'mAmountView'", FrameLayout.class);
    target.mCounter = Utils.findRequiredViewAsType(source, R.id.counter, "field 'mCounter'", TextView.class);
    // Menu, settings and basket are click targets only: no MainActivity field receives them, only
    // this binding's view* fields.
    view = Utils.findRequiredView(source, R.id.menu, "method 'onClick'");
    viewMenu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.settings, "method 'onClick'");
    viewSettings = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.basket, "method 'onClick'");
    viewBasket = view;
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
    MainActivity target = this.target;
    // A second unbind throws instead of running again, because the first call has already nulled
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field leaves the activity holding no views once it is unbound.
    target.mFlexibleToolbar = null;
    target.mFrameLayout = null;
    target.mTabBar = null;
    target.mBasketView = null;
    target.mIvMyOrders = null;
    target.mIvMenu = null;
    target.mIvPromotions = null;
    target.mIvSettings = null;
    target.fabDelivery = null;
    target.mLlPromotions = null;
    target.mainFrame = null;
    target.myOrder = null;
    target.mAmountView = null;
    target.mCounter = null;

    // Listeners are removed from the kept views because each anonymous listener captures target,
    // which would otherwise stay reachable from the view tree.
    viewFabDelivery.setOnClickListener(null);
    viewFabDelivery = null;
    viewPromotions.setOnClickListener(null);
    viewPromotions = null;
    viewMyOrder.setOnClickListener(null);
    viewMyOrder = null;
    viewMenu.setOnClickListener(null);
    viewMenu = null;
    viewSettings.setOnClickListener(null);
    viewSettings = null;
    viewBasket.setOnClickListener(null);
    viewBasket = null;
  }
}
