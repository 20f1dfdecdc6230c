/*
 * Holds a single instance, created on the first getInstance call, that posts a new event object on
 * the default EventBus for each notification method. Events are posted, not sticky, so only
 * subscribers registered at that moment receive them. Its init registers activity lifecycle
 * callbacks on the application, which keep a weak reference to the resumed activity.
 * showAdditionalFragmentGalereya and startActivity read that reference to open screens from code
 * that has no activity of its own. Activities resumed before the first getInstance are seen only
 * at their next resume.
 */
package com.galmevio.shifu.view.event_manager

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import com.galmevio.shifu.App
import com.galmevio.shifu.data.entities.Award
import com.galmevio.shifu.domain.model.iiko.pojo.StreetsIiko.StreetsIiko
import com.galmevio.shifu.domain.model.shifu.Product
import com.galmevio.shifu.domain.model.shifu.SelectedCategories
import com.galmevio.shifu.view.activity.base.BaseActivity
import com.galmevio.shifu.view.activity.impl.MainActivity
import com.galmevio.shifu.view.event_manager.callback.AwardClickEvent
import com.galmevio.shifu.view.event_manager.callback.BtnAllReviewsClickEvent
import com.galmevio.shifu.view.event_manager.callback.CheckBasket
import com.galmevio.shifu.view.event_manager.callback.CheckBranchLink
import com.galmevio.shifu.view.event_manager.callback.EventCategoriesId
import com.galmevio.shifu.view.event_manager.callback.EventClearBusket
import com.galmevio.shifu.view.event_manager.callback.EventFAB
import com.galmevio.shifu.view.event_manager.callback.EventProductAdded
import com.galmevio.shifu.view.event_manager.callback.EventShowAlert
import com.galmevio.shifu.view.event_manager.callback.EventToFabric
import com.galmevio.shifu.view.event_manager.callback.EventTotalSumHasChanged
import com.galmevio.shifu.view.event_manager.callback.HideTabBar
import com.galmevio.shifu.view.event_manager.callback.ItemClickEvent
import com.galmevio.shifu.view.event_manager.callback.SetPromotions
import com.galmevio.shifu.view.event_manager.callback.ShowAwards
import com.galmevio.shifu.view.event_manager.callback.ShowTabBar
import com.galmevio.shifu.view.event_manager.callback.Streets
import com.galmevio.shifu.view.fragment.impl.factory.FragmentFactory
import org.greenrobot.eventbus.EventBus
import java.lang.ref.WeakReference

/**
 * Tells the screens what happened elsewhere, through EventBus events. It also keeps the activity
 * in front, for the calls that open a screen from outside one.
 */
class EventManager private constructor() {

    /**
     * Weak so that a held activity can still be garbage-collected after it is destroyed. Null
     * while no activity is in front.
     */
    private var resumedActivity: WeakReference<Activity>? = null

    /**
     * Needs App's component to be built already, since its context is what reaches the
     * Application.
     */
    init {
        (App.getComponent().context.applicationContext as Application)
                .registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
                    override fun onActivityResumed(activity: Activity) {
                        resumedActivity = WeakReference(activity)
                    }

                    override fun onActivityPaused(activity: Activity) {
                        // The identity check keeps a pause of some other activity from clearing
                        // the one that resumed after it.
                        if (resumedActivity?.get() === activity) {
                            resumedActivity = null
                        }
                    }

                    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
                    override fun onActivityStarted(activity: Activity) {}
                    override fun onActivityStopped(activity: Activity) {}
                    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
                    override fun onActivityDestroyed(activity: Activity) {}
                })
    }

    fun notifyThatProductAdded() {
        // Each call builds a fresh event, and subscribers react to its type alone.
        EventBus.getDefault().post(EventProductAdded())
    }

    fun notifyTotalSumHasChanged() {
        EventBus.getDefault().post(EventTotalSumHasChanged())
    }

    fun notifyCheck() {
        EventBus.getDefault().post(CheckBasket())
    }

    fun clearBasket() {
        EventBus.getDefault().post(EventClearBusket())
    }

    /**
     * Asks the user to sign in; isWish when a wish list action asked for it.
     */
    fun showAlert(isWish: Boolean) {
        EventBus.getDefault().post(EventShowAlert(isWish))
    }

    fun showTabBar() {
        EventBus.getDefault().post(ShowTabBar())
    }

    fun showAwards() {
        EventBus.getDefault().post(ShowAwards())
    }

    fun hideTabBar() {
        EventBus.getDefault().post(HideTabBar())
    }

    fun eventToFabric() {
        EventBus.getDefault().post(EventToFabric())
    }

    fun checkBranchLink() {
        EventBus.getDefault().post(CheckBranchLink())
    }

    fun showOrHideFABDelivery(show: Boolean) {
        EventBus.getDefault().post(EventFAB(show))
    }

    fun setPromotions(promotions: List<Product>) {
        EventBus.getDefault().post(SetPromotions(promotions))
    }

    fun setStreets(streets: List<StreetsIiko>) {
        EventBus.getDefault().post(Streets(streets))
    }

    /**
     * The menu shows the chosen category; position is the category's place in the drawer.
     */
    fun setCategoriesId(categories: SelectedCategories, position: Int) {
        EventBus.getDefault().post(EventCategoriesId(categories))
    }

    fun onItemClick(product: Product) {
        EventBus.getDefault().post(ItemClickEvent(product))
    }

    fun onBtnAllReviewsClick(product: Product) {
        EventBus.getDefault().post(BtnAllReviewsClickEvent(product))
    }

    fun onAwardClick(award: Award) {
        EventBus.getDefault().post(AwardClickEvent(award))
    }

    /**
     * Opens the soy-sauce offer (fragment 38) in the main screen, when that screen is in front.
     */
    fun showAdditionalFragmentGalereya() {
        // Returns without effect when nothing is in front or the front activity is not
        // MainActivity, so a call made from the background is dropped.
        val activity = resumedActivity?.get() as? MainActivity ?: return
        BaseActivity.showFragment(activity, FragmentFactory.getInstance().createFragment(38),
                activity.containerId, null, false)
    }

    /**
     * Starts the intent from the activity in front, or as a new task when none is.
     */
    fun startActivity(intent: Intent) {
        val activity = resumedActivity?.get()
        if (activity != null) {
            activity.startActivity(intent)
        } else {
            // Android requires FLAG_ACTIVITY_NEW_TASK to start an activity from the application
            // context. The flag is added to the caller's intent object itself.
            App.getComponent().context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }

    companion object {
        private var instance: EventManager? = null

        /**
         * Synchronized so that two threads calling at once cannot both construct an instance,
         * which would register the lifecycle callbacks twice.
         */
        @Synchronized
        fun getInstance(): EventManager {
            return instance ?: EventManager().also { instance = it }
        }
    }
}
