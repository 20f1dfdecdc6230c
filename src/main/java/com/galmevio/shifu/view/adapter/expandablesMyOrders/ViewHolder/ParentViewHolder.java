/*
 * Base holder for a row that opens and closes on click. On each click it flips its own flag, lets
 * subclasses react, and then reports the holder's adapter position to the registered
 * ExpandCollapseListener. The listener learns through the matching method whether the row was
 * expanded or collapsed.
 */
package com.galmevio.shifu.view.adapter.expandablesMyOrders.ViewHolder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A row that expands and collapses its children when clicked. Subclasses follow the state in
 * setExpanded and animate in onExpansionToggled, which receives the state before the click.
 */
public class ParentViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private boolean mExpanded;
    private ExpandCollapseListener mListener;

    public ParentViewHolder(View itemView) {
        super(itemView);
        itemView.setOnClickListener(this);
    }

    public boolean isExpanded() {
        return mExpanded;
    }

    /**
     * This sets only the flag and calls no listener, so an adapter can restore the state on bind
     * without triggering inserts or removals.
     */
    public void setExpanded(boolean expanded) {
        mExpanded = expanded;
    }

    public void onExpansionToggled(boolean expanded) {
    }

    public void setExpandCollapseListener(ExpandCollapseListener listener) {
        mListener = listener;
    }

    @Override
    public void onClick(View v) {
        boolean wasExpanded = mExpanded;
        setExpanded(!wasExpanded);
        onExpansionToggled(wasExpanded);
        // With no listener set, a click only flips the flag. The position passed on may be
        // NO_POSITION, which the listener has to handle.
        if (mListener != null) {
            if (wasExpanded) {
                mListener.onParentCollapsed(getAdapterPosition());
            } else {
                mListener.onParentExpanded(getAdapterPosition());
            }
        }
    }

    public interface ExpandCollapseListener {
        void onParentExpanded(int adapterPosition);

        void onParentCollapsed(int adapterPosition);
    }
}
