/*
 * Checks what the app does when MainActivity starts, using the shared AppHarness and the app's
 * singletons. A start loads the categories and products into ProductListSingleton and shows the
 * menu fragment and list. Saved basket lines and wish marks are restored from storage after the
 * in-memory basket is emptied. The alerts depend on settings changed in the Firebase data before
 * the start: a newer Android version and a city closed for orders.
 */
package com.galmevio.shifu;

import static com.galmevio.shifu.AppHarness.dialogTexts;
import static com.galmevio.shifu.AppHarness.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galmevio.shifu.Singleton.ProductListSingleton;
import com.galmevio.shifu.data.repository.Basket;
import com.galmevio.shifu.domain.model.shifu.Categories;
import com.galmevio.shifu.domain.model.shifu.Product;
import com.galmevio.shifu.view.activity.impl.MainActivity;
import com.galmevio.shifu.view.fragment.impl.MainDrawerFragment;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The start loads settings and catalogue, restores the basket and wish marks, and alerts. */
@RunWith(RobolectricTestRunner.class)
public class StartUpTest {

    @Before
    public void setUp() throws Exception {
        AppHarness.setUp();
    }

    @After
    public void tearDown() {
        AppHarness.tearDown();
    }

    @Test
    public void startShowsTheCatalogueOfTheData() {
        MainActivity activity = AppHarness.start().get();

        assertTrue(AppHarness.current(activity) instanceof MainDrawerFragment);
        List<String> names = new ArrayList<>();
        for (Categories c : ProductListSingleton.getInstance().getCategoriesList()) names.add(c.getCategoryName());
        // The joined names are the assertion message, so a failure shows which categories were
        // actually loaded.
        assertTrue(names.toString(), names.containsAll(List.of("Пицца", "Роллы", "Напитки")));
        assertTrue(texts(activity).containsAll(List.of("Маргарита", "189,00 грн", "Пепперони")));
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // The list shows the three products of the first category, and the tab bar is visible over
        // them.
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tabBar).getVisibility());
    }

    @Test
    public void basketAndWishMarksSavedBeforeARestartAreRestored() {
        // The user is signed in first because a signed-out tap on a row opens a sign-in prompt
        // instead of buying.
        AppHarness.signIn();
        ActivityController<MainActivity> first = AppHarness.start();
        View row = row(first.get(), "Четыре сыра");
        row.findViewById(R.id.toBasket).performClick();
        row.findViewById(R.id.wish_add).performClick();
        AppHarness.idle();
        // Destroying the first activity through its whole lifecycle gives the app a chance to save
        // before the restart is simulated.
        first.pause().stop().destroy();
        // a new process: nothing of the old one is left in memory
        Basket.getInstance().removeAllPurchases();

        // The second start has to rebuild the basket and the wish marks without the old activity
        // or the cleared in-memory basket.
        AppHarness.start();

        // "103" is the id of Четыре сыра, the row tapped above, so it is found both in the
        // restored basket and with its wish mark set.
        assertTrue(ids(Basket.getInstance().getProductList()).contains("103"));
        assertTrue(product("103").isWishCheck());
    }

    @Test
    public void aNewerVersionInTheDatabaseShowsTheForcedUpdateAlert() throws Exception {
        // Setting "1.3" as the Android version in the update node before startup makes the app
        // find a newer version.
        AppHarness.editFirebase(root -> root.getAsJsonObject("updateControll").addProperty("android", "1.3"));
        org.robolectric.Robolectric.buildActivity(MainActivity.class).setup();

        // The alert comes after the database has been read, so the test waits for any dialog
        // before checking its text.
        AppHarness.waitFor(() -> !dialogTexts().isEmpty());
        assertTrue(String.join(" ", dialogTexts()).contains("Вышла новая версия приложения"));
    }

    @Test
    public void aClosedSpotShowsItsAlertOverTheMenu() throws Exception {
        // Only the first city in the settings is closed for orders.
        AppHarness.editFirebase(root -> ((JsonObject) root.getAsJsonObject("settings").getAsJsonArray("City").get(0))
                .addProperty("orderAvailable", false));
        MainActivity activity = AppHarness.start().get();

        AppHarness.waitFor(() -> !dialogTexts().isEmpty());
        assertTrue(String.join(" ", dialogTexts()).contains("Сейчас мы закрыты"));
        // The alert is shown on top of the menu; the menu fragment stays current underneath.
        assertTrue(AppHarness.current(activity) instanceof MainDrawerFragment);
    }

    /**
     * Scrolls to each position in turn and searches only the attached child views, because a
     * RecyclerView holds views only for shown rows; it fails with an AssertionError if no row has
     * the name.
     */
    static View row(MainActivity activity, String name) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
            list.scrollToPosition(position);
            AppHarness.idle();
            for (int i = 0; i < list.getChildCount(); i++) {
                if (texts(list.getChildAt(i)).contains(name)) return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + name);
    }

    static Product product(String id) {
        // Searches every category's product list and returns the first product whose id matches.
        for (List<Product> products : ProductListSingleton.getInstance().getProductList().values()) {
            for (Product p : products) if (id.equals(p.getIdProduct())) return p;
        }
        throw new AssertionError("no product " + id);
    }

    static List<String> ids(List<Product> products) {
        List<String> ids = new ArrayList<>();
        for (Product p : products) ids.add(p.getIdProduct());
        return ids;
    }
}
