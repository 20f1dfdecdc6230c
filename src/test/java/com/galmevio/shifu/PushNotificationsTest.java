package com.galmevio.shifu;

import static com.galmevio.shifu.AppHarness.startNext;
import static com.galmevio.shifu.AppHarness.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.galmevio.shifu.data.preference.impl.PreferencesManager;
import com.galmevio.shifu.notification.pushToTopic.MyFirebaseInstanceIDService;
import com.galmevio.shifu.view.activity.impl.MainActivity;
import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.RemoteMessage;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Push messages are kept and listed; the topic switches follow and leave topics. */
@RunWith(RobolectricTestRunner.class)
public class PushNotificationsTest {

    @Before
    public void setUp() throws Exception {
        AppHarness.setUp();
    }

    @After
    public void tearDown() {
        AppHarness.tearDown();
    }

    @Test
    public void aReceivedMessageIsShownInTheHistory() {
        MainActivity main = AppHarness.start().get();

        receive(notification("Скидка", "Сегодня -20% на роллы"));
        main.findViewById(R.id.btn_notification).performClick();
        Activity history = startNext(main);

        assertTrue(texts(history).containsAll(List.of("Скидка", "Сегодня -20% на роллы")));
    }

    @Test
    public void dataMessagesAreKeptByTheirKeysAndTheNewestIsListedFirst() {
        MainActivity main = AppHarness.start().get();
        main.findViewById(R.id.btn_notification).performClick();
        assertTrue(texts(startNext(main)).contains("Уведомлений пока нет"));

        receive(notification("Первое", "раньше"));
        Bundle data = new Bundle();
        data.putString("title", "Второе");
        data.putString("body", "позже");
        receive(data);
        main.findViewById(R.id.btn_notification).performClick();
        List<String> shown = texts(startNext(main));

        assertFalse(shown.contains("Уведомлений пока нет"));
        assertTrue(shown.toString(), shown.indexOf("Второе") >= 0 && shown.indexOf("позже") > shown.indexOf("Второе"));
        assertTrue(shown.toString(), shown.indexOf("Первое") > shown.indexOf("позже"));
    }

    @Test
    public void theTopicSwitchesLeaveAndFollowTheCitysTopicThroughMessaging() {
        // A process starts without a Firebase app; Robolectric keeps the one of an earlier test,
        // whose messaging would keep its topic queue in that test's preferences.
        FirebaseApp.clearInstancesForTest();
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
        MainActivity main = AppHarness.start().get();
        main.findViewById(R.id.settings).performClick();
        AppHarness.idle();
        main.findViewById(R.id.pushNotification).performClick();
        AppHarness.idle();

        main.findViewById(R.id.switch_news).performClick();
        AppHarness.idle();
        assertEquals("U", lastOperation("news_1"));
        assertEquals("S", lastOperation("stocks_1"));
        assertFalse(PreferencesManager.getInstance().getPushNotificationNews());

        main.findViewById(R.id.switch_news).performClick();
        AppHarness.idle();
        assertEquals("S", lastOperation("news_1"));
    }

    /** A message with a notification part, as FCM hands it to the app. */
    static Bundle notification(String title, String body) {
        Bundle message = new Bundle();
        message.putString("gcm.n.e", "1");
        message.putString("gcm.n.title", title);
        message.putString("gcm.n.body", body);
        return message;
    }

    /** Delivers the message to the app's messaging service as the messaging library does. */
    static void receive(Bundle message) {
        MyFirebaseInstanceIDService service = Robolectric.buildService(MyFirebaseInstanceIDService.class).create().get();
        service.onMessageReceived(new RemoteMessage(message));
    }

    /**
     * The last operation ("S" subscribe, "U" unsubscribe) that the messaging library queued for the
     * topic; it keeps its pending topic operations in its own preferences.
     */
    static String lastOperation(String topic) {
        String queue = RuntimeEnvironment.getApplication()
                .getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE)
                .getString("topic_operation_queue", "");
        String last = null;
        for (String operation : queue.split(",")) {
            if (operation.endsWith("!" + topic)) last = operation.substring(0, operation.indexOf('!'));
        }
        return last;
    }
}
