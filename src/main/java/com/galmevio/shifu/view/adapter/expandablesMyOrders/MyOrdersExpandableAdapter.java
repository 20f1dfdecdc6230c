/*
 * Shows past orders with expandable product lines in a RecyclerView. mExpanded records which
 * orders are open, and mItems keeps each open order's children directly after it. A parent
 * holder's click reaches onParentExpanded or onParentCollapsed through the listener set at
 * creation. Those methods splice the order's children into or out of mItems and notify exactly
 * that range.
 */
package com.galmevio.shifu.view.adapter.expandablesMyOrders;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galmevio.shifu.R;
import com.galmevio.shifu.domain.interactor.BasketUseCase;
import com.galmevio.shifu.view.adapter.expandablesMyOrders.ViewHolder.ParentViewHolder;
import com.galmevio.shifu.view.adapter.expandablesMyOrders.models.MyOrdersChildModel;
import com.galmevio.shifu.view.adapter.expandablesMyOrders.models.MyOrdersParentModel;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The order history: one row per order, which expands to its product lines. The rows shown are
 * kept as one flat list of parents followed by the children of the expanded ones.
 */
public class MyOrdersExpandableAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements ParentViewHolder.ExpandCollapseListener {

    private static final int TYPE_PARENT = 0;
    private static final int TYPE_CHILD = 1;

    private final List<Object> mItems = new ArrayList<>();
    /**
     * Open state lives here rather than in holders, because a holder is rebound to other orders as
     * the list scrolls. Membership uses object identity, since MyOrdersParentModel does not
     * override equals or hashCode.
     */
    private final Set<MyOrdersParentModel> mExpanded = new HashSet<>();
    private final Activity mActivity;
    private final BasketUseCase mBasketUseCase;

    public MyOrdersExpandableAdapter(List<MyOrdersParentModel> orders, Activity activity, BasketUseCase basketUseCase) {
        // Only the orders are added at first, so every order starts collapsed.
        mItems.addAll(orders);
        mActivity = activity;
        mBasketUseCase = basketUseCase;
    }

    @Override
    public int getItemViewType(int position) {
        return mItems.get(position) instanceof MyOrdersParentModel ? TYPE_PARENT : TYPE_CHILD;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_PARENT) {
            View v = inflater.inflate(R.layout.item_my_orders_parent, parent, false);
            MyOrdersParentViewHolder holder = new MyOrdersParentViewHolder(v, mBasketUseCase, mActivity);
            holder.setExpandCollapseListener(this);
            return holder;
        }
        View v = inflater.inflate(R.layout.item_my_orders_child, parent, false);
        return new MyOrdersChildViewHolder(v, mActivity);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Object item = mItems.get(position);
        if (holder instanceof MyOrdersParentViewHolder) {
            MyOrdersParentViewHolder parentHolder = (MyOrdersParentViewHolder) holder;
            parentHolder.bind((MyOrdersParentModel) item);
            // The holder's flag is reset from mExpanded on every bind, so a recycled holder does
            // not keep the open state of the order it showed before.
            parentHolder.setExpanded(mExpanded.contains(item));
        } else {
            ((MyOrdersChildViewHolder) holder).bind((MyOrdersChildModel) item, mActivity);
        }
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    @Override
    public void onParentExpanded(int adapterPosition) {
        // A click can arrive while the holder has no adapter position, for example while it is
        // detached or during a pending layout. In that case nothing changes.
        if (adapterPosition == RecyclerView.NO_POSITION) return;
        MyOrdersParentModel order = (MyOrdersParentModel) mItems.get(adapterPosition);
        // add returns false for an order that is already open, which prevents inserting its
        // children twice. Example: with mItems [A, a1, a2, B] and A open, clicking B at position 3
        // inserts B's children starting at position 4.
        if (mExpanded.add(order)) {
            List<MyOrdersChildModel> children = order.getmListChild();
            mItems.addAll(adapterPosition + 1, children);
            notifyItemRangeInserted(adapterPosition + 1, children.size());
        }
    }

    @Override
    public void onParentCollapsed(int adapterPosition) {
        if (adapterPosition == RecyclerView.NO_POSITION) return;
        MyOrdersParentModel order = (MyOrdersParentModel) mItems.get(adapterPosition);
        if (mExpanded.remove(order)) {
            int count = order.getmListChild().size();
            // The children sit directly after their parent, so clearing count items from
            // adapterPosition + 1 removes exactly them. This holds only while the order's child
            // list keeps the size it had when the order was expanded.
            mItems.subList(adapterPosition + 1, adapterPosition + 1 + count).clear();
            notifyItemRangeRemoved(adapterPosition + 1, count);
        }
    }
}
