/*
 * Checks the settings tab of MainActivity: the signed-in header, which screen or link each row
 * starts, the guest layout, and the rows that are hidden when the settings data leaves their value
 * empty or false. opened clicks a row and takes the intent it started from Robolectric's activity
 * shadow, so each row is judged by the intent it produced. The third test edits the settings data
 * through AppHarness.editFirebase before signing in and starting, so the hub is built from the
 * edited values.
 */
package com.galmevio.shifu;

import static com.galmevio.shifu.AppHarness.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.galmevio.shifu.view.activity.impl.AboutUsActivity;
import com.galmevio.shifu.view.activity.impl.LogInActivity;
import com.galmevio.shifu.view.activity.impl.MainActivity;
import com.galmevio.shifu.view.activity.impl.OnBoardingActivity;
import com.galmevio.shifu.view.activity.impl.SavedAddressActivity;
import com.galmevio.shifu.view.activity.impl.UserProfileActivity;
import com.galmevio.shifu.view.fragment.impl.PushNotificationFragment;
import com.google.gson.JsonObject;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The settings hub, its header and the screens and links it opens. */
@RunWith(RobolectricTestRunner.class)
public class SettingsHubTest {

    @Before
    public void setUp() throws Exception {
        AppHarness.setUp();
    }

    @After
    public void tearDown() {
        AppHarness.tearDown();
    }

    @Test
    public void theHubShowsTheCustomerAndOpensItsScreensAndLinks() {
        AppHarness.signIn();
        MainActivity main = openSettings();

        // The header shows the signed-in customer's name, balance and a further figure from the
        // sample data.
        assertTrue(texts(main).containsAll(List.of("Иван", "50,00 грн", "3200")));
        // Each opened call consumes one started intent, so every row is checked against the intent
        // that its own click produced.
        assertEquals(UserProfileActivity.class.getName(), opened(main, R.id.profile).getComponent().getClassName());
        assertEquals(SavedAddressActivity.class.getName(), opened(main, R.id.saveAddress).getComponent().getClassName());
        assertEquals(AboutUsActivity.class.getName(), opened(main, R.id.aboutUs).getComponent().getClassName());
        assertEquals(OnBoardingActivity.class.getName(), opened(main, R.id.howWorkUp).getComponent().getClassName());
        assertEquals("https://t.me/sample_food", opened(main, R.id.telegram).getDataString());
        assertEquals("https://vk.com/sample.food", opened(main, R.id.vkontakte).getDataString());
        assertEquals("https://facebook.com/sample.food", opened(main, R.id.facebook).getDataString());
        assertEquals("https://instagram.com/sample.food", opened(main, R.id.instagram).getDataString());
        assertEquals("https://t.me/sample_jobs", opened(main, R.id.btn_want_to_team).getDataString());
        assertEquals("https://example.com/loyalty", opened(main, R.id.btn_loyalty_conditions).getDataString());
        assertEquals("https://example.com/offer", opened(main, R.id.offerAgreementLink).getDataString());
        // Only the prefix is compared, since a phone value follows it.
        assertTrue(opened(main, R.id.wantThisApp).getDataString().startsWith("http://apps.example?phone="));
        // The mail row starts an intent that wraps the real one in EXTRA_INTENT, as a chooser
        // does. The data of that wrapped intent carries the address as its scheme-specific part.
        Intent mail = opened(main, R.id.writeMe).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("kyiv@example.com", mail.getData().getSchemeSpecificPart());

        main.findViewById(R.id.pushNotification).performClick();
        AppHarness.idle();
        // The push-notification row swaps in a fragment and starts no activity, so it is checked
        // through the current fragment and not through opened.
        assertTrue(AppHarness.current(main) instanceof PushNotificationFragment);
    }

    @Test
    public void aGuestSeesTheSignInButtonInsteadOfTheHeaderAndTheProfileAsksToSignIn() {
        // No signIn here, so the hub is shown to a guest.
        MainActivity main = openSettings();

        assertEquals(View.VISIBLE, main.findViewById(R.id.logInButton).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.relativeProfile).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.saveAddress).getVisibility());
        // For a guest, the profile row starts sign-in instead of the profile screen.
        assertEquals(LogInActivity.class.getName(), opened(main, R.id.profile).getComponent().getClassName());
    }

    @Test
    public void rowsAndLinksThatTheSettingsDataLeavesEmptyAreHidden() throws Exception {
        AppHarness.editFirebase(root -> {
            JsonObject app = root.getAsJsonObject("settings").getAsJsonObject("appSettings");
            app.addProperty("isHowToWorkAppEnable", false);
            app.addProperty("wantSameApp", false);
            app.addProperty("telegramJobLink", "");
            app.addProperty("loyaltyConditionsLink", "");
            app.addProperty("offerAgreement", false);
            // Only the first city's email and telegram values are emptied.
            JsonObject city = root.getAsJsonObject("settings").getAsJsonArray("City").get(0).getAsJsonObject();
            city.addProperty("email", "");
            city.addProperty("telegram", "");
        });
        AppHarness.signIn();
        MainActivity main = openSettings();

        for (int id : new int[]{R.id.howWorkUp, R.id.wantThisApp, R.id.btn_want_to_team, R.id.btn_loyalty_conditions,
                R.id.offerAgreementLink, R.id.writeMe, R.id.llTelegram}) {
            // The resource entry name is the assertion message, so a failure names the row that
            // stayed visible.
            assertEquals(main.getResources().getResourceEntryName(id), View.GONE, main.findViewById(id).getVisibility());
        }
        // Saved addresses still show: the customer is signed in and none of the edited values
        // concern that row.
        assertEquals(View.VISIBLE, main.findViewById(R.id.saveAddress).getVisibility());
    }

    static MainActivity openSettings() {
        MainActivity main = AppHarness.start().get();
        main.findViewById(R.id.settings).performClick();
        AppHarness.idle();
        return main;
    }

    /** Clicks the view and returns what it asked the system to start. */
    static Intent opened(MainActivity main, int id) {
        main.findViewById(id).performClick();
        AppHarness.idle();
        // getNextStartedActivity removes the intent it returns from the queue, so the next call
        // cannot read the same intent again.
        Intent next = shadowOf(main).getNextStartedActivity();
        // A null here means the click started no activity, and the error names the view by its
        // resource entry name.
        if (next == null) throw new AssertionError("nothing started by " + main.getResources().getResourceEntryName(id));
        return next;
    }
}
