/*
 * Binds the promotions pager, the empty-state image, the slider dots panel and the swipe-refresh
 * layout of a PromotionsFragment layout into the fragment's fields. It attaches no click
 * listeners. unbind nulls the same four fields and throws on a second call.
 */
package com.galmevio.shifu.view.fragment.impl;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galmevio.shifu.R;

/**
 * Class PromotionsFragment_ViewBinding is responsible
 * for binding view's fields in PromotionsFragment.
 */
public final class PromotionsFragment_ViewBinding implements Unbinder {

    /**
     * Null after unbind; the check there relies on this to reject a repeat call.
     */
    private PromotionsFragment target;

    /**
     * Instantiates a new instance of PromotionsFragment_ViewBinding class and binds views.
     * @param target target fragment
     * @param view root view
     */
    @UiThread
    public PromotionsFragment_ViewBinding(PromotionsFragment target, View view) {
        this.target = target;

        target.viewPager = Utils.findRequiredViewAsType(view,
                R.id.viewPager, "field 'viewPager'", ViewPager.class);
        target.mEmptyPromotions = Utils.findRequiredViewAsType(view,
                R.id.emptyPromotionsPic, "field 'mEmptyPromotions'", ImageView.class);
        // The id must match the layout name exactly; if it is not found, the lookup throws and
        // names sliderDotsPanel.
        target.sliderDotsPanel = Utils.findRequiredViewAsType(view,
                R.id.SliderDots, "field 'sliderDotsPanel'", LinearLayout.class);
        // SwipeRefreshLayout and ViewPager are the AndroidX classes, so the layout's views must be
        // of those types or their subclasses.
        target.refreshPromotions = Utils.findRequiredViewAsType(view,
                R.id.refreshPromotions, "field 'refreshPromotions'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        PromotionsFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Only view fields are cleared here, since there are no listeners to detach.
        target.viewPager = null;
        target.mEmptyPromotions = null;
        target.sliderDotsPanel = null;
        target.refreshPromotions = null;
    }
}
