package com.galmevio.shifu.notification.pushToTopic;

import android.content.Context;

import com.google.firebase.messaging.FirebaseMessaging;
import com.galmevio.shifu.data.preference.IPreferencesManager;
import com.galmevio.shifu.data.preference.impl.PreferencesManager;
import com.galmevio.shifu.domain.model.shifu.firebaseModel.CitiesAvailable;
import com.galmevio.shifu.view.utils.constants.Constants;

/**
 * The push topics of the chosen city: news, promotions and new features, e.g. "/topics/news_1"
 * for the city with spot 1. Each is followed while its switch in the push settings is on.
 */
public class TopicsForCity {

    private static final String TOPIC_NEWS = "news_";
    private static final String TOPIC_STOCKS = "stocks_";
    private static final String TOPIC_NEW_FUNCTIONAL = "new_functional_";

    private final IPreferencesManager mPreferencesManager;

    /**
     * The preferences must already be initialised (App.onCreate does it).
     */
    public TopicsForCity(Context context) {
        mPreferencesManager = PreferencesManager.getInstance();
    }

    /**
     * Leaves the topics of the other cities and of the switches turned off, and follows those of
     * the chosen city whose switches are on.
     */
    public void setUnsubscribe() {
        FirebaseMessaging messaging = FirebaseMessaging.getInstance();
        String city = mPreferencesManager.getCity();
        for (CitiesAvailable other : Constants.getInstance().getCitiesAvailable()) {
            if (!other.getSpotId().equals(city)) {
                messaging.unsubscribeFromTopic("/topics/" + TOPIC_NEWS + other.getSpotId());
                messaging.unsubscribeFromTopic("/topics/" + TOPIC_STOCKS + other.getSpotId());
                messaging.unsubscribeFromTopic("/topics/" + TOPIC_NEW_FUNCTIONAL + other.getSpotId());
            }
        }
        follow(messaging, TOPIC_NEWS + city, mPreferencesManager.getPushNotificationNews());
        follow(messaging, TOPIC_STOCKS + city, mPreferencesManager.getPushNotificationStocks());
        follow(messaging, TOPIC_NEW_FUNCTIONAL + city, mPreferencesManager.getPushNotificationNewFunctional());
    }

    private void follow(FirebaseMessaging messaging, String topic, boolean on) {
        if (on) {
            messaging.subscribeToTopic("/topics/" + topic);
        } else {
            messaging.unsubscribeFromTopic("/topics/" + topic);
        }
    }
}
