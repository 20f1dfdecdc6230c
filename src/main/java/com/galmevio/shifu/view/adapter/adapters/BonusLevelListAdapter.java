/*
 * Lists bonus levels. When the first item is a BonusLevelTitle, row 0 becomes a header: black
 * text, a height of dimen30, and a right margin on the discount view. Every other row shows a
 * discount percent, a green image background, an image that Glide loads from the item's numeric
 * image value, a bold font, the level name and a points count. Holders get their views and
 * resources through ButterKnife when they are constructed.
 */
package com.galmevio.shifu.view.adapter.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindColor;
import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.galmevio.shifu.R;
import com.galmevio.shifu.domain.model.shifu.BonusLevel;
import com.galmevio.shifu.domain.model.shifu.BonusLevelTitle;
import com.galmevio.shifu.glide.GlideApp;
import com.galmevio.shifu.view.utils.FontManager;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class BonusLevelListAdapter extends RecyclerView.Adapter<BonusLevelListAdapter.BonusLevelHolder> {

    /**
     * Kept by reference, so outside changes show up only after the adapter is notified.
     */
    private List<BonusLevel> mData;
    private FragmentActivity mActivity;

    public BonusLevelListAdapter(FragmentActivity activity, List<BonusLevel> data) {
        this.mActivity = activity;
        this.mData = data;
    }

    @NonNull
    @Override
    public BonusLevelHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.bonus_level_item, parent, false);
        return new BonusLevelHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BonusLevelHolder holder, int position) {

        // Row 0 is styled only when its item is a BonusLevelTitle. A plain BonusLevel in that
        // position gets no text set here.
        if (position == 0) {

            if (mData.get(0) instanceof BonusLevelTitle) {
                BonusLevelTitle titleItem = (BonusLevelTitle) mData.get(0);


                holder.name.setText(titleItem.getName());

                holder.name.setTextColor(holder.black);
                holder.points.setText(titleItem.getPointsTxt());
                holder.points.setTextColor(holder.black);
                // The cast holds only while the container is the row's root view, because only the
                // root carries RecyclerView.LayoutParams.
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) holder.container.getLayoutParams();
                params.height = (int) holder.dimen30;
                holder.container.setLayoutParams(params);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.discount.getLayoutParams();
                layoutParams.setMargins(0, 0, (int) holder.dimen10, 0);
                // The header puts a fixed label in the percent column instead of a number.
                holder.mDiscount_percent.setText("Скидка");
                holder.mDiscount_percent.setTextColor(holder.black);
            }
        } else {

            // A zero discount clears the percent text.
            if (mData.get(position).getDiscount() != 0) {
                // A discount of 5, for example, is shown as "5%".
                holder.mDiscount_percent.setText(mData.get(position).getDiscount() + "%");
            } else {
                holder.mDiscount_percent.setText("");
            }
            holder.imageBackground.setBackgroundColor(mActivity.getResources().getColor(R.color.green));
            BonusLevel data = mData.get(position);

            // getImageUrl must hold an integer string, or Integer.valueOf throws. Glide treats the
            // resulting Integer as a resource id.
            GlideApp.with(mActivity)
                    .load(Integer.valueOf(data.getImageUrl()))
                    .into(holder.image);

            holder.name.setTypeface(FontManager.INSTANCE.getSnFsDisplayBold(mActivity));
            holder.discount.setTypeface(FontManager.INSTANCE.getSnFsDisplayBold(mActivity));
            holder.points.setTypeface(FontManager.INSTANCE.getSnFsDisplayBold(mActivity));

            holder.name.setText(data.getName());
            // The level's amount is what appears in the points column.
            int pointsCount = data.getAmount();
            // Zero points clears the points text.
            if (pointsCount != 0) {
                holder.points.setText(String.valueOf(pointsCount));
            } else {
                holder.points.setText("");
            }
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Fields are filled by ButterKnife.bind in the constructor, so they can be used as soon as the
     * holder exists.
     */
    class BonusLevelHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.discount) TextView discount;
        @BindView(R.id.discount_percent) TextView mDiscount_percent;
        @BindView(R.id.points) TextView points;
        @BindView(R.id.levelName) TextView name;
        @BindView(R.id.image) RoundedImageView image;
        @BindView(R.id.imageBackground) RoundedImageView imageBackground;
        @BindView(R.id.container) LinearLayout container;
        /**
         * Resolved once per holder from the row's context.
         */
        @BindColor(R.color.black) int black;
        @BindDimen(R.dimen.dimen30) float dimen30;
        @BindDimen(R.dimen.dimen10) float dimen10;

        BonusLevelHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
