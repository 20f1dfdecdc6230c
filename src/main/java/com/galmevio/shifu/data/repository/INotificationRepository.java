package com.galmevio.shifu.data.repository;

import com.galmevio.shifu.data.dbSQL.dbObject.NotificationItem;

import io.reactivex.Single;

import java.util.List;

/**
 * Received push messages kept on the device for the notification history screen.
 */
public interface INotificationRepository
{
    /**
     * Stores one received message; time is when it was received, in milliseconds.
     */
    void saveNotification(String title, String body, long time);

    /**
     * All stored messages, newest first.
     */
    Single<List<NotificationItem>> getNotifications();
}
