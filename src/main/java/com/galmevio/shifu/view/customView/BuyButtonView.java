/*
 * A FrameLayout holding two overlaid controls, a to-basket button and a plus/minus counter with an
 * amount label, only one of which is visible at a time. Callers switch between them with
 * setButtonType and write the count through setQuantity for pieces or setQuantityGr for grams. The
 * button caption switches between two string resources.
 */
package com.galmevio.shifu.view.customView;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galmevio.shifu.R;

public class BuyButtonView extends FrameLayout {
    @BindView(R.id.plusMinus)
    LinearLayout mPlusMinus;
    @BindView(R.id.toBasket)
    LinearLayout mToBasket;
    @BindView(R.id.amount)
    TextView mAmount;
    @BindView(R.id.wantButton)
    TextView wantButton;

    /**
     * Once setBigStyle has set this, setQuantity keeps the 19sp size and always shows the exact
     * number.
     */
    private boolean isBigStyle = false;

    public BuyButtonView(@NonNull Context context) {
        super(context);
        initialize();
    }

    public BuyButtonView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    private void initialize() {
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.buy_button_view, this, true);
        ButterKnife.bind(this, rootView);
    }


    public void setBigStyle() {
        mAmount.setTextSize(19);
        isBigStyle = true;
    }

    public void setChooseBtnText() {
        wantButton.setText(R.string.check_button);
    }

    public void setWantBtnText() {
        wantButton.setText(R.string.button_want);
    }

    /**
     * INVISIBLE rather than GONE keeps the hidden control's space, so the view keeps its size when
     * switching.
     */
    public void setButtonType(boolean buttonType) {
        if (buttonType) {
            mPlusMinus.setVisibility(View.VISIBLE);
            mToBasket.setVisibility(View.INVISIBLE);
        } else {
            mToBasket.setVisibility(View.VISIBLE);
            mPlusMinus.setVisibility(View.INVISIBLE);
        }
    }

    @SuppressLint("SetTextI18n")
    public void setQuantity(int quantity) {
        if (!isBigStyle) {
            if (quantity >= 99) {
                mAmount.setTextSize(8);
                mAmount.setText("99+");
                return;
            } else if (quantity >= 10) {
                mAmount.setTextSize(12);
            } else {
                mAmount.setTextSize(17);
            }
        }
        mAmount.setText(String.valueOf(quantity));
    }

    @SuppressLint("SetTextI18n")
    public void setQuantityGr(int quantity) {

            if (quantity >= 99) {
                mAmount.setTextSize(10);
                mAmount.setText(String.valueOf(quantity));
            } else {
                mAmount.setText(String.valueOf(quantity));
            }
    }
}
