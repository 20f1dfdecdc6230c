package com.galmevio.shifu.view.adapter.expandablesMyOrders.ViewHolder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A row shown under an expanded parent row.
 */
public class ChildViewHolder extends RecyclerView.ViewHolder {

    public ChildViewHolder(View itemView) {
        super(itemView);
    }
}
