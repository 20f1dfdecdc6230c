/*
 * Shows a list of Award items in a RecyclerView. It inflates item_award rows and hands each
 * AwardViewHolder the award at its position.
 */
package com.galmevio.shifu.view.adapter.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.galmevio.shifu.R
import com.galmevio.shifu.data.entities.Award
import com.galmevio.shifu.view.adapter.viewHolder.AwardViewHolder

/**
 * The awards of the user. setItems replaces the whole list.
 */
class AwardsAdapter : RecyclerView.Adapter<AwardViewHolder>() {

    /**
     * The adapter owns this list. setItems copies elements into it, so later changes to the
     * caller's list do not reach the adapter.
     */
    private val mItems = ArrayList<Award>()

    fun setItems(items: List<Award>) {
        mItems.clear()
        mItems.addAll(items)
        // A full refresh, because old and new items are not compared.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AwardViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_award, parent, false)
        return AwardViewHolder(view)
    }

    override fun onBindViewHolder(holder: AwardViewHolder, position: Int) {
        holder.bind(mItems[position])
    }

    override fun getItemCount(): Int = mItems.size
}
