/*
 * Drives a RecyclerView over a product list with two row types, chosen per position by
 * Product.isDiscount. onCreateViewHolder inflates the matching layout and holder. onBindViewHolder
 * passes every holder the product, the preferences manager and the basket use case, and only plain
 * rows also receive the FragmentManager. The list is held by reference and is not copied.
 */
package com.galmevio.shifu.view.adapter.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galmevio.shifu.R;
import com.galmevio.shifu.data.preference.IPreferencesManager;
import com.galmevio.shifu.domain.interactor.BasketUseCase;
import com.galmevio.shifu.domain.model.shifu.Product;
import com.galmevio.shifu.view.adapter.viewHolder.ProductListViewHolder;
import com.galmevio.shifu.view.adapter.viewHolder.ProductListViewHolderTimer;

import java.util.List;

/**
 * Lists the products of a category. Products with a running discount get the promotion row with
 * its countdown, all others the plain product row.
 */
public class ProductListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * These ids only need to differ. Each maps to one holder class in onCreateViewHolder.
     */
    private static final int TYPE_PRODUCT = 0;
    private static final int TYPE_PROMOTION = 1;

    private final List<Product> mProductList;
    private final BasketUseCase mBasketUseCase;
    private final FragmentManager mFragmentManager;
    private final IPreferencesManager mPreferencesManager;

    public ProductListAdapter(List<Product> products, BasketUseCase basketUseCase,
                              FragmentManager fragmentManager, IPreferencesManager preferencesManager) {
        mProductList = products;
        mBasketUseCase = basketUseCase;
        mFragmentManager = fragmentManager;
        mPreferencesManager = preferencesManager;
    }

    @Override
    public int getItemViewType(int position) {
        // The type is read from the product each time it is asked for. If a product's discount
        // flag changes and its row is refreshed, the row switches layout instead of keeping the
        // old holder.
        return mProductList.get(position).isDiscount() ? TYPE_PROMOTION : TYPE_PRODUCT;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_PROMOTION) {
            View v = inflater.inflate(R.layout.product_list_item_timer, parent, false);
            return new ProductListViewHolderTimer(v);
        }
        View v = inflater.inflate(R.layout.product_list_item, parent, false);
        return new ProductListViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Product product = mProductList.get(position);
        // Dispatch goes by holder class rather than by viewType. The two agree because
        // onCreateViewHolder builds a timer holder only for TYPE_PROMOTION; any other holder is
        // cast to ProductListViewHolder.
        if (holder instanceof ProductListViewHolderTimer) {
            ((ProductListViewHolderTimer) holder).bind(product, mPreferencesManager, mBasketUseCase);
        } else {
            ((ProductListViewHolder) holder).bind(product, mPreferencesManager, mBasketUseCase, mFragmentManager);
        }
    }

    @Override
    public int getItemCount() {
        return mProductList.size();
    }
}
