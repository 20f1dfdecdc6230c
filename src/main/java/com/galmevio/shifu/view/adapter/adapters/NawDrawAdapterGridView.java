package com.galmevio.shifu.view.adapter.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galmevio.shifu.R;
import com.galmevio.shifu.domain.model.shifu.Categories;
import com.galmevio.shifu.view.adapter.viewHolder.CategoriesHolder;

import java.util.List;

/**
 * The category grid of the menu drawer. Each holder gets the grid itself, so a click can reset the
 * selection of the other rows.
 */
public class NawDrawAdapterGridView extends RecyclerView.Adapter<CategoriesHolder> {

    private final List<Categories> mCategories;

    public NawDrawAdapterGridView(List<Categories> categories) {
        mCategories = categories;
    }

    @NonNull
    @Override
    public CategoriesHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_categories, parent, false);
        return new CategoriesHolder(v, parent);
    }

    @Override
    public void onBindViewHolder(@NonNull CategoriesHolder holder, int position) {
        holder.bind(mCategories.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mCategories.size();
    }
}
