/*
 * Fills a BonusLevelHolder from its row view. Each view field is looked up by id and cast to its
 * declared type, and a color and two dimensions are read from resources. unbind later drops the
 * view references. findRequiredViewAsType throws if an id is missing or the view has the wrong
 * type, and its message names the quoted field.
 */
package com.galmevio.shifu.view.adapter.adapters;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galmevio.shifu.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class BonusLevelListAdapter$BonusLevelHolder_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which marks the binding as cleared.
   */
  private BonusLevelListAdapter.BonusLevelHolder target;

  @UiThread
  public BonusLevelListAdapter$BonusLevelHolder_ViewBinding(BonusLevelListAdapter.BonusLevelHolder target,
      View source) {
    this.target = target;

    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", RoundedImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.levelName, "field 'name'", TextView.class);
    target.discount = Utils.findRequiredViewAsType(source, R.id.discount, "field 'discount'", TextView.class);
    target.points = Utils.findRequiredViewAsType(source, R.id.points, "field 'points'", TextView.class);
    target.imageBackground = Utils.findRequiredViewAsType(source, R.id.imageBackground, "field 'imageBackground'", RoundedImageView.class);
    target.mDiscount_percent = Utils.findRequiredViewAsType(source, R.id.discount_percent, "field 'mDiscount_percent'", TextView.class);
    // The color and dimensions are plain values, not views, so unbind leaves them in place.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.black = ContextCompat.getColor(context, R.color.black);
    target.dimen30 = res.getDimension(R.dimen.dimen30);
    target.dimen10 = res.getDimension(R.dimen.dimen10);
  }

  @Override
  @CallSuper
  public void unbind() {
    BonusLevelListAdapter.BonusLevelHolder target = this.target;
    // unbind works only once. A second call throws instead of silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the view references are nulled, so the holder no longer keeps the row's views alive
    // through these fields.
    target.container = null;
    target.image = null;
    target.name = null;
    target.discount = null;
    target.points = null;
    target.imageBackground = null;
    target.mDiscount_percent = null;
  }
}
