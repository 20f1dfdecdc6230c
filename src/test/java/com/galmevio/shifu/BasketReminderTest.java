/*
 * Checks the basket reminder under Robolectric. A signed-in customer adds a pizza, the activity is
 * paused and stopped, and the alarm this schedules is read through the shadow alarm manager. In
 * the first test the process is marked as cached before the alarm fires, so a notification is
 * posted; a fresh MainActivity is then built from the notification's last saved intent, and the
 * test waits until the basket fragment is visible. The second test fires the alarm without
 * replacing the process list and expects no notification and one alarm still scheduled.
 */
package com.galmevio.shifu;

import static com.galmevio.shifu.OrderSteps.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;

import com.galmevio.shifu.view.activity.impl.MainActivity;
import com.galmevio.shifu.view.fragment.impl.OrdersBasketFragment;
import com.galmevio.shifu.view.fragment.impl.SplashLoading;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;

/** Leaving the app with a full basket schedules the basket reminder; its notification opens the basket. */
@RunWith(RobolectricTestRunner.class)
public class BasketReminderTest {

    /** The app as the basket notification opened it; closed after the test so it hears no later test's events. */
    private ActivityController<MainActivity> opened;

    @Before
    public void setUp() throws Exception {
        AppHarness.setUp();
    }

    @After
    public void tearDown() {
        AppHarness.tearDown();
        // JUnit makes a new instance for each test, so this is null in the second test and in any
        // run that failed before the notification was tapped.
        if (opened != null) opened.pause().stop().destroy();
        // the basket notification's path leaves the process-wide first screen at the basket
        MainActivity.FirstFragmentIdHolder.setFirstFragmentId(16);
    }

    @Test
    public void leavingWithAFullBasketSchedulesTheReminderWhoseNotificationOpensTheBasket() {
        AppHarness.signIn();
        ActivityController<MainActivity> app = AppHarness.start();
        OrderSteps.addToBasket(app.get(), "Четыре сыра");

        // Read just before leaving so the delay is measured from here. With 30 minutes the trigger
        // must fall within 60 000 ms of left + 1 800 000 ms, and that margin covers the time spent
        // pausing and stopping.
        long left = System.currentTimeMillis();
        app.pause().stop();
        // Peeking leaves the alarm in the queue, so the same alarm can still be fired below.
        ShadowAlarmManager.ScheduledAlarm reminder = OrderAcceptedTest.alarms().peekNextScheduledAlarm();
        // 30 minutes (the settings) after leaving
        assertTrue(Math.abs(reminder.getTriggerAtMs() - left - 30 * 60 * 1000) < 60 * 1000);
        // The alarm's PendingIntent keeps the intent it will send; its notificationType extra is
        // what marks this alarm as the basket reminder.
        assertEquals("basket", shadowOf(reminder.operation).getSavedIntent().getStringExtra("notificationType"));

        // the app is no longer in front when the time comes
        inBackground();
        OrderAcceptedTest.alarms().fireAlarm(reminder);
        AppHarness.idle();
        Notification notification = OrderAcceptedTest.notification();
        assertEquals("Ваша еда ждёт в корзине", notification.extras.getString(Notification.EXTRA_TEXT));

        // A PendingIntent can carry a stack of intents; the last one is the screen a tap brings to
        // the front, so that is the one the activity is built from.
        Intent[] tapped = shadowOf(notification.contentIntent).getSavedIntents();
        opened = Robolectric.buildActivity(MainActivity.class, tapped[tapped.length - 1]).setup();
        MainActivity main = opened.get();
        // The splash fragment comes first while data loads; waiting until a fragment exists and it
        // is no longer the splash gives the notification's routing time to run before the check.
        AppHarness.waitFor(() -> AppHarness.current(main) != null && !(AppHarness.current(main) instanceof SplashLoading));
        AppHarness.idle();
        // Every attached fragment is searched, not just the current one, and isVisible rules out a
        // basket fragment that is added but hidden.
        assertTrue(main.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof OrdersBasketFragment && f.isVisible()));
    }

    @Test
    public void whileTheAppIsInFrontTheBasketReminderIsPutOffInsteadOfShown() {
        AppHarness.signIn();
        ActivityController<MainActivity> app = AppHarness.start();
        OrderSteps.addToBasket(app.get(), "Четыре сыра");
        app.pause().stop();
        ShadowAlarmManager.ScheduledAlarm reminder = OrderAcceptedTest.alarms().peekNextScheduledAlarm();

        // Unlike the first test, the process list is not replaced before the alarm fires.
        OrderAcceptedTest.alarms().fireAlarm(reminder);
        AppHarness.idle();
        assertTrue(shadowOf((android.app.NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().isEmpty());
        // The alarm count after firing is what shows that the reminder was put off rather than
        // dropped.
        assertEquals(1, OrderAcceptedTest.alarms().getScheduledAlarms().size());
    }

    /**
     * Replaces the shadow ActivityManager's process list with a single entry for this package and
     * pid at cached importance. Code that reads the process importance then sees the app as not in
     * front.
     */
    private static void inBackground() {
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(
                RuntimeEnvironment.getApplication().getPackageName(), android.os.Process.myPid(), null);
        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE))
                .setProcesses(List.of(process));
    }
}
