/*
 * Lists the user's orders in an expandable RecyclerView with pull-to-refresh. The presenter comes
 * from a MainComponent, receives this view in init and is unbound in onDestroyView.
 * Pull-to-refresh calls its onRefresh, and results come back through fillRecyclerView and the
 * progress methods. The host must be MainActivity, whose toolbar title is set here.
 */
package com.galmevio.shifu.view.fragment.impl

import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import butterknife.BindView
import com.galmevio.shifu.R
import com.galmevio.shifu.di.component.MainComponent
import com.galmevio.shifu.di.exception.ComponentNotInitializedException
import com.galmevio.shifu.presenter.impl.MyOrdersPresenter
import com.galmevio.shifu.view.activity.impl.MainActivity
import com.galmevio.shifu.view.adapter.expandablesMyOrders.MyOrdersExpandableAdapter
import com.galmevio.shifu.view.adapter.expandablesMyOrders.models.MyOrdersParentModel
import com.galmevio.shifu.view.fragment.base.BaseFragment
import com.galmevio.shifu.view.utils.constants.Constants
import java.util.Objects
import javax.inject.Inject

class MyOrdersFragment : BaseFragment() {

    @Inject
    lateinit var myOrdersPresenter: MyOrdersPresenter

    @BindView(R.id.myOrderRecycler)
    lateinit var mMyOrderRecycler: RecyclerView

    @BindView(R.id.refresh)
    lateinit var swipeRefreshLayout: SwipeRefreshLayout

    @Inject
    lateinit var mConstants: Constants

    override fun setLayoutRes(): Int {
        return R.layout.fragment_my_orders
    }

    override fun inject() {
        try {
            // If the component is not ready, the exception is printed and injection is skipped.
            val component: MainComponent = getComponent(333) as MainComponent
            component.inject(this)
        } catch (e: ComponentNotInitializedException) {
            e.printStackTrace()
        }
    }

    override fun init(v: View) {
        myOrdersPresenter.setView(this)
        (Objects.requireNonNull(context) as MainActivity).toolbar.setTextStyle(getString(R.string.my_orders), "", "")
        swipeRefreshLayout.setOnRefreshListener { myOrdersPresenter.onRefresh() }
    }

    fun showProgress() {
        swipeRefreshLayout.isRefreshing = true
    }

    override fun hideProgress() {
        swipeRefreshLayout.isRefreshing = false
    }

    /**
     * Each call replaces the layout manager, the animator and the adapter, so the whole list is
     * rebuilt rather than updated.
     */
    fun fillRecyclerView(myOrdersParentModels: List<MyOrdersParentModel>) {
        var orders = myOrdersParentModels
        mMyOrderRecycler.layoutManager = LinearLayoutManager(activity)
        mMyOrderRecycler.itemAnimator = DefaultItemAnimator()
        val adapter: MyOrdersExpandableAdapter?
        if (activity != null) {
            if (Constants.getInstance().isIiko) {
                // asReversed gives a reversed view over the same list rather than a copy, so the
                // adapter shows the orders from last to first.
                orders = orders.asReversed()
            }
            adapter = MyOrdersExpandableAdapter(orders, activity!!, myOrdersPresenter.basketUseCase)
        } else {
            // Without an attached activity the recycler gets a null adapter and shows nothing.
            adapter = null
        }
        mMyOrderRecycler.adapter = adapter
    }

    override fun onDestroyView() {
        super.onDestroyView()
        myOrdersPresenter.unbindView()
    }
}
