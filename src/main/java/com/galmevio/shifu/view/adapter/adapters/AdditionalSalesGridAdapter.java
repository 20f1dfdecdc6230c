/*
 * Feeds a BaseAdapter grid from the product list passed to the constructor. The adapter keeps that
 * list by reference and does not copy it. Each cell binds the product at its position together
 * with the shared BasketUseCase, so the cell's holder can act on the basket.
 */
package com.galmevio.shifu.view.adapter.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.galmevio.shifu.R;
import com.galmevio.shifu.domain.interactor.BasketUseCase;
import com.galmevio.shifu.domain.model.shifu.Product;
import com.galmevio.shifu.view.adapter.viewHolder.AdditionalSaleHolder;

import java.util.List;

/**
 * The grid of additional products offered before checkout. A cell's holder is kept in its view's
 * tag, so recycled cells are only rebound.
 */
public class AdditionalSalesGridAdapter extends BaseAdapter {

    private final Context mContext;
    private final List<Product> mProducts;
    private final BasketUseCase mBasketUseCase;

    public AdditionalSalesGridAdapter(Context context, List<Product> products, BasketUseCase basketUseCase) {
        mContext = context;
        mProducts = products;
        mBasketUseCase = basketUseCase;
    }

    @Override
    public int getCount() {
        return mProducts.size();
    }

    @Override
    public Product getItem(int position) {
        return mProducts.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are simply positions, so they are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AdditionalSaleHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_additional_sale, parent, false);
            holder = new AdditionalSaleHolder(convertView);
            convertView.setTag(holder);
        } else {
            // The cast relies on every recycled view having come from the inflate branch above,
            // which is the only place the tag is set.
            holder = (AdditionalSaleHolder) convertView.getTag();
        }
        // Binding runs on both paths, so a reused cell always shows the product at its new
        // position.
        holder.bind(getItem(position), mBasketUseCase);
        return convertView;
    }
}
