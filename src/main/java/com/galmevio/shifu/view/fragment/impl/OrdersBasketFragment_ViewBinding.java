/*
 * Binds four views of an OrdersBasketFragment layout and wires the checkout button to the
 * fragment's onClick$presentation_fastaRelease handler. It also loads the authorization dialog
 * title from string resources into the fragment. The string is read through the root view's
 * context, so it follows that context's configuration. unbind clears the four view fields and the
 * checkout listener but leaves mAuthDialogTitle as it is, since that field holds text rather than
 * a view.
 */
package com.galmevio.shifu.view.fragment.impl;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galmevio.shifu.R;
import com.galmevio.shifu.view.customView.BonusesViewBonus;

/**
 * Class OrdersBasketFragment_ViewBinding is responsible
 * for binding view's fields and setting listeners in OrdersBasketFragment.
 */
public final class OrdersBasketFragment_ViewBinding implements Unbinder {

    /**
     * Null after unbind; the check there relies on this to reject a repeat call.
     */
    private OrdersBasketFragment target;

    private View checkoutBtnView;

    /**
     * Instantiates a new instance of OrdersBasketFragment_ViewBinding class and binds views.
     * @param target target fragment
     * @param view root view
     */
    @UiThread
    public OrdersBasketFragment_ViewBinding(final OrdersBasketFragment target, View view) {
        this.target = target;

        // Each required lookup throws if the id is missing or the view has another type, and the
        // message names the quoted field.
        target.mAdditionalPlace = Utils.findRequiredViewAsType(view,
                R.id.additionalProductsPlace, "field 'mAdditionalPlace'", FrameLayout.class);
        target.mTotalSum = Utils.findRequiredViewAsType(view,
                R.id.totalSum, "field 'mTotalSum'", TextView.class);
        target.mBonusesViewBonus = Utils.findRequiredViewAsType(view,
                R.id.bonusesViewBonus, "field 'mBonusesViewBonus'", BonusesViewBonus.class);
        target.mEmptyBasket = Utils.findRequiredViewAsType(view,
                R.id.emptyBasket, "field 'mEmptyBasket'", AppCompatImageView.class);

        checkoutBtnView = Utils.findRequiredView(view,
                R.id.checkoutBtn, "method 'onClick$presentation_fastaRelease'");
        // Debouncing keeps a fast double tap from calling the handler twice.
        checkoutBtnView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick$presentation_fastaRelease();
            }
        });

        // The root view's context supplies the resources, so the constructor needs no separate
        // context parameter.
        Context context = view.getContext();

        target.mAuthDialogTitle = context.getResources().
                getString(R.string.basket_authorization_dialog_title);
    }

    @Override
    public void unbind() {
        OrdersBasketFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first, so a second unbind fails at the check above.
        this.target = null;

        target.mAdditionalPlace = null;
        target.mTotalSum = null;
        target.mBonusesViewBonus = null;
        target.mEmptyBasket = null;

        // Removing the listener releases the anonymous class that captured the fragment.
        checkoutBtnView.setOnClickListener(null);
        checkoutBtnView = null;
    }
}
