/*
 * Ties a BonusLevelFragment to its inflated layout. The constructor finds the QR-code text, image
 * and progress bar, the balance texts and the level views in source, and stores each one in a
 * fragment field. It also routes the close and bonus-levels buttons to the fragment's click
 * handlers. unbind nulls every stored view and detaches both listeners. The two buttons are kept
 * in fields only so that unbind can reach them.
 */
package com.galmevio.shifu.view.fragment.impl;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galmevio.shifu.R;

public final class BonusLevelFragment_ViewBinding implements Unbinder {
  private BonusLevelFragment target;

  private View btnCloseView;

  private View btnBonusLevelsView;

  @UiThread
  public BonusLevelFragment_ViewBinding(final BonusLevelFragment target, View source) {
    this.target = target;

    // Each of these nine lookups throws if its id is missing or the view has another type, so the
    // layout must contain all of them.
    target.txtQrCode = Utils.findRequiredViewAsType(source, R.id.txt_qr_code, "field 'txtQrCode'", TextView.class);
    target.txtBalance = Utils.findRequiredViewAsType(source, R.id.txt_your_balance, "field 'txtBalance'", TextView.class);
    target.titleBalance = Utils.findRequiredViewAsType(source, R.id.title_your_balance, "field 'titleBalance'", TextView.class);
    target.imgQrCode = Utils.findRequiredViewAsType(source, R.id.img_qr_code, "field 'imgQrCode'", ImageView.class);
    target.progressQrCode = Utils.findRequiredViewAsType(source, R.id.progress_qr_code, "field 'progressQrCode'", ProgressBar.class);
    target.levelImage = Utils.findRequiredViewAsType(source, R.id.level_image, "field 'levelImage'", ImageView.class);
    target.levelName = Utils.findRequiredViewAsType(source, R.id.level_name, "field 'levelName'", TextView.class);
    target.levelDescription = Utils.findRequiredViewAsType(source, R.id.level_description, "field 'levelDescription'", TextView.class);
    target.txtBales = Utils.findRequiredViewAsType(source, R.id.txt_bales, "field 'txtBales'", TextView.class);
    View view;
    // The quoted text names the handler in any error raised for a missing button.
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'onBtnCloseClick'");
    btnCloseView = view;
    // Debouncing filters out rapid repeat taps, so a double tap does not run the close handler
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnCloseClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_bonus_levels, "method 'onBtnBonusLevelsClick'");
    btnBonusLevelsView = view;
    // This button gets its own listener instance, which calls only onBtnBonusLevelsClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnBonusLevelsClick();
      }
    });
  }

  @Override
  public void unbind() {
    BonusLevelFragment target = this.target;
    // unbind may run once. After that target is null and a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtQrCode = null;
    target.txtBalance = null;
    target.titleBalance = null;
    target.imgQrCode = null;
    target.progressQrCode = null;
    target.levelImage = null;
    target.levelName = null;
    target.levelDescription = null;
    target.txtBales = null;

    // The listeners are detached so the buttons no longer hold the fragment through their
    // anonymous listener classes.
    btnCloseView.setOnClickListener(null);
    btnCloseView = null;
    btnBonusLevelsView.setOnClickListener(null);
    btnBonusLevelsView = null;
  }
}
