/*
 * Likes three products across two categories from the menu, then opens the wish list. It checks
 * the list's order, buying from it, removing an item through its heart, opening details from a
 * row, and clearing it. Saved wishes are product ids, so 103 and 203 remain once Калифорния is
 * removed.
 */
package com.galmevio.shifu.catalogue;

import static com.galmevio.shifu.AppHarness.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.galmevio.shifu.AppHarness;
import com.galmevio.shifu.R;
import com.galmevio.shifu.view.activity.impl.MainActivity;
import com.galmevio.shifu.view.activity.impl.ProductDetailsActivity;
import com.galmevio.shifu.view.activity.impl.WishListActivity;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The wish list lists what was liked, buys from it, removes, clears. */
@RunWith(RobolectricTestRunner.class)
public class WishListTest {

    @Before
    public void setUp() throws Exception {
        AppHarness.setUp();
    }

    @After
    public void tearDown() throws Exception {
        AppHarness.tearDown();
    }

    @Test
    public void theWishListListsTheLikedProductsBuysRemovesAndClears() {
        AppHarness.signIn();
        MainActivity menu = AppHarness.start().get();
        Catalogue.click(Catalogue.row(menu, R.id.recyclerView, "Четыре сыра"), R.id.wish_add);
        Catalogue.category(menu, "Роллы");
        Catalogue.click(Catalogue.row(menu, R.id.recyclerView, "Калифорния"), R.id.wish_add);
        Catalogue.click(Catalogue.row(menu, R.id.recyclerView, "Унаги"), R.id.wish_add);

        menu.findViewById(R.id.wish).performClick();
        Activity wishes = AppHarness.startNext(menu);
        assertTrue(wishes instanceof WishListActivity);
        // The list keeps the order in which the products were liked, across categories.
        assertEquals(List.of("Четыре сыра", "Калифорния", "Унаги"), Catalogue.names(wishes, R.id.wish_recycler));

        // Buying from the list adds a basket line without leaving the list.
        Catalogue.click(Catalogue.row(wishes, R.id.wish_recycler, "Четыре сыра"), R.id.toBasket);
        assertEquals(List.of("103x1"), Catalogue.basket());
        // The heart in the list unlikes the product: its row goes away and the saved ids drop to
        // 103 and 203.
        Catalogue.click(Catalogue.row(wishes, R.id.wish_recycler, "Калифорния"), R.id.wish_add);
        assertEquals(List.of("Четыре сыра", "Унаги"), Catalogue.names(wishes, R.id.wish_recycler));
        assertEquals(List.of("103", "203"), Catalogue.savedWishes());
        // A tap on the row opens that product's details.
        Catalogue.row(wishes, R.id.wish_recycler, "Унаги").performClick();
        Activity details = AppHarness.startNext(wishes);
        assertTrue(details instanceof ProductDetailsActivity);
        assertTrue(texts(details).contains("Унаги"));

        // The clear button is tapped on the wish list activity, while the details screen opened
        // above it is left as it is.
        AppHarness.findText(wishes.getWindow().getDecorView(), "Очистить").performClick();
        AppHarness.idle();
        assertEquals(List.of(), Catalogue.savedWishes());
        // Once the list is cleared, the empty-state view shows.
        assertEquals(View.VISIBLE, wishes.findViewById(R.id.wish_empty).getVisibility());
    }
}
