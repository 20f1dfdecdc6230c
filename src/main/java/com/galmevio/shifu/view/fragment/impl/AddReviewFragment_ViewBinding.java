/*
 * Connects AddReviewFragment's toolbar, rating bar and review text field to the views of its
 * inflated layout, and later detaches them. The constructor finds each view by id in source and
 * stores it in the fragment's field. unbind clears those fields and the kept target, so each
 * binding can be unbound only once.
 */
package com.galmevio.shifu.view.fragment.impl;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galmevio.shifu.R;
import com.galmevio.shifu.view.customView.FlexibleToolbar;
import com.galmevio.shifu.view.customView.MaterialRatingBar;

public class AddReviewFragment_ViewBinding implements Unbinder {
  private AddReviewFragment target;

  @UiThread
  public AddReviewFragment_ViewBinding(AddReviewFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type; the
    // quoted field name goes into that error message.
    target.mFlexibleToolbar = Utils.findRequiredViewAsType(source, R.id.flexible_tool_bar, "field 'mFlexibleToolbar'", FlexibleToolbar.class);
    target.mRatingBar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'mRatingBar'", MaterialRatingBar.class);
    target.mEtReview = Utils.findRequiredViewAsType(source, R.id.et_review, "field 'mEtReview'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddReviewFragment target = this.target;
    // A second call ends here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFlexibleToolbar = null;
    target.mRatingBar = null;
    target.mEtReview = null;
  }
}
