/*
 * Looks up the product details screen's views by resource id and stores them in the activity's
 * fields. It also wires a debounced click handler on the wish-list checkbox, and unbind clears
 * everything again. The one-argument constructor passes the window's decor view to the
 * two-argument one, which does all the lookups. Each required lookup throws with a message naming
 * the field if the id is absent or the view has the wrong type. The binding keeps the target and
 * the clicked view so that unbind can null the fields, detach the listener and refuse a second
 * call.
 */
package com.galmevio.shifu.view.activity.impl;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galmevio.shifu.R;
import com.galmevio.shifu.view.customView.BuyButtonView;
import com.galmevio.shifu.view.customView.FlexibleToolbar;

public class ProductDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled in. Unbind sets it to null, which is how a repeated unbind
     * is detected.
     */
    private ProductDetailsActivity target;

    /**
     * Kept separately from the activity's field because unbind must still reach this view to
     * remove its click listener after the field has been set to null.
     */
    private View wishAddView;

    @UiThread
    public ProductDetailsActivity_ViewBinding(ProductDetailsActivity target) {
        // The whole window is the lookup root, so the activity's content view must already be set
        // or every required lookup fails.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ProductDetailsActivity_ViewBinding(final ProductDetailsActivity target, View source) {
        this.target = target;

        target.mProductImage = Utils.findRequiredViewAsType(source, R.id.product_image, "field 'mProductImage'", ImageView.class);
        target.mProductName = Utils.findRequiredViewAsType(source, R.id.productName, "field 'mProductName'", TextView.class);
        target.mProductDescription = Utils.findRequiredViewAsType(source, R.id.product_description, "field 'mProductDescription'", TextView.class);
        target.mPrice = Utils.findRequiredViewAsType(source, R.id.price, "field 'mPrice'", TextView.class);
        target.mPriceOld = Utils.findRequiredViewAsType(source, R.id.priceOld, "field 'mPriceOld'", TextView.class);
        target.mBonus = Utils.findRequiredViewAsType(source, R.id.bonus, "field 'mBonus'", TextView.class);
        target.storageLeftovers = Utils.findRequiredViewAsType(source, R.id.storageLeftovers, "field 'storageLeftovers'", TextView.class);
        target.rlBonus = Utils.findRequiredViewAsType(source, R.id.rlBonus, "field 'rlBonus'", RelativeLayout.class);
        View view;

        // The description names both the field and the click method, so an error for a missing
        // view reports both uses of this id.
        view = Utils.findRequiredView(source, R.id.wish_add_details, "field 'wishAddButton' and method 'onClick'");
        target.wishAddButton = Utils.castView(view, R.id.wish_add_details, "field 'wishAddButton'", AppCompatCheckBox.class);
        wishAddView = view;
        // The debouncing listener ignores further clicks until the main thread has handled the
        // current one, so quick repeated taps reach onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        // Bound as a plain View with no type check, unlike most of the other fields.
        target.mStocksView = Utils.findRequiredView(source, R.id.stocksView, "field 'mStocksView'");
        target.mDiscountPercent = Utils.findRequiredViewAsType(source, R.id.discountPercent, "field 'mDiscountPercent'", AppCompatTextView.class);
        target.mBuyButtonNew = Utils.findRequiredViewAsType(source, R.id.orderBtnNew, "field 'mBuyButtonNew'", BuyButtonView.class);
        target.mFlexibleToolbar = Utils.findRequiredViewAsType(source, R.id.flexibleToolBar, "field 'mFlexibleToolbar'", FlexibleToolbar.class);
        target.mContent = Utils.findRequiredViewAsType(source, R.id.contentContainer, "field 'mContent'", FrameLayout.class);
        target.mBonusCountText = Utils.findRequiredViewAsType(source, R.id.tv, "field 'mBonusCountText'", TextView.class);
        target.mVgRatingBar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'mVgRatingBar'", ViewGroup.class);
        target.mTvRating = Utils.findRequiredViewAsType(source, R.id.tv_rating, "field 'mTvRating'", TextView.class);
        target.mTvReviewsCount = Utils.findRequiredViewAsType(source, R.id.tv_reviews_count, "field 'mTvReviewsCount'", TextView.class);
        // Also bound as a plain View, so any view type under this id is accepted.
        target.mBtnAllReviews = Utils.findRequiredView(source, R.id.btn_all_reviews, "field 'mBtnAllReviews'");
    }

    @Override
    @CallSuper
    public void unbind() {
        ProductDetailsActivity target = this.target;
        // The first unbind nulled target, so a second call lands here and throws rather than
        // nulling fields of a detached activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mProductImage = null;
        target.mProductName = null;
        target.mProductDescription = null;
        target.mPrice = null;
        target.mPriceOld = null;
        target.mBonus = null;
        target.storageLeftovers = null;
        target.rlBonus = null;
        target.wishAddButton = null;
        target.mStocksView = null;
        target.mDiscountPercent = null;
        target.mBuyButtonNew = null;
        target.mFlexibleToolbar = null;
        target.mContent = null;
        target.mBonusCountText = null;
        target.mVgRatingBar = null;
        target.mTvRating = null;
        target.mTvReviewsCount = null;
        target.mBtnAllReviews = null;

        // Removing the listener drops the view's reference to the anonymous listener, which holds
        // the activity.
        wishAddView.setOnClickListener(null);
        wishAddView = null;
    }
}
