/*
 * Binds one Product into a list row showing its name, price with currency, photo, discount badge
 * and a quantity picker, and wires the row's clicks. Tapping the row opens the product details
 * screen in MainActivity. The picker's plus and minus buttons change the product's amount through
 * BasketUseCase, save it, and broadcast total-sum and product-added events through EventManager.
 * The Product is changed in place, so the change is visible to every holder of that instance.
 */
package com.galmevio.shifu.view.adapter.viewHolder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.galmevio.shifu.R;
import com.galmevio.shifu.domain.interactor.BasketUseCase;
import com.galmevio.shifu.domain.model.shifu.Product;
import com.galmevio.shifu.view.activity.impl.MainActivity;
import com.galmevio.shifu.view.customView.AnimateProduct;
import com.galmevio.shifu.view.customView.CustomDiscountLabel;
import com.galmevio.shifu.view.customView.QuantityPicker;
import com.galmevio.shifu.view.event_manager.EventManager;
import com.galmevio.shifu.view.utils.TextHelper;

public class AdditionalSaleHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.product_image)
    ImageView mProductImage;

    @BindView(R.id.productName)
    TextView mProductName;

    @BindView(R.id.productPrice)
    TextView mProductPrice;

    @BindView(R.id.quantityPicker)
    QuantityPicker quantityPicker;

    @BindView(R.id.item_container)
    FrameLayout mItemContainer;

    @BindView(R.id.discountLabelAddSales)
    CustomDiscountLabel mDiscountLabel;

    public AdditionalSaleHolder(View view) {

        super(view);

        // The views must be bound before setNormalStyle, because the @BindView fields stay null
        // until ButterKnife fills them.
        ButterKnife.bind(this, view);
        quantityPicker.setNormalStyle();
    }

    /**
     * Runs on every reuse of the holder. Each listener set here replaces the one from the previous
     * bind, so clicks act on the product bound last.
     */
    public void bind(Product product, BasketUseCase buc) {

        mProductName.setText(TextHelper.getInstance().createFullNameForProduct(itemView.getContext(), product));

        String priceString = TextHelper.getInstance().formatDoubleToDecimalFormatString(product.getPrice())
                + " "
                + itemView.getResources().getString(R.string.currency);
        mProductPrice.setText(priceString);

        quantityPicker.setProduct(product);

        // Both branches set visibility and colour explicitly, because a recycled row may still
        // show the badge or red price of an earlier product.
        if (product.isDiscount()) {
            mDiscountLabel.setDiscount(String.valueOf(product.getDiscountValue()));
            mDiscountLabel.setVisibility(View.VISIBLE);
            mDiscountLabel.bringToFront();
            mProductPrice.setTextColor(itemView.getResources().getColor(R.color.red));
        } else {
            mDiscountLabel.setVisibility(View.GONE);
            mProductPrice.setTextColor(itemView.getResources().getColor(R.color.colorAccent));
        }

        Glide.with(itemView.getContext())
                .load(product.getPhoto())
                .into(mProductImage);

        // The cast needs the item view's context to be a MainActivity.
        mItemContainer.setOnClickListener(view -> {
            MainActivity.FirstFragmentIdHolder.setFirstFragmentId(16);
            ((MainActivity) itemView.getContext()).showProductDetailsFragment(product);
        });

        View minus = quantityPicker.findViewById(R.id.minus);
        minus.setOnClickListener(view -> {
            // The amount never goes below zero: at 0 this block is skipped.
            if (product.getAmount() > 0) {
                product.setAmount(product.getAmount() - 1);
                quantityPicker.setQuantity(product.getAmount());

                buc.updateProductDB(product);
                EventManager.Companion.getInstance().notifyTotalSumHasChanged();
                EventManager.Companion.getInstance().notifyThatProductAdded();
            }
            // Runs after the decrement, so a single tap both lowers and removes the item. For
            // example, amount 1 becomes 0 and is saved, then the product is unchecked, removed
            // from the basket and animated as deleted. This also runs when the amount was already
            // 0 but the product was still checked.
            if (product.getAmount() == 0 && product.isCheck()) {

                product.setCheck(false);

                buc.removeProduct(product);

                EventManager.Companion.getInstance().notifyTotalSumHasChanged();
                EventManager.Companion.getInstance().notifyThatProductAdded();
                AnimateProduct.getInstance().animate(product, itemView.getResources().getString(R.string.deleted), false, itemView.getContext());
            }

        });

        View plus = quantityPicker.findViewById(R.id.plus);
        plus.setOnClickListener(view -> {

            // The picker then shows whatever amount the product holds after addProduct and
            // updateProductDB have run.
            product.setCheck(true);
            buc.addProduct(product, true);
            buc.updateProductDB(product);
            quantityPicker.setQuantity(product.getAmount());
            AnimateProduct.getInstance().animate(product, itemView.getResources().getString(R.string.added), false, itemView.getContext());
            EventManager.Companion.getInstance().notifyTotalSumHasChanged();
            EventManager.Companion.getInstance().notifyThatProductAdded();
        });

    }

}
