/*
 * Shows the confirmation screen after an order is accepted. On init it hands itself to the
 * presenter, updates the order count, clears the basket, may schedule a review reminder alarm, and
 * builds a delivery or pickup summary from the order held in SingletonSuccessOrder. init relies on
 * the presenter and constants supplied by inject. The close button returns to the main screen, and
 * the share button opens a plain-text share chooser.
 */
package com.galmevio.shifu.view.fragment.impl

import android.annotation.SuppressLint
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView

import butterknife.BindView
import butterknife.OnClick

import com.galmevio.shifu.R
import com.galmevio.shifu.Singleton.SingletonSuccessOrder
import com.galmevio.shifu.di.component.MainComponent
import com.galmevio.shifu.di.exception.ComponentNotInitializedException
import com.galmevio.shifu.notification.notification.AlarmReceiver
import com.galmevio.shifu.presenter.impl.OrderAcceptedPresenter
import com.galmevio.shifu.view.activity.impl.MainActivity
import com.galmevio.shifu.view.activity.impl.OrderAcceptedActivity
import com.galmevio.shifu.view.fragment.base.BaseFragment
import com.galmevio.shifu.view.utils.TimeParser
import com.galmevio.shifu.view.utils.constants.Constants

import javax.inject.Inject

class OrderAcceptedFragment : BaseFragment() {

    @Inject
    lateinit var mConstants: Constants

    @Inject
    lateinit var mOrderAcceptedPresenter: OrderAcceptedPresenter

    @BindView(R.id.textDescription)
    lateinit var mTextDescription: TextView


    override fun setLayoutRes(): Int {
        return R.layout.fragment_order_accepted
    }

    override fun inject() {
        try {
            // If the component is not initialized, the error is only printed and both injected
            // lateinit fields stay unset.
            val mainComponent = getComponent(333) as MainComponent
            mainComponent.inject(this)
        } catch (e: ComponentNotInitializedException) {
            e.printStackTrace()
        }

    }

    @SuppressLint("SetTextI18n")
    override fun init(v: View) {
        mOrderAcceptedPresenter.setView(this)

        // The order count is updated before the basket is cleared.
        mOrderAcceptedPresenter.setCountOrders()
        mOrderAcceptedPresenter.cleanBasket()

        // A postpone of zero or less means no review reminder is scheduled.
        if (Constants.getInstance().reviewNotifPostpone > 0) {
            generatePush()
        }

        if (mConstants.showPlacedOrderDeliveryInfo) {
            var text = getString(R.string.fragment_order_accepted_operator) + "\n"

            // For a next-day order the text shows only the operator line and the next-day notice,
            // and the early return skips the time and address.
            if (SingletonSuccessOrder.getInstance().isNextDay) {
                text += getString(R.string.order_post_next_day)
                mTextDescription.text = text
                return
            }

            // The delivery and pickup branches differ only in their leading string. Both then add
            // the formatted order time and the address.
            text += if (SingletonSuccessOrder.getInstance().isDelivery) {
                getString(R.string.wait_your_order) + " " +
                        TimeParser.getDateWithDays(SingletonSuccessOrder.getInstance().time) + " " +
                        getString(R.string.on_adress) + " " + SingletonSuccessOrder.getInstance().address
            } else {
                getString(R.string.pickup_your_order) + " " +
                        TimeParser.getDateWithDays(SingletonSuccessOrder.getInstance().time) + " " +
                        getString(R.string.on_adress) + " " + SingletonSuccessOrder.getInstance().address
            }

            mTextDescription.text = text
        }
    }


    // Schedules the review reminder for the configured number of minutes after the order time
    private fun generatePush() {
        val manager = activity?.getSystemService(Context.ALARM_SERVICE) as AlarmManager

        val intent = Intent(activity, AlarmReceiver::class.java)
        val minute = Constants.getInstance().reviewNotifPostpone

        intent.putExtra("notificationType", "ordering")
        val orderId = SingletonSuccessOrder.getInstance().orderId
        // The order_id extra is added only when an id exists, so the receiver can get the intent
        // without it.
        if (orderId != null) {
            intent.putExtra("order_id", orderId)
        }
        // The request code stays fixed, and the intent's action, type and component never change,
        // so a repeat call matches the same PendingIntent. FLAG_UPDATE_CURRENT replaces its
        // extras, and setExact replaces the earlier alarm.
        val pendingIntent = PendingIntent.getBroadcast(activity,
                100,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT)
        // Minutes are converted to milliseconds and added to the order time. A postpone of 30
        // fires 1,800,000 ms after that time.
        manager.setExact(AlarmManager.RTC_WAKEUP,
                SingletonSuccessOrder.getInstance().time + minute * 60 * 1000,
                pendingIntent)
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // The presenter is unbound when the view is destroyed, so it no longer holds a reference
        // to this fragment's view.
        mOrderAcceptedPresenter.unbindView()
    }

    @OnClick(R.id.closeBtn, R.id.shared_with_friends)
    fun onClick(view: View) {
        when (view.id) {
            R.id.closeBtn -> {
                MainActivity.FirstFragmentIdHolder.setFirstFragmentId(16)
                (activity as OrderAcceptedActivity).startMainActivity()
            }
            R.id.shared_with_friends -> {
                val shareIntent = Intent()
                shareIntent.action = Intent.ACTION_SEND
                shareIntent.type = "text/plain"
                // If the fragment has no activity, the app name falls back to an empty string,
                // leaving only the download text and a space.
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.download_app) + " " + (activity?.resources?.getString(R.string.app_name) ?: ""))
                shareIntent.putExtra(Intent.EXTRA_TEXT, Constants.getInstance().branchLink)
                startActivity(Intent.createChooser(shareIntent, "Share"))
            }
        }
    }
}
