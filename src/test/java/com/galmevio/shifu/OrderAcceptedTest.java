/*
 * Places orders through OrderSteps and follows what happens after they are accepted. The first
 * test covers the accepted screen's text, the share intent and the scheduled review reminder. The
 * second fires that reminder, taps its notification and rates the order in EstimateActivity. It
 * then reads the stored rating back from the Firebase database. The package-visible static helpers
 * wrap the Robolectric alarm and notification shadows and a one-shot database read.
 */
package com.galmevio.shifu;

import static com.galmevio.shifu.AppHarness.texts;
import static com.galmevio.shifu.OrderSteps.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.RatingBar;

import com.galmevio.shifu.view.activity.impl.EstimateActivity;
import com.galmevio.shifu.view.activity.impl.OrderAcceptedActivity;
import com.galmevio.shifu.view.activity.impl.OrderingActivity;
import com.galmevio.shifu.view.utils.TimeParser;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

/** The order-accepted screen, the review reminder and the estimate. */
@RunWith(RobolectricTestRunner.class)
public class OrderAcceptedTest {

    @Before
    public void setUp() throws Exception {
        AppHarness.setUp();
    }

    @After
    public void tearDown() {
        AppHarness.tearDown();
    }

    @Test
    public void theAcceptedScreenShowsTimeAndAddressSharesTheLinkAndSchedulesTheReviewReminder() {
        OrderingActivity ordering = OrderSteps.checkout(OrderSteps.startWithBasket("Четыре сыра"));
        OrderSteps.type(ordering, R.id.street, "ул. Садовая");
        OrderSteps.type(ordering, R.id.houseNumber, "5");
        String time = OrderSteps.pickTime(ordering);
        OrderSteps.confirm(ordering);
        OrderSteps.pay("Наличными");
        OrderSteps.placedOrder();
        // The accepted screen is the activity that the ordering screen started once the order went
        // out.
        Activity accepted = AppHarness.startNext(ordering);

        assertTrue(accepted instanceof OrderAcceptedActivity);
        String text = String.join(" ", texts(accepted));
        // The time string is the one pickTime read back from the time field, so the message must
        // quote it unchanged, followed by the typed street and house.
        assertTrue(text, text.contains("Ждите заказ " + time + " по адресу ул. Садовая 5"));

        click(accepted.findViewById(R.id.shared_with_friends));
        // The activity started by the share button carries the actual share intent in its
        // EXTRA_INTENT extra.
        Intent share = shadowOf(accepted).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("https://example.com/app", share.getStringExtra(Intent.EXTRA_TEXT));

        // the reminder: 60 minutes (the settings) after the order's time
        ShadowAlarmManager.ScheduledAlarm reminder = alarms().getNextScheduledAlarm();
        // Subtracting the 60 minutes from the trigger time and formatting the result with
        // TimeParser.getDateWithDays must give back exactly the string the time field showed.
        assertEquals(TimeParser.getDateWithDays(reminder.getTriggerAtMs() - 60 * 60 * 1000), time);
        // The alarm's PendingIntent holds an intent that tags the reminder with notificationType
        // "ordering".
        assertEquals("ordering", shadowOf(reminder.operation).getSavedIntent().getStringExtra("notificationType"));
    }

    @Test
    public void theReviewReminderOpensTheEstimateWhichIsWrittenToTheDatabase() {
        OrderingActivity ordering = OrderSteps.checkout(OrderSteps.startWithBasket("Четыре сыра"));
        click(ordering.findViewById(R.id.btnPickup));
        OrderSteps.pickTime(ordering);
        OrderSteps.confirm(ordering);
        OrderSteps.pay("Наличными или картой");
        OrderSteps.placedOrder();
        AppHarness.startNext(ordering);

        // the time comes: the system fires the alarm
        alarms().fireAlarm(alarms().peekNextScheduledAlarm());
        AppHarness.idle();
        // notification() also asserts that exactly one notification is showing, so the fired alarm
        // posted the reminder and nothing else.
        Notification reminder = notification();
        assertEquals("Спасибо за заказ! Оцените его", reminder.extras.getString(Notification.EXTRA_TEXT));

        // the user taps it
        Intent[] opened = shadowOf(reminder.contentIntent).getSavedIntents();
        // The last intent of the content PendingIntent is the one opened on top, and it is used to
        // build EstimateActivity.
        Intent tapped = opened[opened.length - 1];
        EstimateActivity estimate = Robolectric.buildActivity(EstimateActivity.class, tapped).setup().get();
        // The screen must show its close button.
        AppHarness.assertShows(estimate.findViewById(R.id.close));
        ((RatingBar) estimate.findViewById(R.id.rating_bar)).setRating(4);
        click(estimate.findViewById(R.id.btnRate));

        // The rating is stored under driversApp/ordersData, then the day count from
        // TimeParser.getCountDays, then the client's phone, then estimate. It is read back as 4.
        assertEquals(Integer.valueOf(4), read("driversApp/ordersData/" + TimeParser.getCountDays() + "/380501234567/estimate"));
        assertTrue(estimate.isFinishing());
    }

    /**
     * Returns the Robolectric shadow of the application's AlarmManager, through which tests
     * inspect and fire scheduled alarms.
     */
    static ShadowAlarmManager alarms() {
        return shadowOf((AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE));
    }

    /**
     * Returns the single notification the app shows and fails the test if there are none or more
     * than one.
     */
    static Notification notification() {
        List<Notification> shown = shadowOf((NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        assertEquals(1, shown.size());
        return shown.get(0);
    }

    /**
     * Reads one value from the Firebase database at the given path, as an Integer.
     */
    static Integer read(String path) {
        // The listener runs on the main looper, so its result is handed out through this holder
        // rather than returned.
        AtomicReference<Integer> value = new AtomicReference<>();
        FirebaseDatabase.getInstance().getReference().child(path).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                value.set(snapshot.getValue(Integer.class));
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        // Idling lets the single-value listener fire before the value is read. If it never fires,
        // or onCancelled runs, null is returned.
        AppHarness.idle();
        return value.get();
    }
}
