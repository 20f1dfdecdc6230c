package com.galmevio.shifu.notification.pushToTopic;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.galmevio.shifu.App;
import com.galmevio.shifu.data.repository.INotificationRepository;

import java.util.Map;

import javax.inject.Inject;

/**
 * Receives the push messages and keeps each one for the notification history.
 */
public class MyFirebaseInstanceIDService extends FirebaseMessagingService {

    @Inject
    INotificationRepository mRepository;

    @Override
    public void onCreate() {
        super.onCreate();
        App.getComponent().inject(this);
    }

    /**
     * Title and text come from the notification part, or else from the data keys "title" and
     * "body".
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        String title;
        String body;
        RemoteMessage.Notification notification = remoteMessage.getNotification();
        if (notification != null) {
            title = notification.getTitle();
            body = notification.getBody();
        } else {
            Map<String, String> data = remoteMessage.getData();
            title = data.get("title");
            body = data.get("body");
        }
        mRepository.saveNotification(title, body, System.currentTimeMillis());
    }
}
