/*
 * Binds the list screen to the notification repository. setView subscribes once to
 * getNotifications and hands each emitted list to the screen; unbindView disposes of that
 * subscription.
 */
package com.galmevio.shifu.presenter.impl

import com.galmevio.shifu.data.net.rxjava.RxCompositeDisposable
import com.galmevio.shifu.data.repository.INotificationRepository
import com.galmevio.shifu.data.utils.AppLogger
import com.galmevio.shifu.presenter.base.INotificationListPresenter
import com.galmevio.shifu.view.activity.impl.NotificationListActivity

/**
 * Shows the push messages that were received and stored on the device, newest first.
 */
class NotificationListPresenter(private val repository: INotificationRepository) : INotificationListPresenter {

    private val mDisposables = RxCompositeDisposable()
    /**
     * lateinit: reading it before setView throws UninitializedPropertyAccessException.
     */
    private lateinit var mNotificationListActivity: NotificationListActivity

    override fun setView(view: NotificationListActivity) {
        mNotificationListActivity = view
        // An error is only logged, and it ends the subscription, so the screen receives no further
        // lists.
        mDisposables.add(repository.getNotifications()
                .subscribe({ mNotificationListActivity.showNotifications(it) },
                        { AppLogger.e(it) }))
    }

    override fun unbindView() {
        mDisposables.dispose()
    }
}
