/*
 * Looks up the views of a MapDeliveryFragment layout by id, stores them in the fragment's fields,
 * and wires the call-driver and close buttons to the fragment's onClick and onClickClose handlers.
 * The constructor runs on the UI thread with the inflated root view. unbind reverses it by nulling
 * every bound field and detaching both listeners. Between those calls the binding holds the
 * fragment and the two clickable views. unbind may run only once, because a second call finds
 * target cleared and throws.
 */
package com.galmevio.shifu.view.fragment.impl;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galmevio.shifu.R;
import com.galmevio.shifu.view.customView.RoundedCornersButton;

/**
 * Class MapDeliveryFragment_ViewBinding is responsible
 * for binding view's fields and setting listeners in MapDeliveryFragment.
 */
public class MapDeliveryFragment_ViewBinding implements Unbinder {

    /**
     * Set in the constructor and cleared by unbind; null here means the bindings were already
     * released.
     */
    private MapDeliveryFragment target;

    /**
     * Kept only so that unbind can remove the click listener from the call-driver button.
     */
    private View callDriverView;
    /**
     * The close button has no fragment field, so this reference is the only way unbind can reach
     * it.
     */
    private View closeBtnView;

    /**
     * Instantiates a new instance of MapDeliveryFragment_ViewBinding class and binds views.
     * @param target target fragment
     * @param view root view
     */
    @UiThread
    public MapDeliveryFragment_ViewBinding(final MapDeliveryFragment target, View view) {
        this.target = target;

        // Each lookup throws an IllegalStateException that names the quoted field if the id is
        // absent from the layout, so a missing view fails here rather than later as a null field.
        // The AsType variant also throws when the view is not of the given class.
        target.nestedScrollView = Utils.findRequiredView(view,
                R.id.nestedScrollView, "field 'nestedScrollView'");
        target.statusOrder = Utils.findRequiredViewAsType(view,
                R.id.statusOrder, "field 'statusOrder'", AppCompatTextView.class);
        target.ivFork = Utils.findRequiredViewAsType(view,
                R.id.ivFork, "field 'ivFork'", AppCompatImageView.class);
        target.viewTrack = Utils.findRequiredView(view,
                R.id.viewTrack, "field 'viewTrack'");
        target.ivTrack = Utils.findRequiredViewAsType(view,
                R.id.ivTrack, "field 'ivTrack'", AppCompatImageView.class);
        target.viewHouse = Utils.findRequiredView(view,
                R.id.viewHouse, "field 'viewHouse'");
        target.ivHouse = Utils.findRequiredViewAsType(view,
                R.id.ivHouse, "field 'ivHouse'", AppCompatImageView.class);
        target.mCountStarDriver = Utils.findRequiredViewAsType(view,
                R.id.countStarDriver, "field 'mCountStarDriver'", AppCompatTextView.class);
        target.mDriverName = Utils.findRequiredViewAsType(view,
                R.id.driverName, "field 'mDriverName'", AppCompatTextView.class);
        target.mCountStarDriverBar = Utils.findRequiredViewAsType(view,
                R.id.countStarDriverBar, "field 'mCountStarDriverBar'", AppCompatRatingBar.class);
        target.mDriverPhoto = Utils.findRequiredViewAsType(view,
                R.id.driverPhoto, "field 'mDriverPhoto'", AppCompatImageView.class);
        // Found first as a plain View so that the same instance can become the typed field and
        // also host the listener. The description names both the field and the method for the
        // error message.
        View callDriverBtn = Utils.findRequiredView(view,
                R.id.callDriver, "field 'mCallDriver' and method 'onClick'");
        target.mCallDriver = Utils.castView(callDriverBtn,
                R.id.callDriver, "field 'mCallDriver'", RoundedCornersButton.class);
        callDriverView = callDriverBtn;
        // The debouncing listener drops repeat taps that arrive before the first one is handled,
        // so a double tap does not call onClick twice. The anonymous class captures target, which
        // is why unbind must detach it.
        callDriverBtn.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick();
            }
        });

        closeBtnView = Utils.findRequiredView(view,
                R.id.closeBtn, "method 'onClickClose'");
        closeBtnView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickClose();
            }
        });
    }

    /**
     * Subclasses that override unbind must call this version, or the fields and listeners stay
     * bound.
     */
    @Override
    @CallSuper
    public void unbind() {
        // target is read into a local and cleared before the fields are reset, so a repeated
        // unbind throws instead of nulling them again.
        MapDeliveryFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.nestedScrollView = null;
        target.statusOrder = null;
        target.ivFork = null;
        target.viewTrack = null;
        target.ivTrack = null;
        target.viewHouse = null;
        target.ivHouse = null;
        target.mCountStarDriver = null;
        target.mDriverName = null;
        target.mCountStarDriverBar = null;
        target.mDriverPhoto = null;
        target.mCallDriver = null;

        // Detaching each listener drops the fragment reference that its anonymous class captured.
        callDriverView.setOnClickListener(null);
        callDriverView = null;
        closeBtnView.setOnClickListener(null);
        closeBtnView = null;
    }
}
