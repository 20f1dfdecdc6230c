/*
 * Drives the app under Robolectric through the profile screen, sign-out, the bonus card and its
 * levels screen, and checks what is shown as well as what ends up in preferences, SQLite and the
 * harness's client data. Each test starts from AppHarness.setUp and ends with tearDown, and most
 * sign in first. The static helpers profile and bonusCard walk the navigation from MainActivity,
 * and levelImages reads back what each level shows. The levels test edits the client data through
 * posterWith before bonusCard starts the app, so the card is built from the edited values.
 */
package com.galmevio.shifu;

import static com.galmevio.shifu.AppHarness.dialogTexts;
import static com.galmevio.shifu.AppHarness.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.galmevio.shifu.data.dbSQL.impl.BasketDataBase;
import com.galmevio.shifu.data.dbSQL.impl.DBHelper;
import com.galmevio.shifu.data.dbSQL.impl.WishListDataBase;
import com.galmevio.shifu.data.repository.Basket;
import com.galmevio.shifu.view.activity.impl.LogInActivity;
import com.galmevio.shifu.view.activity.impl.MainActivity;
import com.galmevio.shifu.view.customView.BonusLevelView;
import com.galmevio.shifu.view.fragment.impl.BonusLevelsFragment2;
import com.galmevio.shifu.view.fragment.impl.MainDrawerFragment;
import com.google.gson.JsonObject;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The profile (view, edit, sign out), the bonus card and the bonus levels. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    @Before
    public void setUp() throws Exception {
        AppHarness.setUp();
    }

    @After
    public void tearDown() throws Exception {
        AppHarness.tearDown();
    }

    @Test
    public void theProfileShowsTheCustomerAndSavesEditsToPoster() {
        AppHarness.signIn();
        // profile goes through the settings tab and returns the activity that the profile row
        // started.
        Activity profile = profile(AppHarness.start().get());

        // The full list of visible texts is the assertion message, so a failure shows what was on
        // screen.
        assertTrue(texts(profile).toString(), texts(profile).containsAll(
                List.of("Мастер", "Иван", "ivan.petrenko@example.com", "1990-05-17", "Киев")));
        ((EditText) profile.findViewById(R.id.firstName)).setText("Иван Петрович");
        ((EditText) profile.findViewById(R.id.email)).setText("ivan@example.com");
        profile.findViewById(R.id.btn).performClick();
        // The check waits for the confirmation toast instead of idling once, so the save has
        // finished before the client data is read back.
        AppHarness.waitFor(() -> "Профиль сохранён".equals(ShadowToast.getTextOfLatestToast()));

        // The untouched city is checked together with the edited fields, which shows that the save
        // writes the edits and keeps the rest of the client.
        JsonObject client = AppHarness.poster.getClients().get(0).getAsJsonObject();
        assertEquals("Иван Петрович", client.get("firstname").getAsString());
        assertEquals("ivan@example.com", client.get("email").getAsString());
        assertEquals("Киев", client.get("city").getAsString());
    }

    @Test
    public void signingOutClearsPreferencesBasketAndWishListAndReturnsToSignIn() {
        AppHarness.signIn();
        MainActivity main = AppHarness.start().get();
        // Product 103 goes into both the basket and the wish list. The wish-list row is checked in
        // SQLite so that the later emptiness checks mean something.
        View row = StartUpTest.row(main, "Четыре сыра");
        row.findViewById(R.id.toBasket).performClick();
        row.findViewById(R.id.wish_add).performClick();
        AppHarness.idle();
        DBHelper db = new DBHelper(RuntimeEnvironment.getApplication());
        assertTrue(new WishListDataBase(db).getProductList().contains("103"));
        Activity profile = profile(main);

        AppHarness.findText(profile.getWindow().getDecorView(), "Выйти").performClick();
        AppHarness.idle();
        // Sign-out asks for confirmation first, and the idle before this line lets that dialog
        // appear.
        SignInTest.clickInDialog("Да");
        AppHarness.idle();

        assertTrue(SignInTest.next(profile, LogInActivity.class));
        // Preferences are read with defaults equal to the cleared values, so both a removed key
        // and a reset key pass.
        assertEquals(0, SignInTest.prefs().getInt("user_id", 0));
        assertEquals("", SignInTest.prefs().getString("userNumber", ""));
        // what is left in memory is the default product alone, which the basket does not count
        assertEquals(0, Basket.getInstance().getAmount());
        assertFalse(StartUpTest.ids(Basket.getInstance().getProductList()).contains("103"));
        // Both tables are read through new database objects on a fresh DBHelper, so the check
        // covers what was stored and not just what is held in memory.
        assertTrue(new BasketDataBase(db).getProductList().isEmpty());
        assertTrue(new WishListDataBase(db).getProductList().isEmpty());
    }

    @Test
    public void theBonusCardShowsTheQrCodeBalanceAndLevel() {
        FragmentActivity card = bonusCard();

        assertTrue(texts(card).toString(), texts(card).containsAll(List.of(
                "Мастер", "5% от суммы заказа возвращается бонусами", "Ваш баланс", "50", "бонусов", "1704067200000")));
        // A non-null drawable shows that the QR image was set on the view.
        assertNotNull(((ImageView) card.findViewById(R.id.img_qr_code)).getDrawable());

        card.findViewById(R.id.btn_bonus_levels).performClick();
        AppHarness.idle();
        // The levels screen replaces the fragment inside the same activity; it does not start a
        // new one.
        assertTrue(AppHarness.current(card) instanceof BonusLevelsFragment2);
        assertTrue(texts(card).containsAll(List.of("Новичок", "Любитель", "Знаток", "Гурман", "Мастер")));
        // With the top level reached, levels one to four show their own picture, the fifth shows
        // the selected one, and none is locked.
        assertEquals(List.of("level", "level", "level", "level", "selected"), levelImages(card));
    }

    @Test
    public void theBonusCardClosesWithItsCloseButton() {
        FragmentActivity card = bonusCard();
        card.findViewById(R.id.btn_close).performClick();
        assertTrue(card.isFinishing());
    }

    @Test
    public void theLevelAndTheBalanceWordFollowTheClientsPosterData() throws Exception {
        // Discount "3" and bonus "2200" are written into the first client before the app starts.
        posterWith(client -> {
            client.addProperty("client_groups_discount", "3");
            client.addProperty("bonus", "2200");
        });
        FragmentActivity card = bonusCard();

        // A discount of 3 gives the third level, Знаток. The 2200 bonus is shown as 22, with the
        // word form бонуса, where 50 takes бонусов.
        assertTrue(texts(card).toString(), texts(card).containsAll(List.of(
                "Знаток", "3% от суммы заказа возвращается бонусами", "22", "бонуса")));
        AppHarness.findText(card.getWindow().getDecorView(), "Уровни").performClick();
        AppHarness.idle();
        // The two levels above the current third one show the lock.
        assertEquals(List.of("level", "level", "selected", "locked", "locked"), levelImages(card));
    }

    /** From the start: the settings tab, then the profile row. */
    static Activity profile(MainActivity main) {
        main.findViewById(R.id.settings).performClick();
        // Each click is followed by an idle, so the work the click queued runs before the next
        // view is looked up.
        AppHarness.idle();
        main.findViewById(R.id.profile).performClick();
        AppHarness.idle();
        Activity profile = AppHarness.startNext(main);
        // The profile is returned only when no dialog is showing, so texts are not read while a
        // dialog still covers the screen.
        AppHarness.waitFor(() -> dialogTexts().isEmpty());
        return profile;
    }

    /** From the start, signed in with a city chosen: the toolbar's QR code button. */
    static FragmentActivity bonusCard() {
        AppHarness.signIn();
        // The city is stored before start. commit writes synchronously, so the value is in place
        // when the app reads it.
        SignInTest.prefs().edit().putString("user_city_for_iiko", "Киев").commit();
        MainActivity main = AppHarness.start().get();
        main.findViewById(R.id.btn_qr_code).performClick();
        AppHarness.idle();
        FragmentActivity card = (FragmentActivity) AppHarness.startNext(main);
        AppHarness.waitFor(() -> dialogTexts().isEmpty());
        AppHarness.idle();
        return card;
    }

    /** What each level of the levels screen shows: its own picture, the selected one, or the lock. */
    static List<String> levelImages(FragmentActivity screen) {
        List<String> shown = new ArrayList<>();
        for (int level = 1; level <= 5; level++) {
            BonusLevelView view = nth(screen, level - 1);
            // Robolectric's drawable shadow records the resource the drawable was created from,
            // and that resource's entry name tells which picture is shown.
            int id = shadowOf(SignInTest.find(view, ImageView.class).getDrawable()).getCreatedFromResId();
            String name = RuntimeEnvironment.getApplication().getResources().getResourceEntryName(id);
            // "bonus_level_locked" maps to locked, any name ending in "_selected" maps to
            // selected, and every other name maps to level.
            shown.add(name.equals("bonus_level_locked") ? "locked" : name.endsWith("_selected") ? "selected" : "level");
        }
        return shown;
    }

    private static BonusLevelView nth(FragmentActivity screen, int index) {
        android.view.ViewGroup items = screen.findViewById(R.id.items_container);
        int found = 0;
        for (int i = 0; i < items.getChildCount(); i++) {
            // Only BonusLevelView children are counted, so other children of the container don't
            // shift the index. found++ compares before it increments, so index 0 matches the first
            // level view.
            if (items.getChildAt(i) instanceof BonusLevelView && found++ == index) return (BonusLevelView) items.getChildAt(i);
        }
        // Reached when the container holds no more than index level views.
        throw new AssertionError("no level " + index);
    }

    /** Restarts the Poster replacement on the sample data with the known client changed by edit. */
    static void posterWith(Consumer<JsonObject> edit) throws Exception {
        // The first element of the clients array is edited in place, so the change lands in the
        // data that editPoster applies.
        AppHarness.editPoster(data -> edit.accept(data.getAsJsonArray("clients").get(0).getAsJsonObject()));
    }
}
