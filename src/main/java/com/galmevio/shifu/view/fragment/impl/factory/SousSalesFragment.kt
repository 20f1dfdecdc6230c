/*
 * Shows the products from ProductListSingleton's getmSousProducts in a two-column grid, after
 * passing them through SousSalesPresenter.getAdditionalProducts; the grid adapter shares the
 * presenter's basketUseCase. If that call returns nothing, it fires EventManager's
 * showAdditionalFragmentGalereya event instead of filling the grid. The btnNothingToAdd button
 * replaces this screen with factory screen 6, passing isClose = true. When the view is destroyed,
 * the presenter is unbound and the same event fires again.
 */
package com.galmevio.shifu.view.fragment.impl.factory

import android.os.Bundle
import android.view.View
import android.widget.GridView
import android.widget.TextView

import butterknife.BindView
import butterknife.OnClick

import com.galmevio.shifu.R
import com.galmevio.shifu.Singleton.ProductListSingleton
import com.galmevio.shifu.di.component.MainComponent
import com.galmevio.shifu.di.exception.ComponentNotInitializedException
import com.galmevio.shifu.domain.model.shifu.Product
import com.galmevio.shifu.presenter.impl.SousSalesPresenter
import com.galmevio.shifu.view.activity.base.BaseActivity
import com.galmevio.shifu.view.activity.impl.MainActivity
import com.galmevio.shifu.view.adapter.adapters.AdditionalSalesGridAdapter
import com.galmevio.shifu.view.event_manager.EventManager
import com.galmevio.shifu.view.fragment.base.BaseFragment

import javax.inject.Inject

class SousSalesFragment : BaseFragment() {

    @BindView(R.id.tv_sousGalereyaSushi)
    lateinit var tvSous: TextView

    @BindView(R.id.additionalProducts)
    lateinit var mGridView: GridView

    @Inject
    lateinit var mSousSalesPresenter: SousSalesPresenter

    /**
     * Starts empty, so init still has a non-null list when the singleton returns null.
     */
    private var mSousList: List<Product> = ArrayList()


    override fun setLayoutRes(): Int {
        return R.layout.additional_sales_fragment
    }

    override fun inject() {
        // If the component is not initialized, the exception is only printed; the presenter then
        // stays unset, and its first use in init throws UninitializedPropertyAccessException.
        try {
            (getComponent(333) as MainComponent).inject(this)
        } catch (e: ComponentNotInitializedException) {
            e.printStackTrace()
        }

    }

    override fun init(v: View) {
        val containerList=ProductListSingleton.getInstance().getmSousProducts()
        if (containerList != null) {
            mSousList = containerList
        }
        // The view is attached before any other presenter call in this method.
        mSousSalesPresenter.setView(this)

        // The list handed to the adapter comes from a second call with the same input, not from
        // the result checked here.
        if (mSousSalesPresenter.getAdditionalProducts(mSousList).isNotEmpty()) {
            val adapter = AdditionalSalesGridAdapter(this.activity, mSousSalesPresenter.getAdditionalProducts(mSousList), mSousSalesPresenter.basketUseCase)
            mGridView.numColumns = 2
            mGridView.adapter = adapter
        } else {
            EventManager.getInstance().showAdditionalFragmentGalereya()
        }

        tvSous.text = "Мы не включаем соевый соус в цену роллов. " +
                "В Вашем заказе его совсем нет Сколько соевого соуса " +
                "Вам добавить?"
    }

    @OnClick(R.id.btnNothingToAdd)
    internal fun onClick() {
        val args = Bundle()
        args.putBoolean("isClose", true)
        val activity = this.activity
        // Skips navigation when the fragment is detached and activity is null.
        activity?.let {
            val loadFragment = FragmentFactory.instance
            // Id 6 maps to OrdersBasketFragment in FragmentFactory.
            val fragment = loadFragment.createFragment(6)
            // The cast throws ClassCastException if the host activity is not a MainActivity.
            BaseActivity.showFragment(it, fragment, (this.activity as MainActivity).containerId, args, false)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with setView in init, so the presenter holds no view after teardown.
        mSousSalesPresenter.unbindView()
        // Fires on every view teardown, in addition to the call in init when the list is empty.
        EventManager.getInstance().showAdditionalFragmentGalereya()
    }

}
