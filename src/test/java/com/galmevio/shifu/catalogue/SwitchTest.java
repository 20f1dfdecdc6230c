/*
 * Checks that choosing another store point or city restarts the main screen, and what the
 * restarted menu holds. A new point empties both the saved and the in-memory basket and shows that
 * point's stock. A new city brings its own menu. A menu type picked in the same spinner narrows
 * the categories. The helper choose taps an item in the toolbar spinner, and restarted checks that
 * the old screen is finishing and waits past the new one's splash. Both helpers are
 * package-visible.
 */
package com.galmevio.shifu.catalogue;

import static com.galmevio.shifu.AppHarness.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.galmevio.shifu.AppHarness;
import com.galmevio.shifu.R;
import com.galmevio.shifu.view.activity.impl.MainActivity;
import com.galmevio.shifu.view.fragment.impl.SplashLoading;
import com.jaredrummler.materialspinner.MaterialSpinner;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Switching the store point, the city or the menu type. */
@RunWith(RobolectricTestRunner.class)
public class SwitchTest {

    @Before
    public void setUp() throws Exception {
        AppHarness.setUp();
    }

    @After
    public void tearDown() throws Exception {
        AppHarness.tearDown();
    }

    @Test
    public void anotherStorePointEmptiesTheBasketAndShowsThatPointsStock() {
        AppHarness.signIn();
        MainActivity menu = AppHarness.start().get();
        Catalogue.click(Catalogue.row(menu, R.id.recyclerView, "Четыре сыра"), R.id.toBasket);
        // A saved line for product 103 is added first, so the test can see it emptied by the
        // switch.
        assertEquals(List.of("103x1"), Catalogue.savedBasket());

        // Picking another point finishes the menu, and restarted returns the new MainActivity.
        choose(menu.findViewById(R.id.spinner_points), "ул. Большая Васильковская, 45");
        MainActivity restarted = restarted(menu);

        assertEquals(List.of(), Catalogue.savedBasket());
        assertEquals(List.of(), Catalogue.basket());
        assertTrue(texts(restarted).contains("ул. Большая Васильковская, 45"));
        Catalogue.category(restarted, "Роллы");
        List<List<String>> rows = Catalogue.rows(restarted, R.id.recyclerView);
        // At this point, rows 1 and 2 of Роллы are Унаги with 3 left and Калифорния with none.
        assertTrue(rows.toString(), rows.get(1).containsAll(List.of("Унаги", "Осталось: 3")));
        assertTrue(rows.toString(), rows.get(2).containsAll(List.of("Калифорния", "Осталось: 0")));
    }

    @Test
    public void anotherCityShowsItsMenuAndAMenuTypeKeepsItsCategories() {
        // The test stays signed out, since the city and menu type need no account here.
        MainActivity menu = AppHarness.start().get();

        menu.findViewById(R.id.btn_cities).performClick();
        AppHarness.idle();
        // The cities button opens an AlertDialog list, where position 1 is Одесса.
        ListView cities = ((AlertDialog) Catalogue.dialog()).getListView();
        assertEquals("Одесса", cities.getAdapter().getItem(1));
        cities.performItemClick(cities.getAdapter().getView(1, null, cities), 1, 1);
        MainActivity odessa = restarted(menu);
        Catalogue.category(odessa, "Напитки");
        // Одесса's drinks hold only this one product.
        assertEquals(List.of("Морс клюквенный 0,5 л"), Catalogue.names(odessa, R.id.recyclerView));

        // The menu type is chosen in the same points spinner. After opening the menu, only the
        // categories of Японская кухня remain.
        choose(odessa.findViewById(R.id.spinner_points), "Японская кухня");
        odessa.findViewById(R.id.button_open_menu).performClick();
        AppHarness.idle();
        assertEquals(List.of("Роллы", "Добавки"), texts(odessa.findViewById(R.id.gridView)));
        assertEquals("Филадельфия", Catalogue.names(odessa, R.id.recyclerView).get(0));
    }

    /** Opens the toolbar's spinner and taps the item with this text. */
    static void choose(MaterialSpinner spinner, String item) {
        spinner.expand();
        AppHarness.idle();
        ListView list = spinner.getListView();
        // Items are compared through String.valueOf, so any item type works as long as its text
        // matches.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (item.equals(String.valueOf(list.getAdapter().getItem(i)))) {
                // The position is also passed as the item id.
                list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
                AppHarness.idle();
                return;
            }
        }
        // An item missing from the spinner fails the test.
        throw new AssertionError("no item " + item);
    }

    /** The main screen the app restarted into, once its splash has handed over to the menu. */
    static MainActivity restarted(Activity before) {
        // A switch ends the old screen, so the test checks that it is finishing before reading the
        // next activity.
        assertTrue(before.isFinishing());
        MainActivity next = (MainActivity) AppHarness.startNext(before);
        // The restarted screen first shows SplashLoading. The wait ends once some other fragment
        // is current.
        AppHarness.waitFor(() -> AppHarness.current(next) != null && !(AppHarness.current(next) instanceof SplashLoading));
        AppHarness.idle();
        return next;
    }
}
