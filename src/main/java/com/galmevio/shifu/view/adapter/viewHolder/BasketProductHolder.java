/*
 * Binds one basket Product into a row: name, rounded photo, price with currency, a discount or
 * gift badge, a change button, a remove icon and a quantity picker. The injected
 * ProductListSingleton and Constants are read on every bind to decide which controls show. The
 * plus button raises the amount in place, refusing when stock would be exceeded, then notifies
 * EventManager and saves through BasketUseCase.
 */
package com.galmevio.shifu.view.adapter.viewHolder;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.galmevio.shifu.App;
import com.galmevio.shifu.R;
import com.galmevio.shifu.Singleton.ProductListSingleton;
import com.galmevio.shifu.callbacks.BasketProductCallback;
import com.galmevio.shifu.domain.interactor.BasketUseCase;
import com.galmevio.shifu.domain.model.shifu.Product;
import com.galmevio.shifu.view.customView.CustomDiscountLabel;
import com.galmevio.shifu.view.customView.QuantityPicker;
import com.galmevio.shifu.view.dialog.ShowAlert;
import com.galmevio.shifu.view.event_manager.EventManager;
import com.galmevio.shifu.view.utils.FontManager;
import com.galmevio.shifu.view.utils.TextHelper;
import com.galmevio.shifu.view.utils.constants.Constants;

import javax.inject.Inject;

public class BasketProductHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.productName)
    TextView name;

    @Inject
    ProductListSingleton mProductList;

    @BindView(R.id.photo)
    ImageView photo;

    @BindView(R.id.ivRemoveProduct)
    public AppCompatImageView mIvRemoveProduct;

    @BindView(R.id.quantityPicker)
    public QuantityPicker quantityPicker;

    @BindView(R.id.price)
    TextView mPrice;

    @BindView(R.id.discountLabelBasket)
    CustomDiscountLabel mCustomDiscountLabel;

    @BindView(R.id.btn_change)
    View mBtnChange;

    @Inject
    Constants mConstants;

    private BasketProductCallback mCallback;

    public BasketProductHolder(View view) {

        super(view);
        // Injection must come before any bind, because bind reads mConstants and mProductList at
        // once. ButterKnife binding must come before setNormalStyle for the same reason.
        App.getComponent().inject(this);
        ButterKnife.bind(this, view);
        quantityPicker.setNormalStyle();
    }

    @SuppressLint({"RestrictedApi", "SetTextI18n", "DefaultLocale"})
    public void bind(Product product, BasketUseCase buc) {

        // The listener is attached only if setCallback was already called when bind runs.
        if (!mConstants.getBlockModifiers() && product.hasModifications()) {
            mBtnChange.setVisibility(View.VISIBLE);
            if (mCallback != null) {
                mBtnChange.setOnClickListener(v -> mCallback.onBtnChangeClick(product));
            }
        } else {
            mBtnChange.setVisibility(View.GONE);
        }

        name.setTypeface(FontManager.INSTANCE.getSemiBold(itemView.getContext()));
        String fullName = TextHelper.getInstance().createFullNameForProduct(itemView.getContext(), product);
        name.setText(fullName);

        Glide.with(itemView.getContext())
                .load(product.getPhoto())
                .thumbnail(0.2f)
                .centerCrop()
                .transform(new RoundedCorners(25))
                .into(photo);

        mPrice.setTypeface(FontManager.INSTANCE.getSemiBold(itemView.getContext()));
        String priceString = TextHelper.getInstance().formatDoubleToPriceString(product.getPrice());
        mPrice.setText(priceString + itemView.getResources().getString(R.string.currency));

        quantityPicker.setProduct(product);

        // Both branches reset the badge and the price colour, because a recycled row may carry
        // state from an earlier product.
        if (product.isDiscount()) {
            mCustomDiscountLabel.setVisibility(View.VISIBLE);
            // Rounds to a whole number in the default locale, for example 15.0 becomes "15".
            mCustomDiscountLabel.setDiscount(String.format("%.0f", product.getDiscountValue()));
            mCustomDiscountLabel.bringToFront();
            mPrice.setTextColor(itemView.getResources().getColor(R.color.red));
        } else {
            mCustomDiscountLabel.setVisibility(View.GONE);
            mPrice.setTextColor(itemView.getResources().getColor(R.color.colorAccent));
        }

        // Runs after the discount branch, so the gift product always ends with a "100" badge and a
        // red price, whatever the discount check set.
        if (mProductList.getGiftProduct() != null &&
                (product.getIdProduct().equals(mProductList.getGiftProduct().getIdProduct()))) {
            mCustomDiscountLabel.setVisibility(View.VISIBLE);
            mCustomDiscountLabel.setDiscount("100");
            mCustomDiscountLabel.bringToFront();
            mPrice.setTextColor(itemView.getResources().getColor(R.color.red));
        }

        // INVISIBLE keeps the icon's space in the layout. A default product at amount 1 shows no
        // remove icon; at amount 2 the icon shows again.
        if (mProductList.getDefaultProducts().contains(product) && product.getAmount() == 1) {
            mIvRemoveProduct.setVisibility(View.INVISIBLE);
        } else {
            mIvRemoveProduct.setVisibility(View.VISIBLE);
        }

        // The picker is hidden for the gift product at any amount, and for a default product only
        // at amount 1.
        if ((product.getAmount() == 1 && mProductList.getDefaultProducts().contains(product))
                || (mProductList.getGiftProduct() != null
                && product.getIdProduct().equals(mProductList.getGiftProduct().getIdProduct()))) {

            quantityPicker.setVisibility(View.INVISIBLE);
        } else {
            quantityPicker.setVisibility(View.VISIBLE);
        }

        quantityPicker.findViewById(R.id.plus).setOnClickListener(view -> {

            // Leftovers equal to Double.MAX_VALUE skip this check. Otherwise the step is 100 for
            // weighted products and 1 for others. With leftovers 250 and a weighted amount of 200,
            // 250 < 300, so the alert shows and nothing changes. With leftovers 6 and 5 pieces, 6
            // < 6 is false, so the amount rises to 6.
            if ((product.getStorageLeftovers() != Double.MAX_VALUE) && (product.getStorageLeftovers() < ((product.getAmount() + (product.getWeightFlag() == 1 ? 100 : 1))))) {

                new ShowAlert(result -> {

                }).showAlertOk(itemView.getContext(), "Сожалеем, этот товар закончился :(");
                // Leaves the amount, the events and the database untouched.
                return;
            }

            // Weighted products are incremented in steps of 100
            if (product.getWeightFlag() == 1) {
                product.setAmount(product.getAmount() + 100);
            } else {
                product.setAmount(product.getAmount() + 1);
            }

            quantityPicker.setQuantity(product.getAmount());

            EventManager.Companion.getInstance().notifyTotalSumHasChanged();
            EventManager.Companion.getInstance().notifyThatProductAdded();
            buc.updateProductDB(product);
        });
    }

    /**
     * Must be called before bind for the change button to get a listener.
     */
    public void setCallback(BasketProductCallback callback) {
        mCallback = callback;
    }

}
