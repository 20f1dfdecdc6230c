/*
 * Awards screen whose presenter drives it through AwardsContract: it pushes the award list, the
 * available-awards count and dialog messages, and this fragment passes toolbar actions and award
 * taps back to it. onCreateView injects, binds views, sets up the up-arrow toolbar and a
 * three-column grid, then binds the presenter, which onDestroyView unbinds. Award taps arrive as
 * AwardClickEvent on the default EventBus, and the fragment listens only between onResume and
 * onPause.
 */
package com.galmevio.shifu.view.fragment.impl

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife

import com.galmevio.shifu.App
import com.galmevio.shifu.R
import com.galmevio.shifu.data.entities.Award
import com.galmevio.shifu.presenter.base.IAwardsPresenter
import com.galmevio.shifu.presenter.contracts.AwardsContract
import com.galmevio.shifu.view.adapter.adapters.AwardsAdapter
import com.galmevio.shifu.view.event_manager.callback.AwardClickEvent

import javax.inject.Inject

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AwardsFragment : Fragment(), AwardsContract {

    /**
     * Created once per fragment instance and attached again to each new RecyclerView in
     * onCreateView, so awards pushed earlier stay in it.
     */
    private val mAwardsAdapter = AwardsAdapter()

    @BindView(R.id.awards_container)
    lateinit var mAwardsContainer: RecyclerView

    @BindView(R.id.toolbar)
    lateinit var mToolbar: Toolbar

    @BindView(R.id.txt_awards_count)
    lateinit var mTxtAwardsCount: TextView

    @Inject
    lateinit var mPresenter: IAwardsPresenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_awards, container, false)
        // Injection runs first, so mPresenter is set before bindView below.
        App.getComponent().inject(this)
        // Binding must come before any use of mToolbar, mAwardsContainer or mTxtAwardsCount.
        ButterKnife.bind(this, view)
        activity?.let {
           // The cast assumes an AppCompatActivity host, which setSupportActionBar requires.
           val activity = (it as AppCompatActivity)
            activity.setSupportActionBar(mToolbar)
            activity.supportActionBar?.let {
                it.setDisplayHomeAsUpEnabled(true)
                it.setHomeAsUpIndicator(R.drawable.arrow_back)
            }
        }
        // Without this, onCreateOptionsMenu and onOptionsItemSelected are never called for this
        // fragment.
        setHasOptionsMenu(true)
        mAwardsContainer.layoutManager = GridLayoutManager(view.context, 3)
        mAwardsContainer.adapter = mAwardsAdapter
        // The presenter is bound last, so the adapter and views are ready for any show call it
        // makes right away.
        mPresenter.bindView(this)
        return view
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.fragment_awards_menu, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // android.R.id.home is the up arrow enabled above, and the presenter decides how to
            // close.
            android.R.id.home -> mPresenter.onBtnCloseClick()
            R.id.menu_item_info -> mPresenter.onBtnInfoClick()
        }
        // The superclass result is returned even when an item was handled here.
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // The check is needed because EventBus throws if the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onPause() {
        super.onPause()
        // Pairs with onResume, so no award clicks are delivered while the fragment is paused.
        EventBus.getDefault().unregister(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mPresenter.unbindView()
    }

    override fun close() {
        // Closing goes through the activity's back handling, and it is a no-op when the fragment
        // is detached.
        activity?.onBackPressed()
    }

    override fun showAwards(awards: MutableList<Award>) {
        mAwardsAdapter.setItems(awards)
    }

    /**
     * info is a string resource id; no dialog is shown when there is no context.
     */
    override fun showAwardInfo(@StringRes info: Int) {
        context?.let {
            AlertDialog.Builder(it)
                .setMessage(info)
                .setPositiveButton(android.R.string.ok, null)
                .show()
        }
    }

    override fun showInfo() {
        context?.let {
            AlertDialog.Builder(it)
                .setMessage(R.string.fragment_awards_info)
                .setPositiveButton(android.R.string.ok, null)
                .show()
        }
    }

    override fun showAvailableAwardsCount(count: Int) {
        // The count is formatted into the string resource's placeholder.
        mTxtAwardsCount.text = getString(R.string.fragment_awards_available_awards, count)
    }

    /**
     * MAIN thread mode delivers the event on the UI thread, so the presenter can update views
     * directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAwardClick(awardClickEvent: AwardClickEvent) {
        mPresenter.onBtnAwardClick(awardClickEvent.award)
    }
}
