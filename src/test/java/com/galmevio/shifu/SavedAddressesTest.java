/*
 * Tests saved delivery addresses end to end: adding one from the settings screen, editing and
 * deleting it, and adding one from the ordering screen. Each result is checked both on screen and
 * in the saved_address table of shifu.db. openSavedAddresses and openOrdering navigate from
 * MainActivity. fillAndSave fills the five fields of the latest dialog and presses save. stored
 * reads the table back as pipe-joined rows ordered by _id, so assertions compare whole lists of
 * strings.
 */
package com.galmevio.shifu;

import static com.galmevio.shifu.AppHarness.dialogTexts;
import static com.galmevio.shifu.AppHarness.startNext;
import static com.galmevio.shifu.AppHarness.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.galmevio.shifu.view.activity.impl.MainActivity;
import com.galmevio.shifu.view.activity.impl.OrderingActivity;
import com.google.android.material.chip.ChipGroup;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Saved delivery addresses, kept in SQLite and offered when ordering. */
@RunWith(RobolectricTestRunner.class)
public class SavedAddressesTest {

    @Before
    public void setUp() throws Exception {
        AppHarness.setUp();
        // A guest's settings hide the saved-address row, so every test here signs in first.
        AppHarness.signIn();
    }

    @After
    public void tearDown() {
        AppHarness.tearDown();
    }

    @Test
    public void anAddressSavedInTheSettingsIsKeptAndOfferedWhenOrdering() {
        MainActivity main = AppHarness.start().get();
        Activity addresses = openSavedAddresses(main);

        // v9 opens the address dialog that fillAndSave then fills.
        addresses.findViewById(R.id.v9).performClick();
        fillAndSave("ул. Шевченко", "5", "1", "2", "3");
        // The list label joins only street and house with a comma; entrance, floor and apartment
        // are not part of it.
        AppHarness.waitFor(() -> texts(addresses).contains("ул. Шевченко, 5"));
        // The five entered values come back as one row: "ул. Шевченко", "5", "1", "2", "3" become
        // "ул. Шевченко|5|1|2|3".
        assertEquals(List.of("ул. Шевченко|5|1|2|3"), stored());

        OrderingActivity ordering = openOrdering(main);
        ChipGroup chips = ordering.findViewById(R.id.chip_group);
        // The chips appear after the ordering screen opens, so the count is waited for; the one
        // saved address gives one chip.
        AppHarness.waitFor(() -> chips.getChildCount() == 1);
        assertEquals("ул. Шевченко, 5", ((TextView) chips.getChildAt(0)).getText().toString());
        chips.getChildAt(0).performClick();
        // Clicking the chip copies street and house into the form. Entrance 1, floor 2 and
        // apartment 3 are summarised as под.1, эт.2, кв.3.
        assertEquals("ул. Шевченко", ((TextView) ordering.findViewById(R.id.street)).getText().toString());
        assertEquals("5", ((TextView) ordering.findViewById(R.id.houseNumber)).getText().toString());
        assertEquals("Доп. поля (под.1, эт.2, кв.3)",
                ((TextView) ordering.findViewById(R.id.tvAdditionalFields)).getText().toString());
    }

    @Test
    public void editingRewritesTheStoredAddressAndDeletingAsksFirst() {
        MainActivity main = AppHarness.start().get();
        Activity addresses = openSavedAddresses(main);
        addresses.findViewById(R.id.v9).performClick();
        fillAndSave("ул. Шевченко", "5", "", "", "");
        AppHarness.waitFor(() -> texts(addresses).contains("ул. Шевченко, 5"));
        RecyclerView list = addresses.findViewById(R.id.addressRecyclerView);

        list.getChildAt(0).findViewById(R.id.btn_edit_address).performClick();
        // fillAndSave sets all five fields, so whatever the edit dialog showed before is replaced.
        fillAndSave("ул. Шевченко", "7", "", "4", "");
        // Cursor.getString returns null for a NULL column, which would join as "null". "ул.
        // Шевченко|7||4|" therefore shows the empty fields are stored as empty strings.
        AppHarness.waitFor(() -> stored().equals(List.of("ул. Шевченко|7||4|")));
        AppHarness.waitFor(() -> texts(addresses).contains("ул. Шевченко, 7"));

        list.getChildAt(0).findViewById(R.id.btn_delete_address).performClick();
        AppHarness.idle();
        assertTrue(dialogTexts().contains("Удалить адрес?"));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        AppHarness.idle();
        assertEquals(1, stored().size());

        list.getChildAt(0).findViewById(R.id.btn_delete_address).performClick();
        AppHarness.idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppHarness.waitFor(() -> stored().isEmpty());
        AppHarness.waitFor(() -> !texts(addresses).contains("ул. Шевченко, 7"));
    }

