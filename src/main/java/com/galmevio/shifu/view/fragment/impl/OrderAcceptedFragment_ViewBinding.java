/*
 * Binds the description text of an OrderAcceptedFragment layout. It routes taps on both the close
 * button and the share-with-friends button to the fragment's single onClick(View) handler. Because
 * both listeners pass the clicked view along, onClick has to tell them apart by the view it
 * receives. unbind clears the text field, detaches both listeners and throws if it is called
 * again.
 */
package com.galmevio.shifu.view.fragment.impl;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galmevio.shifu.R;

/**
 * Class OrderAcceptedFragment_ViewBinding is responsible
 * for binding view's fields and setting listeners in OrderAcceptedFragment.
 */
public final class OrderAcceptedFragment_ViewBinding implements Unbinder {

    private OrderAcceptedFragment target;

    /**
     * Held only so that unbind can detach their listeners; neither view is exposed on the
     * fragment.
     */
    private View closeBtnView;
    private View sharedWithFriendsView;

    /**
     * Instantiates a new instance of OrderAcceptedFragment_ViewBinding class and binds views.
     *
     * @param target target fragment
     * @param view   root view
     */
    @UiThread
    public OrderAcceptedFragment_ViewBinding(final OrderAcceptedFragment target, View view) {
        this.target = target;

        target.mTextDescription = Utils.findRequiredViewAsType(view,
                R.id.textDescription, "field 'mTextDescription'", TextView.class);

        closeBtnView = Utils.findRequiredView(view,
                R.id.closeBtn, "method 'onClick'");
        closeBtnView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // Here view is the doClick parameter, the tapped button, not the root view, so the
                // fragment can check whether it is closeBtn or shared_with_friends.
                target.onClick(view);
            }
        });

        sharedWithFriendsView = Utils.findRequiredView(view,
                R.id.shared_with_friends, "method 'onClick'");
        sharedWithFriendsView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    public void unbind() {
        OrderAcceptedFragment target = this.target;
        // A null target means unbind has already run once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTextDescription = null;

        closeBtnView.setOnClickListener(null);
        closeBtnView = null;
        sharedWithFriendsView.setOnClickListener(null);
        // With the listeners removed, neither button keeps the captured fragment reachable.
        sharedWithFriendsView = null;
    }
}
