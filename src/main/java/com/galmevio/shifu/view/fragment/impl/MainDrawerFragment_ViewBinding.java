/*
 * Binds the main drawer fragment's views by id. They are the drag layout, a shadow view, the
 * dragged drawer, the filter button, two recycler views, the swipe-refresh layout and a Lottie
 * animation. Only the left_big_handle view gets a click listener, a debouncing one that calls
 * onClickNawDraw. That view is kept here rather than on the fragment so unbind can detach it.
 * unbind nulls every bound field and throws if it runs twice.
 */
package com.galmevio.shifu.view.fragment.impl;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.galmevio.shifu.R;
import com.galmevio.shifu.view.customView.CustomDrawerView.DragLayout;
import com.galmevio.shifu.view.customView.CustomDrawerView.DraggedDrawer;
import com.galmevio.shifu.view.customView.FilterButtonView;

public class MainDrawerFragment_ViewBinding implements Unbinder {
  private MainDrawerFragment target;

  private View viewLeftBigHandle;

  @UiThread
  public MainDrawerFragment_ViewBinding(final MainDrawerFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted field name when the id is absent or the view
    // has a different type.
    target.mLeftDrawer = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'mLeftDrawer'", DragLayout.class);
    // The shadow view is bound as a plain View, so no type check applies to it.
    target.mDrawerShadow = Utils.findRequiredView(source, R.id.shadow_drawer, "field 'mDrawerShadow'");
    target.mDraggedDrawer = Utils.findRequiredViewAsType(source, R.id.left_big, "field 'mDraggedDrawer'", DraggedDrawer.class);
    target.filterButtonView = Utils.findRequiredViewAsType(source, R.id.btn_filter_view, "field 'filterButtonView'", FilterButtonView.class);
    target.mGridViewCategories = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'mGridViewCategories'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeToRefresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mLottieAnimationView = Utils.findRequiredViewAsType(source, R.id.lottie_animation, "field 'mLottieAnimationView'", LottieAnimationView.class);
    view = Utils.findRequiredView(source, R.id.left_big_handle, "method 'onClickNawDraw'");
    viewLeftBigHandle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickNawDraw();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainDrawerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first turns any later unbind into an IllegalStateException before any
    // field is touched.
    this.target = null;

    target.mLeftDrawer = null;
    target.mDrawerShadow = null;
    target.mDraggedDrawer = null;
    target.filterButtonView = null;
    target.mGridViewCategories = null;
    target.swipeRefreshLayout = null;
    target.recyclerView = null;
    target.mLottieAnimationView = null;

    // Detaching the listener keeps a handle view that outlives the fragment from calling
    // onClickNawDraw.
    viewLeftBigHandle.setOnClickListener(null);
    viewLeftBigHandle = null;
  }
}
