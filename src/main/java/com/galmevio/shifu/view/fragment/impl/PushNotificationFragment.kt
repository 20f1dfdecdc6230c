/*
 * Lets the user turn three push topics on or off. init sets the shared toolbar to a back button
 * and a title, shows each switch with its stored preference value, and only then attaches
 * listeners. Each change writes its own flag first and then runs applyTopics, so the new value is
 * stored before the subscriptions are updated.
 */
package com.galmevio.shifu.view.fragment.impl

import android.view.View
import androidx.appcompat.widget.SwitchCompat
import com.galmevio.shifu.R
import com.galmevio.shifu.data.preference.IPreferencesManager
import com.galmevio.shifu.di.component.MainComponent
import com.galmevio.shifu.di.exception.ComponentNotInitializedException
import com.galmevio.shifu.notification.pushToTopic.TopicsForCity
import com.galmevio.shifu.view.activity.impl.MainActivity
import com.galmevio.shifu.view.customView.FlexibleToolbar
import com.galmevio.shifu.view.fragment.base.BaseFragment

/**
 * Push settings (FragmentFactory id 22): the news, promotions and new-features topics. Each
 * switch is kept in the preferences, and TopicsForCity then brings the subscriptions in line.
 */
class PushNotificationFragment : BaseFragment(), FlexibleToolbar.OnToolbarEventObserver {

    /**
     * Set in inject from the MainComponent and read in init, so inject has to run first.
     */
    private lateinit var mPreferencesManager: IPreferencesManager

    override fun setLayoutRes(): Int {
        return R.layout.fragment_push_notification
    }

    override fun inject() {
        try {
            mPreferencesManager = (getComponent(333) as MainComponent).preferencesManager
        } catch (e: ComponentNotInitializedException) {
            e.printStackTrace()
        }
    }

    override fun init(v: View) {
        // Uses the toolbar that MainActivity owns; in any other host activity the cast fails.
        val toolbar = (requireActivity() as MainActivity).getToolbar()
        toolbar.setTextStyle(getString(R.string.back), getString(R.string.push_notification_title), "")
        toolbar.setOnToolbarEventObserver(this)

        val news: SwitchCompat = v.findViewById(R.id.switch_news)
        val stocks: SwitchCompat = v.findViewById(R.id.switch_stocks)
        val newFunctional: SwitchCompat = v.findViewById(R.id.switch_new_functional)

        // Initial states are set before the listeners below are attached, so they cause no saves
        // and no topic updates.
        news.isChecked = mPreferencesManager.pushNotificationNews
        stocks.isChecked = mPreferencesManager.pushNotificationStocks
        newFunctional.isChecked = mPreferencesManager.pushNotificationNewFunctional

        news.setOnCheckedChangeListener { _, isChecked ->
            mPreferencesManager.pushNotificationNews = isChecked
            // Runs after every change of this one switch, once its preference is written.
            applyTopics()
        }
        stocks.setOnCheckedChangeListener { _, isChecked ->
            mPreferencesManager.pushNotificationStocks = isChecked
            applyTopics()
        }
        newFunctional.setOnCheckedChangeListener { _, isChecked ->
            mPreferencesManager.pushNotificationNewFunctional = isChecked
            applyTopics()
        }
    }

    private fun applyTopics() {
        // Each change creates a new TopicsForCity; all three switches call the same
        // setUnsubscribe.
        TopicsForCity(requireContext()).setUnsubscribe()
    }

    override fun onToolbarItemClick(button: Int) {
        // Only the home (back) button is handled; other toolbar events are ignored.
        if (button == FlexibleToolbar.HOME_BUTTON_CLICKED) {
            activity?.onBackPressed()
        }
    }
}
