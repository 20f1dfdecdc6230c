/*
 * Shows promotional products as a swipeable ViewPager slider with a row of dot indicators,
 * pull-to-refresh and an empty-state picture. On resume it binds itself to the presenter,
 * registers on the EventBus, shows any promotions cached in ProductListSingleton, restores the
 * pager state kept from onPause, and then requests a fresh list. The presenter's result comes back
 * as a SetPromotions event, which rebuilds the adapter and the dots. The presenter binding is
 * dropped in onPause and onDestroyView, and the EventBus registration only in onDestroyView. Other
 * events either prompt the user to log in or send an analytics event.
 */
package com.galmevio.shifu.view.fragment.impl

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager
import butterknife.BindView
import com.crashlytics.android.answers.Answers
import com.crashlytics.android.answers.CustomEvent
import com.google.android.material.snackbar.Snackbar
import com.galmevio.shifu.R
import com.galmevio.shifu.Singleton.ProductListSingleton
import com.galmevio.shifu.di.component.MainComponent
import com.galmevio.shifu.di.exception.ComponentNotInitializedException
import com.galmevio.shifu.domain.model.shifu.Product
import com.galmevio.shifu.presenter.impl.PromotionsPresenter
import com.galmevio.shifu.view.activity.base.BaseActivity
import com.galmevio.shifu.view.activity.impl.LogInActivity
import com.galmevio.shifu.view.activity.impl.MainActivity
import com.galmevio.shifu.view.adapter.adapters.PromotionsAdapter
import com.galmevio.shifu.view.dialog.ShowAlert
import com.galmevio.shifu.view.event_manager.callback.EventShowAlert
import com.galmevio.shifu.view.event_manager.callback.EventToFabric
import com.galmevio.shifu.view.event_manager.callback.SetPromotions
import com.galmevio.shifu.view.fragment.base.BaseFragment
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PromotionsFragment : BaseFragment() {

    @BindView(R.id.viewPager)
    lateinit var viewPager: ViewPager
    @BindView(R.id.SliderDots)
    lateinit var sliderDotsPanel: LinearLayout
    @BindView(R.id.refreshPromotions)
    lateinit var refreshPromotions: SwipeRefreshLayout

    @BindView(R.id.emptyPromotionsPic)
    lateinit var mEmptyPromotions: ImageView

    @Inject
    lateinit var mPromotionsPresenter: PromotionsPresenter

    private val keyState = "view_state"
    private var mBundleViewState: Bundle? = null

    override fun setLayoutRes(): Int = R.layout.fragment_promotions

    /**
     * Pulls the presenter from the component looked up with key 333. If that component is not
     * initialized, the exception is only printed and mPromotionsPresenter stays unset, so init and
     * onResume need injection to have succeeded.
     */
    override fun inject() {
        try {
            (getComponent(333) as MainComponent)
                    .inject(this)
        } catch (e: ComponentNotInitializedException) {
            e.printStackTrace()
        }

    }

    override fun init(v: View) {
        mPromotionsPresenter.setView(this)
        (requireActivity() as MainActivity).toolbar.setTextStyle(getString(R.string.promotions), "", "")
        // The refresh spinner started by this swipe is cleared only by onPromotionsSets or
        // showError.
        refreshPromotions.setOnRefreshListener { mPromotionsPresenter.getPromotions() }
    }

    // Shows the cached promotions, or requests them when none are cached yet
    private fun setViewPager() {
        if (ProductListSingleton.getInstance().promotionsList.isEmpty()) {
            mEmptyPromotions.visibility = View.VISIBLE
            refreshPromotions.isRefreshing = true
            mPromotionsPresenter.getPromotions()
            viewPager.onSaveInstanceState()
        } else {
            setViewPager(ProductListSingleton.getInstance().promotionsList)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mPromotionsPresenter.unbindView()
        EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        super.onResume()
        mPromotionsPresenter.setView(this)
        // EventBus throws when the same subscriber registers twice. onPause does not unregister,
        // so this guard is what lets the fragment resume again after a pause.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        setViewPager()
        // Runs after setViewPager, so when promotions are cached the adapter already exists and
        // the saved page position applies to it. Any failure is ignored and the pager simply
        // starts at its default page.
        mBundleViewState?.let {
            try {
                val listState = it.getParcelable<Parcelable>(keyState)
                viewPager.onRestoreInstanceState(listState)
            } catch (e: Exception) {}
        }
        // A fresh load is requested on every resume, even when cached promotions were just shown.
        // The SetPromotions event then replaces the slider.
        refreshPromotions.isRefreshing = true
        mPromotionsPresenter.getPromotions()
    }

    override fun onPause() {
        super.onPause()
        mPromotionsPresenter.unbindView()
        // The pager state lives in this field rather than in the fragment's saved-instance bundle.
        // It therefore survives only while this fragment instance exists.
        mBundleViewState = Bundle()
        try {
            val listState = viewPager.onSaveInstanceState()
            mBundleViewState!!.putParcelable(keyState, listState)
        } catch (e: Exception) {}
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventShowAlert(eventShowAlert: EventShowAlert) {
        val alert = ShowAlert(object : ShowAlert.AlertCallback {
            override fun onSuccess(mBoolean: Boolean) {
                if (mBoolean) {
                    // Records the first-fragment id before launching LogInActivity without
                    // finishing the current activity.
                    MainActivity.FirstFragmentIdHolder.setFirstFragmentId(16)
                    (requireActivity() as BaseActivity).runActivity(LogInActivity::class.java, false)
                }
            }
        })

        // isWish only selects which prompt text is shown. Both branches have the same buttons and
        // callback.
        if (eventShowAlert.isWish) {
            alert.showCustomAlert(requireActivity(), getString(R.string.please_authorization_wish), getString(android.R.string.ok), getString(R.string.cancel))
        } else {
            alert.showCustomAlert(requireActivity(), getString(R.string.please_authorization), getString(android.R.string.ok), getString(R.string.cancel))
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPromotionsSets(setPromotions: SetPromotions) {
        refreshPromotions.isRefreshing = false
        setViewPager(setPromotions.getmDiscountProductList())
    }

    private fun setViewPager(mDiscountProductList: List<Product>?) {
        // For a null or empty list, the adapter is removed so no stale pages remain, and the
        // empty-state picture is shown.
        if (mDiscountProductList == null || mDiscountProductList.isEmpty()) {
            viewPager.adapter = null
            mEmptyPromotions.visibility = View.VISIBLE
        } else {
            mEmptyPromotions.visibility = View.GONE
            val adapter = PromotionsAdapter(requireActivity(), mDiscountProductList, mPromotionsPresenter.basketUseCase, mPromotionsPresenter.preferencesManager)
            // Creates one dot per adapter page. For example, 3 products give 3 dots, each with a
            // 10-pixel margin on the left and right.
            val dotsCount = adapter.count
            val dots = arrayOfNulls<AppCompatImageView>(dotsCount)
            // Clears dots from any earlier build so a refresh does not append a second row.
            sliderDotsPanel.removeAllViews()

            for (i in 0 until dotsCount) {
                dots[i] = AppCompatImageView(requireContext())
                dots[i]?.setImageDrawable(ContextCompat.getDrawable(requireActivity(), R.drawable.non_active_dot))

                val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                params.setMargins(10, 0, 10, 0)

                sliderDotsPanel.addView(dots[i], params)
            }
            viewPager.adapter = adapter

            // Highlights the dot for the page the pager shows once the new adapter is attached.
            dots[viewPager.currentItem]?.setImageDrawable(ContextCompat.getDrawable(requireActivity(), R.drawable.active_dot))

            // Each rebuild makes a new dots array. Clearing first leaves only the listener that
            // refers to the current dots.
            viewPager.clearOnPageChangeListeners()
            viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
                override fun onPageSelected(position: Int) {
                    for (i in 0 until dotsCount) {
                        dots[i]?.setImageDrawable(ContextCompat.getDrawable(requireActivity(), R.drawable.non_active_dot))
                    }
                    // The panel's children are the same views, in the same order, as the dots
                    // array, so the child at position is that page's dot.
                    val mView = sliderDotsPanel.getChildAt(position) as ImageView
                    mView.setImageDrawable(requireActivity().getDrawable(R.drawable.active_dot))
                }

                override fun onPageScrollStateChanged(state: Int) {
                    // Pull-to-refresh is disabled while the pager is being dragged or is settling,
                    // so a horizontal swipe cannot start a refresh. It is enabled again only when
                    // the pager is idle.
                    enableDisableSwipeRefresh(state == ViewPager.SCROLL_STATE_IDLE)
                }
            })
        }
    }

    private fun enableDisableSwipeRefresh(enable: Boolean) {
        refreshPromotions.isEnabled = enable
    }

    /**
     * Called when loading promotions fails. The Snackbar is skipped if the fragment no longer has
     * a view.
     */
    fun showError() {
        if (refreshPromotions.isRefreshing) {
            refreshPromotions.isRefreshing = false
        }
        view?.let { Snackbar.make(it, getString(R.string.get_promo_error), Snackbar.LENGTH_LONG).show() }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventToFabric(eventToFabric: EventToFabric) {
        // Logs a fixed custom event name each time an EventToFabric event arrives. The event's
        // contents are not used.
        Answers.getInstance().logCustom(CustomEvent("addToCartPromotionProduct"))
    }
}
