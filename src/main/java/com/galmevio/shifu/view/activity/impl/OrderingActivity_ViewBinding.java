/*
 * Connects an OrderingActivity to the views of its layout: the constructor looks up each view by
 * resource id, stores it in a field of the activity, and attaches click or editor-action listeners
 * that forward to the activity's handler methods. Views that carry a listener are also kept in
 * this object's own fields so that unbind can later detach those listeners. Construction must
 * happen on the UI thread once the activity's layout is in place, and unbind may run only once.
 * After unbind the activity's view fields are null, so its code must not touch them.
 */
package com.galmevio.shifu.view.activity.impl;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.chip.ChipGroup;
import com.galmevio.shifu.R;
import com.galmevio.shifu.view.customView.FlexibleToolbar;
import com.galmevio.shifu.view.utils.UnderLineTextView;
import com.jaredrummler.materialspinner.MaterialSpinner;

public class OrderingActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. Set back to null by unbind, which is how a second unbind
   * call is detected.
   */
  private OrderingActivity target;

  /**
   * Each bound...View field keeps a view that received a listener here, so unbind can remove that
   * listener. The activity's own field for the same view is cleared separately, and some of these
   * views have no activity field at all.
   */
  private View boundTimeView;

  private View boundOrderCommentView;

  private View boundBtnPickupView;

  private View boundBtnDeliveryView;

  private View boundStreetView;

  private View boundImgAddView;

  private View boundHouseNumberView;

  private View boundTvAdditionalFieldsView;

  private View boundMinus1View;

  private View boundConfirmationBtnView;

  private View boundFrameLayoutView;

  private View boundPlusView;

  private View boundMinusView;

  private View boundPlus1View;

  /**
   * Binds against the activity's window decor view, so every id looked up below must exist
   * somewhere in the window's hierarchy; the content view has to be set before this runs.
   */
  @UiThread
  public OrderingActivity_ViewBinding(OrderingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderingActivity_ViewBinding(final OrderingActivity target, View source) {
    this.target = target;

    View view;
    // The same view serves as both the mTime field and the clickToTime trigger, so it is looked up
    // once and then cast rather than looked up twice.
    view = Utils.findRequiredView(source, R.id.time, "field 'mTime' and method 'clickToTime'");
    target.mTime = Utils.castView(view, R.id.time, "field 'mTime'", TextView.class);
    boundTimeView = view;
    // DebouncingOnClickListener drops further clicks that arrive before it re-enables itself
    // through a runnable posted to the main thread, so a fast double tap calls clickToTime only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickToTime();
      }
    });
    target.vw = Utils.findRequiredViewAsType(source, R.id.vw, "field 'vw'", WebView.class);
    target.mUserName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mUserName'", TextView.class);
    target.mPhoneNumber = Utils.findRequiredViewAsType(source, R.id.phone, "field 'mPhoneNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.orderComment, "field 'mComment' and method 'onOrderCommentAction'");
    target.mComment = Utils.castView(view, R.id.orderComment, "field 'mComment'", EditText.class);
    boundOrderCommentView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the IME action id is forwarded; the source view and the KeyEvent are dropped. The
        // boolean the activity returns tells the framework whether the action was consumed.
        // Returning false lets the default behaviour for that action run, such as moving focus on
        // a next action.
        return target.onOrderCommentAction(actionId);
      }
    });
    target.mText1 = Utils.findRequiredViewAsType(source, R.id.t, "field 'mText1'", TextView.class);
    target.mText2 = Utils.findRequiredViewAsType(source, R.id.t2, "field 'mText2'", TextView.class);
    target.mText3 = Utils.findRequiredViewAsType(source, R.id.t3, "field 'mText3'", TextView.class);
    target.mText4 = Utils.findRequiredViewAsType(source, R.id.t4, "field 'mText4'", TextView.class);
    target.mText8 = Utils.findRequiredViewAsType(source, R.id.t8, "field 'mText8'", TextView.class);
    // Pickup and delivery each get their own listener, calling onClick and onClickToDelivery
    // respectively. Neither handler receives the clicked view.
    view = Utils.findRequiredView(source, R.id.btnPickup, "field 'mBtnPickup' and method 'onClick'");
    target.mBtnPickup = Utils.castView(view, R.id.btnPickup, "field 'mBtnPickup'", Button.class);
    boundBtnPickupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnDelivery, "field 'mBtnDelivery' and method 'onClickToDelivery'");
    target.mBtnDelivery = Utils.castView(view, R.id.btnDelivery, "field 'mBtnDelivery'", Button.class);
    boundBtnDeliveryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickToDelivery();
      }
    });
    target.mLinearAddress = Utils.findRequiredViewAsType(source, R.id.linearAddress, "field 'mLinearAddress'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.street, "field 'mStreet' and method 'onStreetAction'");
    // Stored as AutoCompleteTextView, which is a TextView subclass, so the TextView cast for the
    // editor listener below holds too.
    target.mStreet = Utils.castView(view, R.id.street, "field 'mStreet'", AutoCompleteTextView.class);
    boundStreetView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        return target.onStreetAction(actionId);
      }
    });
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.mLinearComments = Utils.findRequiredViewAsType(source, R.id.linearComments, "field 'mLinearComments'", LinearLayout.class);
    target.mSticks = Utils.findRequiredViewAsType(source, R.id.sticks, "field 'mSticks'", LinearLayout.class);
    target.llSpinnerPoint = Utils.findRequiredViewAsType(source, R.id.llSpinnerPoint, "field 'llSpinnerPoint'", LinearLayout.class);
    target.mTotalSum = Utils.findRequiredViewAsType(source, R.id.totalSum, "field 'mTotalSum'", TextView.class);
    target.mCheckBoxNotCall = Utils.findRequiredViewAsType(source, R.id.checkBoxNotCall, "field 'mCheckBoxNotCall'", CheckBox.class);
    target.mCountStick = Utils.findRequiredViewAsType(source, R.id.countStick, "field 'mCountStick'", TextView.class);
    target.mCountStick1 = Utils.findRequiredViewAsType(source, R.id.countStick1, "field 'mCountStick1'", TextView.class);
    target.mTvCountStick1 = Utils.findRequiredViewAsType(source, R.id.tvCountStick1, "field 'mTvCountStick1'", TextView.class);
    target.mTvCountStick = Utils.findRequiredViewAsType(source, R.id.tvCountStick, "field 'mTvCountStick'", TextView.class);
    target.mRemoveBonus = Utils.findRequiredViewAsType(source, R.id.removeBonus, "field 'mRemoveBonus'", CheckBox.class);
    target.deliveryTextView = Utils.findRequiredViewAsType(source, R.id.deliveryTextView, "field 'deliveryTextView'", TextView.class);
    target.llSticks = Utils.findRequiredViewAsType(source, R.id.llSticks, "field 'llSticks'", LinearLayout.class);
    // The field name and the resource id differ here. The layout must contain the id R.id.NotCall;
    // the quoted string only labels the error message.
    target.llNotCAll = Utils.findRequiredViewAsType(source, R.id.NotCall, "field 'llNotCAll'", LinearLayout.class);
    target.llBonus = Utils.findRequiredViewAsType(source, R.id.llBonus, "field 'llBonus'", LinearLayout.class);
    target.mLinearHouseNumber = Utils.findRequiredViewAsType(source, R.id.linearHouseNumber, "field 'mLinearHouseNumber'", LinearLayout.class);
    target.pointMagazine = Utils.findRequiredViewAsType(source, R.id.pointMagazine, "field 'pointMagazine'", Spinner.class);
    target.t9 = Utils.findRequiredViewAsType(source, R.id.t9, "field 't9'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imgAdd, "field 'imgAdd' and method 'onChickAdd'");
    target.imgAdd = Utils.castView(view, R.id.imgAdd, "field 'imgAdd'", ImageView.class);
    boundImgAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onChickAdd();
      }
    });
    target.chipGroup = Utils.findRequiredViewAsType(source, R.id.chip_group, "field 'chipGroup'", ChipGroup.class);
    view = Utils.findRequiredView(source, R.id.houseNumber, "field 'mHouseNumber' and method 'onHouseNumberAction'");
    target.mHouseNumber = Utils.castView(view, R.id.houseNumber, "field 'mHouseNumber'", EditText.class);
    boundHouseNumberView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        return target.onHouseNumberAction(actionId);
      }
    });
    target.mEtRemoveCountBonus = Utils.findRequiredViewAsType(source, R.id.etRemoveCountBonus, "field 'mEtRemoveCountBonus'", EditText.class);
    target.mTvWarning = Utils.findRequiredViewAsType(source, R.id.tvWarning, "field 'mTvWarning'", TextView.class);
    target.mTvPickupDiscount = Utils.findRequiredViewAsType(source, R.id.tvPickupDiscount, "field 'mTvPickupDiscount'", TextView.class);
    target.mSpinnerText = Utils.findRequiredViewAsType(source, R.id.spinnerText, "field 'mSpinnerText'", TextView.class);
    target.trainingSticks = Utils.findRequiredViewAsType(source, R.id.trainingSticks, "field 'trainingSticks'", LinearLayout.class);
    // Looked up without a cast, so the activity's sticksContainer field must be declared as View
    // or a supertype of it.
    target.sticksContainer = Utils.findRequiredView(source, R.id.sticks_container, "field 'sticksContainer'");
    target.mLinearAdditionalFields = Utils.findRequiredViewAsType(source, R.id.linearAdditionalFields, "field 'mLinearAdditionalFields'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvAdditionalFields, "field 'mTvAdditionalFields' and method 'additionalFields'");
    target.mTvAdditionalFields = Utils.castView(view, R.id.tvAdditionalFields, "field 'mTvAdditionalFields'", UnderLineTextView.class);
    boundTvAdditionalFieldsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.additionalFields();
      }
    });
    target.saveAddressLL = Utils.findRequiredViewAsType(source, R.id.saveAddressLL, "field 'saveAddressLL'", LinearLayout.class);
    target.mFlexibleToolbar = Utils.findRequiredViewAsType(source, R.id.flexibleToolBar, "field 'mFlexibleToolbar'", FlexibleToolbar.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.contentContainer, "field 'mContent'", FrameLayout.class);
    // Requested as a general ViewGroup, so any container class in the layout is accepted as long
    // as it extends ViewGroup.
    target.mDeliveryZonesContainer = Utils.findRequiredViewAsType(source, R.id.container_delivery_zones, "field 'mDeliveryZonesContainer'", ViewGroup.class);
    target.mDeliveryZonesSpinner = Utils.findRequiredViewAsType(source, R.id.spinner_delivery_zones, "field 'mDeliveryZonesSpinner'", MaterialSpinner.class);
    // The following six views get only click listeners and no activity field. The bound...View
    // fields set here are the only references kept to them, and unbind uses them to detach the
    // listeners.
    view = Utils.findRequiredView(source, R.id.minus1, "method 'clickMinusOne'");
    boundMinus1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickMinusOne();
      }
    });
    view = Utils.findRequiredView(source, R.id.confirmationBtn, "method 'clickToConfirmationBtn'");
    boundConfirmationBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickToConfirmationBtn();
      }
    });
    view = Utils.findRequiredView(source, R.id.frameLayout, "method 'onChickFrame'");
    boundFrameLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onChickFrame();
      }
    });
    view = Utils.findRequiredView(source, R.id.plus, "method 'onChickPlus'");
    boundPlusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onChickPlus();
      }
    });
    view = Utils.findRequiredView(source, R.id.minus, "method 'onChickMinus'");
    boundMinusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onChickMinus();
      }
    });
    view = Utils.findRequiredView(source, R.id.plus1, "method 'onChickPlusOne'");
    boundPlus1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onChickPlusOne();
      }
    });
    // Resolved once from the source view's context. ContextCompat.getColor works on all API levels
    // and applies the context's theme on newer ones. Being a plain int, it is not reset by unbind.
    target.mBlackColor = ContextCompat.getColor(source.getContext(), R.color.black);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderingActivity target = this.target;
    // A second call finds target already null and throws IllegalStateException with "Bindings
    // already cleared." instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is nulled before the clearing work, so even if a later step throws, another unbind
    // call still fails fast rather than repeating the work.
    this.target = null;

    // Dropping these references lets the views be collected while the activity object is still
    // reachable. mBlackColor is left as it is.
    target.mTime = null;
    target.vw = null;
    target.mUserName = null;
    target.mPhoneNumber = null;
    target.mComment = null;
    target.mText1 = null;
    target.mText2 = null;
    target.mText3 = null;
    target.mText4 = null;
    target.mText8 = null;
    target.mBtnPickup = null;
    target.mBtnDelivery = null;
    target.mLinearAddress = null;
    target.mStreet = null;
    target.scrollView = null;
    target.mLinearComments = null;
    target.mSticks = null;
    target.llSpinnerPoint = null;
    target.mTotalSum = null;
    target.mCheckBoxNotCall = null;
    target.mCountStick = null;
    target.mCountStick1 = null;
    target.mTvCountStick1 = null;
    target.mTvCountStick = null;
    target.mRemoveBonus = null;
    target.deliveryTextView = null;
    target.llSticks = null;
    target.llNotCAll = null;
    target.llBonus = null;
    target.mLinearHouseNumber = null;
    target.pointMagazine = null;
    target.t9 = null;
    target.imgAdd = null;
    target.chipGroup = null;
    target.mHouseNumber = null;
    target.mEtRemoveCountBonus = null;
    target.mTvWarning = null;
    target.mTvPickupDiscount = null;
    target.mSpinnerText = null;
    target.trainingSticks = null;
    target.sticksContainer = null;
    target.mLinearAdditionalFields = null;
    target.mTvAdditionalFields = null;
    target.saveAddressLL = null;
    target.mFlexibleToolbar = null;
    target.mContent = null;
    target.mDeliveryZonesContainer = null;
    target.mDeliveryZonesSpinner = null;

    // Listeners are removed from the views kept here. Each anonymous listener holds a reference to
    // the activity, so without this step a view outliving the binding would keep the activity
    // reachable.
    boundTimeView.setOnClickListener(null);
    boundTimeView = null;
    ((TextView) boundOrderCommentView).setOnEditorActionListener(null);
    boundOrderCommentView = null;
    boundBtnPickupView.setOnClickListener(null);
    boundBtnPickupView = null;
    boundBtnDeliveryView.setOnClickListener(null);
    boundBtnDeliveryView = null;
    ((TextView) boundStreetView).setOnEditorActionListener(null);
    boundStreetView = null;
    boundImgAddView.setOnClickListener(null);
    boundImgAddView = null;
    ((TextView) boundHouseNumberView).setOnEditorActionListener(null);
    boundHouseNumberView = null;
    boundTvAdditionalFieldsView.setOnClickListener(null);
    boundTvAdditionalFieldsView = null;
    // These last six views were never stored in the activity, so this is the only place where
    // their listeners and references are released.
    boundMinus1View.setOnClickListener(null);
    boundMinus1View = null;
    boundConfirmationBtnView.setOnClickListener(null);
    boundConfirmationBtnView = null;
    boundFrameLayoutView.setOnClickListener(null);
    boundFrameLayoutView = null;
    boundPlusView.setOnClickListener(null);
    boundPlusView = null;
    boundMinusView.setOnClickListener(null);
    boundMinusView = null;
    boundPlus1View.setOnClickListener(null);
    boundPlus1View = null;
  }
}
