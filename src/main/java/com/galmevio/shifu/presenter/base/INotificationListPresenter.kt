package com.galmevio.shifu.presenter.base

import com.galmevio.shifu.view.activity.impl.NotificationListActivity

interface INotificationListPresenter {

    /**
     * Binds the screen and loads the stored push messages into it (showNotifications).
     */
    fun setView(view: NotificationListActivity)
    fun unbindView()
}
