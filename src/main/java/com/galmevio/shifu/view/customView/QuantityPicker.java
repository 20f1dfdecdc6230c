/*
 * Displays and edits the amount of one Product. setProduct stores the product and shows its
 * amount. After that, plus and minus clicks change the amount on the product itself, refresh the
 * label and notify the shared EventManager instance. The layout is inflated and bound in every
 * constructor, so the bound views exist before any setter runs.
 */
package com.galmevio.shifu.view.customView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galmevio.shifu.R;
import com.galmevio.shifu.domain.model.shifu.Product;
import com.galmevio.shifu.view.event_manager.EventManager;
import com.galmevio.shifu.view.utils.FontManager;

/**
 * Управление количеством продуктов
 */
public class QuantityPicker extends FrameLayout {

    /**
     * These four fields are filled by QuantityPicker_ViewBinding when ButterKnife.bind runs in
     * initialize.
     */
    @BindView(R.id.quantity)    TextView mTextLabel;
    @BindView(R.id.type1)       View mFirstType;
    @BindView(R.id.plus)        AppCompatImageView plus;
    @BindView(R.id.minus)       AppCompatImageView minus;

    // Продукт, количеством которого управляет данный пикер
    private Product mProduct;

    public QuantityPicker(@NonNull Context context) {
        super(context);
        initialize();
    }

    public QuantityPicker(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    //
    // Настройка визуальной составляющей
    //
    private void initialize() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Inflating with this as the root attaches the layout's views as children of the picker
        // and returns the picker, so the binding searches the picker's own tree.
        ButterKnife.bind(this, inflater.inflate(R.layout.quantity_picker, this));

        minus.setColorFilter(getContext().getResources().getColor(R.color.colorAccent));
        plus.setColorFilter(getContext().getResources().getColor(R.color.colorAccent));
    }

    /**
     * Only the label changes here, not the product, so the displayed number can differ from the
     * product's amount until setProduct or a click runs again.
     */
    public void setQuantity(int quantity) {
        mTextLabel.setText(String.valueOf(quantity));
    }

    public void setProduct(Product product) {
        mProduct = product;
        // product must be non-null, since its amount is read right away.
        setQuantity(product.getAmount());
    }


    /**
     * Для кастомизации дизайна
     */
    public void setNormalStyle() {
        mTextLabel.setTypeface(FontManager.INSTANCE.getRegular(getContext()));
        mFirstType.setVisibility(VISIBLE);
    }

    //
    //  Обработчики кликов
    //
    @OnClick({R.id.plus, R.id.minus})
    public void onClick(View view) {
        // Until setProduct has been called, plus and minus clicks are ignored.
        if (mProduct == null) return;

        switch (view.getId()) {
            case R.id.plus:

                // Example: an amount of 2 becomes 3, the label shows 3, and then both the
                // total-sum and the product-added notifications are sent.
                mProduct.setAmount(mProduct.getAmount() + 1);
                setQuantity(mProduct.getAmount());
                EventManager.Companion.getInstance().notifyTotalSumHasChanged();
                EventManager.Companion.getInstance().notifyThatProductAdded();
                break;
            case R.id.minus:

                // The product-added notification is sent on every minus click, before the zero
                // check. The amount and the total-sum notification change only when the amount is
                // above zero, so 1 goes to 0 but 0 stays 0.
                EventManager.Companion.getInstance().notifyThatProductAdded();
                if (mProduct.getAmount() > 0) {
                    mProduct.setAmount(mProduct.getAmount() - 1);
                    setQuantity(mProduct.getAmount());
                    EventManager.Companion.getInstance().notifyTotalSumHasChanged();
                }
                break;
        }
    }

}
