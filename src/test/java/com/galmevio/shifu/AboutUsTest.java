/*
 * Opens the about-us screen from the main menu's settings and checks what it shows from the sample
 * Firebase data: phones, point addresses, opening hours and a map link. It also checks what a
 * confirmed phone call starts. openAboutUs and call are the shared path: start MainActivity, click
 * through settings, start the requested activity, then tap a number and accept the dialog. Each
 * test gets fresh Poster and Firebase data from AppHarness. The hours test edits that data before
 * the app starts, because the screen is built from what is loaded then.
 */
package com.galmevio.shifu;

import static com.galmevio.shifu.AppHarness.dialogTexts;
import static com.galmevio.shifu.AppHarness.findText;
import static com.galmevio.shifu.AppHarness.startNext;
import static com.galmevio.shifu.AppHarness.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

import com.galmevio.shifu.view.activity.impl.MainActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** About us shows the city's contacts, points, hours and map link, and calls. */
@RunWith(RobolectricTestRunner.class)
public class AboutUsTest {

    @Before
    public void setUp() throws Exception {
        AppHarness.setUp();
    }

    @After
    public void tearDown() {
        AppHarness.tearDown();
    }

    @Test
    public void aboutUsShowsTheCitysContactsAndCallsAConfirmedNumber() {
        // The permission is granted before the screen opens, so the confirmed call below starts
        // ACTION_CALL; the next test grants nothing and gets ACTION_DIAL.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        Activity about = openAboutUs();

        // The last expected string is the point's address followed by its latitude and longitude,
        // as the map entry shows it.
        assertTrue(texts(about).containsAll(List.of("+380 44 123 45 67", "+380 67 000 00 01",
                "ул. Крещатик, 22", "ул. Большая Васильковская, 45", "Пн: 06:00 - 05:59", "Вс: 06:00 - 05:59",
                "ул. Крещатик, 22 (50.4478, 30.5227)")));
        // The map click asks for a Google Maps search whose query is latitude,longitude with no
        // space, here 50.4478,30.5227.
        about.findViewById(R.id.map_container).performClick();
        assertEquals("https://www.google.com/maps/search/?api=1&query=50.4478,30.5227",
                shadowOf(about).getNextStartedActivity().getDataString());

        assertEquals(Intent.ACTION_CALL, call(about, "+380 67 000 00 01").getAction());
    }

    @Test
    public void withoutThePhonePermissionTheDialerOpensWithTheNumber() {
        Activity about = openAboutUs();

        // No permission is granted in this test, so the same confirmation leads to the dialer
        // instead of a direct call.
        Intent dial = call(about, "+380 44 123 45 67");

        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:+380 44 123 45 67", dial.getDataString());
    }

    @Test
    public void aPointWithItsOwnHoursShowsThemInsteadOfTheCitysHours() throws Exception {
        // The edit must come before openAboutUs; the path is
        // settings.City[0].deliveryTerminals[0], the first point of the first city.
        AppHarness.editFirebase(root -> {
            JsonObject terminal = root.getAsJsonObject("settings").getAsJsonArray("City").get(0).getAsJsonObject()
                    .getAsJsonArray("deliveryTerminals").get(0).getAsJsonObject();
            JsonObject hours = new JsonObject();
            // A single hours entry on the point; the screen is expected to show it as one daily
            // line.
            hours.addProperty("dayNumber", 0);
            hours.addProperty("begin", "10:00");
            hours.addProperty("end", "22:00");
            JsonArray list = new JsonArray();
            list.add(hours);
            terminal.add("workingHours", list);
        });
        Activity about = openAboutUs();

        // The point's own hours are appended to its address after a newline, and the city-wide
        // hours container stays empty.
        assertTrue(texts(about).contains("ул. Крещатик, 22\nЕжедневно: 10:00 - 22:00"));
        assertEquals(0, ((LinearLayout) about.findViewById(R.id.work_hours_container)).getChildCount());
        assertFalse(texts(about).contains("Пн: 06:00 - 05:59"));
    }

    /**
     * Returns null from startNext if the aboutUs click started no activity.
     */
    static Activity openAboutUs() {
        MainActivity main = AppHarness.start().get();
        main.findViewById(R.id.settings).performClick();
        // Runs what the settings click posted before the next click is looked up and performed.
        AppHarness.idle();
        main.findViewById(R.id.aboutUs).performClick();
        return startNext(main);
    }

    /** Taps the phone, confirms the call and returns what was started. */
    static Intent call(Activity about, String phone) {
        // findText returns null when the number isn't shown in phones_container, so this click
        // would then throw.
        findText(about.findViewById(R.id.phones_container), phone).performClick();
        AppHarness.idle();
        // The number must appear in the confirmation dialog before the positive button is pressed.
        assertTrue(dialogTexts().contains(phone));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppHarness.idle();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The started intent's data is tel: followed by the number exactly as shown, spaces
        // included, e.g. tel:+380 67 000 00 01.
        assertEquals("tel:" + phone, started.getDataString());
        return started;
    }
}
