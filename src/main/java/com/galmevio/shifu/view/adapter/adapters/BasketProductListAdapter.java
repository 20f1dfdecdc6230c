/*
 * Shows the basket's products in a RecyclerView and lets each row remove its product or lower its
 * amount. Every change updates three things together: the shared product list, the BasketUseCase
 * store, and the app-wide EventManager listeners. The constructor keeps the caller's list by
 * reference and edits it in place, so the caller sees every removal. setCallback has to run before
 * rows are created, because each holder gets the callback only once, in onCreateViewHolder.
 */
package com.galmevio.shifu.view.adapter.adapters;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galmevio.shifu.R;
import com.galmevio.shifu.callbacks.BasketProductCallback;
import com.galmevio.shifu.domain.interactor.BasketUseCase;
import com.galmevio.shifu.domain.model.shifu.Product;
import com.galmevio.shifu.view.adapter.viewHolder.BasketProductHolder;
import com.galmevio.shifu.view.event_manager.EventManager;

import java.util.List;

public class BasketProductListAdapter extends RecyclerView.Adapter<BasketProductHolder> {

    private List<Product> mProductList;
    private BasketUseCase mBasketUseCase;
    /**
     * Stays null until setCallback runs, and holders created before that keep the null value.
     */
    private BasketProductCallback mCallback;

    public BasketProductListAdapter(List<Product> list, BasketUseCase basketUseCase) {
        mProductList = list;
        mBasketUseCase = basketUseCase;
    }

    @NonNull
    @Override
    public BasketProductHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.basket_product_item, parent, false);
        BasketProductHolder viewHolder = new BasketProductHolder(v);
        viewHolder.setCallback(mCallback);
        return viewHolder;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull BasketProductHolder holder, int position) {
        Product product = mProductList.get(position);

        holder.bind(product, mBasketUseCase);

        // A removal clears the product's check flag and drops it from both the list and the store.
        // The whole list is then redrawn, because the positions of the rows after it shift.
        holder.mIvRemoveProduct.setOnClickListener(v -> {          //remove product
            product.setCheck(false);

            mProductList.remove(product);
            mBasketUseCase.removeProduct(product);
            notifyDataSetChanged();

            // Listener failures are caught and ignored, so by then the product has already been
            // removed no matter how the listeners behave.
            try {                                               //notify event listeners
                EventManager.Companion.getInstance().notifyCheck();
                EventManager.Companion.getInstance().notifyTotalSumHasChanged();
                EventManager.Companion.getInstance().notifyThatProductAdded();
            } catch (Exception ignored) {
            }
        });

        View view = holder.quantityPicker;
        // Each press lowers the amount by 100 when the weight flag is 1 and by 1 otherwise, for
        // example 300 to 200 or 3 to 2. Nothing happens once the amount is 0 or below.
        view.findViewById(R.id.minus).setOnClickListener(v -> {//minus item
            if (product.getAmount() > 0) {
                if (product.getWeightFlag() == 1) {
                    product.setAmount(product.getAmount() - 100);
                } else {
                    product.setAmount(product.getAmount() - 1);
                }
                holder.quantityPicker.setQuantity(product.getAmount());    //update text
                // The new amount is saved to the store before listeners recompute the total, so
                // the total reads the updated value.
                mBasketUseCase.updateProductDB(product);
                EventManager.Companion.getInstance().notifyTotalSumHasChanged();
                EventManager.Companion.getInstance().notifyThatProductAdded();
                notifyDataSetChanged();

                // Only an amount of exactly zero removes the product, which takes it out of the
                // list and the store just as the remove button does.
                if (product.getAmount() == 0) {

                    mProductList.remove(product);
                    product.setCheck(false);
                    mBasketUseCase.removeProduct(product);
                    EventManager.Companion.getInstance().notifyTotalSumHasChanged();
                    EventManager.Companion.getInstance().notifyThatProductAdded();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mProductList.size();
    }

    /**
     * Refills the same list object from the use case's current product list instead of leaving it
     * empty, so the caller's reference stays valid.
     */
    public void clearBasket() {
        mProductList.clear();
        mProductList.addAll(mBasketUseCase.getProductList());
        notifyDataSetChanged();
    }

    /**
     * Lets outside code force a full redraw after it changes products directly.
     */
    public void notifyData() {
        notifyDataSetChanged();
    }

    public void setCallback(BasketProductCallback callback) {
        mCallback = callback;
    }
}
