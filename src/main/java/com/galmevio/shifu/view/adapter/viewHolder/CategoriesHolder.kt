/*
 * Recycler view holder for one category row, holding the parent list view so that a tap can
 * restyle every sibling row. The checked look comes from comparing the row's category id with the
 * selection stored in ProductListSingleton. A tap deactivates all attached rows, activates this
 * one and passes the new selection and its position to EventManager.
 */
package com.galmevio.shifu.view.adapter.viewHolder

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioButton

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife

import com.galmevio.shifu.App
import com.galmevio.shifu.R
import com.galmevio.shifu.Singleton.ProductListSingleton
import com.galmevio.shifu.domain.model.shifu.Categories
import com.galmevio.shifu.domain.model.shifu.SelectedCategories
import com.galmevio.shifu.view.event_manager.EventManager
import com.galmevio.shifu.view.utils.CategoriesHelper
import com.galmevio.shifu.view.utils.constants.Constants

import javax.inject.Inject

class CategoriesHolder(itemView: View, private val viewGroup: ViewGroup) : RecyclerView.ViewHolder(itemView) {

    @Inject
    lateinit var mConstants: Constants

    @Inject
    lateinit var mCategoriesHelper: CategoriesHelper

    @BindView(R.id.imgCategories)
    lateinit var mImgCategories: RadioButton

    @BindView(R.id.nameCategories)
    lateinit var mNameCategories: AppCompatTextView

    @BindView(R.id.itemContainer)
    lateinit var mItemContainer: LinearLayout

    init {
        App.getComponent().inject(this)
        ButterKnife.bind(this, itemView)
    }

    fun bind(categories: Categories, position: Int) {
        mNameCategories.text = categories.categoryName

        // The drawable key is looked up in mConstants.categoriesDrawable by categoryId, then
        // turned into a drawable by the helper.
        mImgCategories.setButtonDrawable(mCategoriesHelper.getCategoryDrawable(mConstants.categoriesDrawable[categories.categoryId]))

        // The state comes from the shared selection, not from the holder, so a recycled row shows
        // the right state for its new category.
        mImgCategories.isChecked = (categories.categoryId == ProductListSingleton.getInstance().selectedCategories.categoryId)

        // Both branches are needed because a recycled view keeps the styling of the category it
        // showed before.
        if (mImgCategories.isChecked){
            activateItem(itemView as ViewGroup)
        } else
            deactivateItem(itemView as ViewGroup)


        // The radio button and the container share one handler, so tapping either selects the row.
        mImgCategories.setOnClickListener {
            onBtnCategoryClick(categories,position)
        }

        mItemContainer.setOnClickListener {
            onBtnCategoryClick(categories,position)
        }

    }

    private fun onBtnCategoryClick(categories: Categories, position: Int){
        // Order matters: uncheckAll also deactivates this row, so activating it must come
        // afterwards or the tapped row would stay unchecked.
        uncheckAll()
        mImgCategories.isChecked = true
        activateItem(itemView as ViewGroup)

        EventManager.getInstance()
                .setCategoriesId(SelectedCategories(categories.categoryId, categories.categoryName, true),position)
    }

    /**
     * Views are found through the given group rather than through the bound fields, so this method
     * and deactivateItem can style any sibling row.
     */
    private fun activateItem(viewGroup: ViewGroup) {
        val radioButton = viewGroup.findViewById<View>(R.id.imgCategories) as RadioButton
        radioButton.isChecked = true
        viewGroup.setBackgroundResource(R.drawable.item_category_bg_active)
        viewGroup.findViewById<AppCompatTextView>(R.id.nameCategories)
                .setTextColor(viewGroup.context.resources.getColor(R.color.item_category_text_active))
        viewGroup.findViewById<AppCompatTextView>(R.id.nameCategories)
                .setBackgroundResource(R.drawable.item_category_active_text_bg)
    }

    private fun deactivateItem(viewGroup: ViewGroup) {
        val radioButton = viewGroup.findViewById<View>(R.id.imgCategories) as RadioButton
        radioButton.isChecked = false
        viewGroup.setBackgroundResource(R.drawable.item_category_bg)
        viewGroup.findViewById<AppCompatTextView>(R.id.nameCategories)
                .setTextColor(viewGroup.context.resources.getColor(R.color.item_category_text))
        viewGroup.findViewById<AppCompatTextView>(R.id.nameCategories)
                .setBackgroundResource(R.drawable.item_category_text_bg)
    }

    /**
     * Only children currently attached to viewGroup are restyled, and each must be a ViewGroup or
     * the cast throws. Rows bound later get their state from the check in bind.
     */
    private fun uncheckAll() {
        for (i in 0 until viewGroup.childCount) {
            deactivateItem(viewGroup.getChildAt(i) as ViewGroup)
        }
    }
}
