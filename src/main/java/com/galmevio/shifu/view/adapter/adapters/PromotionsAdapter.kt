/*
 * Pager adapter that builds one page per product in the list and picks its layout from the
 * product. Products with idProduct "-1" become banners, and the rest become promotion pages that
 * open product details when tapped. Each page view is itself returned as the page key, so
 * isViewFromObject compares by identity and destroyItem removes that same view.
 */
package com.galmevio.shifu.view.adapter.adapters

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.galmevio.shifu.R
import com.galmevio.shifu.data.preference.IPreferencesManager
import com.galmevio.shifu.domain.interactor.BasketUseCase
import com.galmevio.shifu.domain.model.shifu.Product
import com.galmevio.shifu.view.activity.impl.MainActivity
import com.galmevio.shifu.view.adapter.viewHolder.BannerViewHolder
import com.galmevio.shifu.view.adapter.viewHolder.BigBannerViewHolder
import com.galmevio.shifu.view.adapter.viewHolder.PromotionsHolder

class PromotionsAdapter(private val mActivity: FragmentActivity,
                        private val mPromotionsList: List<Product>,
                        private val mBasketUseCase: BasketUseCase,
                        private val preferencesManager: IPreferencesManager) : PagerAdapter() {

    override fun getCount(): Int {
        return mPromotionsList.size
    }

    @SuppressLint("SetTextI18n")
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val product = mPromotionsList[position]
                // Example: idProduct "-1" with name "Sale" gives a small banner, and "-1" with an
                // empty name falls through to the big banner. Any other id gives a promotion page.
                if ("-1" == product.idProduct && product.name.isNotEmpty()) {
                    val item: View = View.inflate(mActivity,R.layout.item_banner,null)
                    // The view is added at index 0, and the pager's own key check is what ties it
                    // to its position.
                    container.addView(item, 0)
                    val bannerViewHolder = BannerViewHolder(item)
                    bannerViewHolder.bind(mPromotionsList[position])
                    return item
                } else if ("-1" == product.idProduct) {
                    val item: View = View.inflate(mActivity,R.layout.item_big_banner,null)
                    container.addView(item, 0)
                    val bigBannerViewHolder = BigBannerViewHolder(item)
                    bigBannerViewHolder.bind(mPromotionsList[position])
                    return item
                } else {
                    val item: View = View.inflate(mActivity,R.layout.item_promotions,null)
                    val promotionsHolder = PromotionsHolder(item)

                    // The click stores 33 as the first fragment id before opening details. The
                    // cast throws if the adapter's activity is not a MainActivity.
                    item.setOnClickListener {
                        MainActivity.FirstFragmentIdHolder.setFirstFragmentId(33)

                        (mActivity as MainActivity).showProductDetailsFragment(product)
                    }

                    promotionsHolder.bind(product,preferencesManager,mBasketUseCase)
                    (container as ViewPager).addView(item, 0)
                    return item
                }
    }

    /**
     * obj is the View returned by instantiateItem, so removing it reverses that call's addView.
     */
    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        (container as ViewPager).removeView(obj as View)
    }

    override fun isViewFromObject(view: View, o: Any): Boolean = view === o

}