    @Test
    public void anAddressAddedWhileOrderingBecomesAChipAndIsSaved() {
        MainActivity main = AppHarness.start().get();
        OrderingActivity ordering = openOrdering(main);
        ChipGroup chips = ordering.findViewById(R.id.chip_group);

        ordering.findViewById(R.id.imgAdd).performClick();
        fillAndSave("ул. Саксаганского", "12", "", "", "");

        AppHarness.waitFor(() -> chips.getChildCount() == 1);
        assertEquals("ул. Саксаганского, 12", ((TextView) chips.getChildAt(0)).getText().toString());
        // The address added from the ordering screen is written to the same table as one added
        // from settings.
        assertEquals(List.of("ул. Саксаганского|12|||"), stored());
    }

    static Activity openSavedAddresses(MainActivity main) {
        main.findViewById(R.id.settings).performClick();
        AppHarness.idle();
        main.findViewById(R.id.saveAddress).performClick();
        return startNext(main);
    }

    /** From the menu: one pizza in the basket, the order button twice (the upsell comes first). */
    static OrderingActivity openOrdering(MainActivity main) {
        main.findViewById(R.id.menu).performClick();
        AppHarness.idle();
        // Product "Четыре сыра" is added from its menu row so the basket has something to order.
        StartUpTest.row(main, "Четыре сыра").findViewById(R.id.toBasket).performClick();
        // the menu keeps its scroll position for the rest of the process: leave it at the top
        ((RecyclerView) main.findViewById(R.id.recyclerView)).scrollToPosition(0);
        main.findViewById(R.id.basket).performClick();
        AppHarness.idle();
        main.findViewById(R.id.checkoutBtn).performClick();
        AppHarness.idle();
        main.findViewById(R.id.checkoutBtn).performClick();
        // startNext returns the activity that the second checkout press started.
        return (OrderingActivity) startNext(main);
    }

    static void fillAndSave(String street, String home, String entrance, String floor, String apartment) {
        AppHarness.idle();
        // The latest dialog is whatever was shown last, so this must run right after the click
        // that opens the address dialog; the idle before it lets that dialog show.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_street)).setText(street);
        ((EditText) dialog.findViewById(R.id.et_home)).setText(home);
        ((EditText) dialog.findViewById(R.id.et_entrance)).setText(entrance);
        ((EditText) dialog.findViewById(R.id.et_floor)).setText(floor);
        ((EditText) dialog.findViewById(R.id.et_apartment)).setText(apartment);
        dialog.findViewById(R.id.btn_save_address).performClick();
    }

    /** The rows of the saved-address table, as street|home|entrance|floor|apartment. */
    static List<String> stored() {
        Context app = RuntimeEnvironment.getApplication();
        List<String> rows = new ArrayList<>();
        // The database file is opened read-only and separately from the app's own connection.
        // try-with-resources closes the cursor and then the database.
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(app.getDatabasePath("shifu.db").getPath(), null,
                SQLiteDatabase.OPEN_READONLY);
             Cursor c = db.rawQuery("SELECT street, home, entrance, floor, apartment FROM saved_address ORDER BY _id", null)) {
            while (c.moveToNext()) {
                // Columns are joined in query order with a pipe between them, so an empty field
                // leaves two pipes side by side.
                rows.add(c.getString(0) + "|" + c.getString(1) + "|" + c.getString(2) + "|" + c.getString(3) + "|" + c.getString(4));
            }
        }
        return rows;
    }
}
