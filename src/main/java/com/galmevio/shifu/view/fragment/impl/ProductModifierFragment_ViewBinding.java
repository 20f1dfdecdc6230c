/*
 * Binds six views of a ProductModifierFragment layout into the fragment's fields: the variant
 * radio group, two modifier containers, the buy button, the sum text and the toolbar. No click
 * listeners are attached, so the binding keeps no per-view state. unbind only has fields to clear,
 * and it throws if the bindings were already released.
 */
package com.galmevio.shifu.view.fragment.impl;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galmevio.shifu.R;
import com.galmevio.shifu.view.customView.BuyButtonView;

/**
 * Class ProductModifierFragment_ViewBinding is responsible
 * for binding view's fields in ProductModifierFragment.
 */
public final class ProductModifierFragment_ViewBinding implements Unbinder {

    /**
     * The only state the binding keeps; with no listeners, it holds no views for unbind.
     */
    private ProductModifierFragment target;

    /**
     * Instantiates a new instance of ProductModifierFragment_ViewBinding class and binds views.
     * @param target target fragment
     * @param view root view
     */
    @UiThread
    public ProductModifierFragment_ViewBinding(ProductModifierFragment target, View view) {
        this.target = target;

        target.mRgProductVariants = Utils.findRequiredViewAsType(view,
                R.id.rg_product_variants, "field 'mRgProductVariants'", RadioGroup.class);
        // Both containers are typed as ViewGroup, so any layout subclass in the XML passes the
        // type check, while a view with this id that is not a ViewGroup throws.
        target.mLvGroupModifiersContainer = Utils.findRequiredViewAsType(view,
                R.id.lv_group_modifiers_container,
                "field 'mLvGroupModifiersContainer'", ViewGroup.class);
        target.mLvModifiersContainer = Utils.findRequiredViewAsType(view,
                R.id.lv_modifiers_container, "field 'mLvModifiersContainer'", ViewGroup.class);
        target.mBuyButton = Utils.findRequiredViewAsType(view,
                R.id.btn_add_to_basket, "field 'mBuyButton'", BuyButtonView.class);
        target.mTvSum = Utils.findRequiredViewAsType(view,
                R.id.tv_sum, "field 'mTvSum'", TextView.class);
        // This Toolbar is the AndroidX appcompat class, so the view under this id must be that
        // class or a subclass of it.
        target.mToolbar = Utils.findRequiredViewAsType(view,
                R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    }

    @Override
    public void unbind() {
        ProductModifierFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling these fields drops the fragment's references to the views once the bindings are
        // released.
        target.mRgProductVariants = null;
        target.mLvGroupModifiersContainer = null;
        target.mLvModifiersContainer = null;
        target.mBuyButton = null;
        target.mTvSum = null;
        target.mToolbar = null;
    }
}
