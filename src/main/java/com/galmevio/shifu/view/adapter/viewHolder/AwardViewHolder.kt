/*
 * Recycler view holder that shows an award's count text and image and reports taps on the row to
 * the event manager.
 */
package com.galmevio.shifu.view.adapter.viewHolder

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife

import com.galmevio.shifu.App
import com.galmevio.shifu.R
import com.galmevio.shifu.data.entities.Award
import com.galmevio.shifu.view.event_manager.EventManager

import javax.inject.Inject

class AwardViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    @Inject
    lateinit var mEventManager: EventManager

    @BindView(R.id.text)
    lateinit var mName: TextView

    @BindView(R.id.image)
    lateinit var mImage: ImageView

    init {
        // Injection fills mEventManager and binding fills the views, so both must happen before
        // bind is called.
        App.getComponent().inject(this)
        ButterKnife.bind(this,itemView)
    }

    fun bind(award: Award){
        mName.text = itemView.resources.getString(R.string.item_award_text,award.count)

        mImage.setImageResource(award.image)

        // The listener is replaced on every bind, so a recycled holder reports the award it was
        // last bound to.
        itemView.setOnClickListener {
            mEventManager.onAwardClick(award)
        }
    }
}
