/*
 * Shows a two-column grid of additional products, taken from the shared ProductListSingleton and
 * passed through the injected AdditionalSalesPresenter; if the presenter returns none, it opens
 * OrderingActivity instead. The presenter gets this fragment as its view in init and releases it
 * in onDestroyView. The close button shows a factory-built fragment in MainActivity's container
 * and passes it an "isClose" flag.
 */
package com.galmevio.shifu.view.fragment.impl

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.GridView

import androidx.fragment.app.Fragment

import butterknife.BindView
import butterknife.OnClick

import com.galmevio.shifu.R
import com.galmevio.shifu.Singleton.ProductListSingleton
import com.galmevio.shifu.di.component.MainComponent
import com.galmevio.shifu.di.exception.ComponentNotInitializedException
import com.galmevio.shifu.domain.model.shifu.Product
import com.galmevio.shifu.presenter.impl.AdditionalSalesPresenter
import com.galmevio.shifu.view.activity.base.BaseActivity
import com.galmevio.shifu.view.activity.impl.MainActivity
import com.galmevio.shifu.view.activity.impl.OrderingActivity
import com.galmevio.shifu.view.adapter.adapters.AdditionalSalesGridAdapter
import com.galmevio.shifu.view.fragment.base.BaseFragment
import com.galmevio.shifu.view.fragment.impl.factory.FragmentFactory

import java.util.ArrayList

import javax.inject.Inject

class AdditionalSalesFragment : BaseFragment() {

    @Inject
    lateinit var mAdditionalSalesPresenter: AdditionalSalesPresenter

    @BindView(R.id.additionalProducts)
    lateinit var mGridView: GridView

    /**
     * Starts empty, so the presenter gets an empty list rather than nothing when the singleton has
     * no additional products.
     */
    private var mProductsList: List<Product> = ArrayList()

    override fun setLayoutRes(): Int = R.layout.additional_sales_fragment

    override fun inject() {
        // If the component is not ready, the exception is printed and not rethrown.
        try {
            (getComponent(333) as MainComponent).inject(this)
        } catch (e: ComponentNotInitializedException) {
            e.printStackTrace()
        }

    }

    override fun init(v: View) {
        val productListSingleton = ProductListSingleton.getInstance()
        val productList = productListSingleton.additionalProducts
        if (productList != null) {
            mProductsList = productList
        }
        mAdditionalSalesPresenter.setView(this)
        // A non-empty presenter result fills the grid, and the adapter also gets the presenter's
        // basket use case. An empty result opens OrderingActivity instead of showing an empty
        // grid.
        if (!mAdditionalSalesPresenter.getAdditionalProducts(mProductsList).isEmpty()) {
            val adapter = AdditionalSalesGridAdapter(activity,
                    mAdditionalSalesPresenter.getAdditionalProducts(mProductsList),
                    mAdditionalSalesPresenter.basketUseCase)

            mGridView.numColumns = 2
            mGridView.adapter = adapter
        } else {
            val activity = activity
            // When the fragment is detached, activity is null and nothing is started.
            activity?.startActivity(Intent(activity, OrderingActivity::class.java))
        }
    }

    @OnClick(R.id.close)
    internal fun onClick() {
        val bundle = Bundle()
        // The shown fragment reads this flag from its arguments bundle.
        bundle.putBoolean("isClose", true)
        val activity = activity
        if (activity != null) {
            BaseActivity.showFragment(
                    activity,
                    FragmentFactory.getInstance().createFragment(6) as Fragment,
                    (getActivity() as MainActivity).containerId, bundle, false)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mAdditionalSalesPresenter.unbindView()
    }
}
