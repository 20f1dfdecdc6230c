/*
 * Exercises the catalogue as a user would, through the Catalogue helpers: the drawer's category
 * grid, the rows with price, discount, stock and rating, search, the filter dialog's ingredient
 * chips and price sorts, and the quick-buy buttons on a row. The basket is checked both in memory
 * and in its saved table. A signed-out user gets sign-in prompts instead. Stock limits decide how
 * far a row's plus button can go.
 */
package com.galmevio.shifu.catalogue;

import static com.galmevio.shifu.AppHarness.dialogTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.galmevio.shifu.AppHarness;
import com.galmevio.shifu.R;
import com.galmevio.shifu.view.activity.impl.LogInActivity;
import com.galmevio.shifu.view.activity.impl.MainActivity;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Browse, search, filter and sort, buy from the rows, and the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
public class BrowseTest {

    @Before
    public void setUp() throws Exception {
        AppHarness.setUp();
    }

    @After
    public void tearDown() throws Exception {
        AppHarness.tearDown();
    }

    @Test
    public void theDrawerListsTheCategoriesAndACategoryItsProductsWithPriceStockAndRating() {
        MainActivity menu = AppHarness.start().get();

        // The drawer grid shows the category names followed by the "В наличии" entry, in this
        // order.
        menu.findViewById(R.id.button_open_menu).performClick();
        AppHarness.idle();
        assertEquals(List.of("Пицца", "Роллы", "Напитки", "Добавки", "В наличии"),
                AppHarness.texts(menu.findViewById(R.id.gridView)));
        // Opening "Роллы" replaces the list with that category's three products.
        Catalogue.category(menu, "Роллы");

        List<List<String>> rows = Catalogue.rows(menu, R.id.recyclerView);
        assertEquals(3, rows.size());
        // Филадельфия is shown with its full price, its price after the 20% discount (269.00 × 0.8
        // = 215.20) and the "-20%" label, and with one rating at 5.0.
        assertTrue(rows.get(0).toString(), rows.get(0).containsAll(List.of("Филадельфия", "5.0", "(1)", "269.00 грн", "215.20 грн", "-20%")));
        // Калифорния's row shows a stock of 10, which is the limit checked in
        // theRowsRefuseWhatTheStockDoesNotCover.
        assertTrue(rows.get(1).toString(), rows.get(1).containsAll(List.of("Калифорния", "0.0", "(0)", "Осталось: 10", "219,00 грн")));
        assertTrue(rows.get(2).toString(), rows.get(2).containsAll(List.of("Унаги", "Осталось: 0", "289,00 грн")));
    }

    @Test
    public void searchKeepsTheProductsOfTheCategoryWhoseNamesMatch() {
        MainActivity menu = AppHarness.start().get();
        Catalogue.category(menu, "Роллы");

        menu.findViewById(R.id.search).performClick();
        EditText query = menu.findViewById(R.id.search_view);
        // The upper-case query still finds "Калифорния", so matching ignores case.
        query.setText("КАЛИ");
        AppHarness.idle();
        assertEquals(List.of("Калифорния"), Catalogue.names(menu, R.id.recyclerView));

        // An empty query brings back all three products of the category.
        query.setText("");
        AppHarness.idle();
        assertEquals(3, Catalogue.names(menu, R.id.recyclerView).size());
    }

    @Test
    public void ingredientChipsFilterAndThePriceSortOrdersTheList() {
        MainActivity menu = AppHarness.start().get();
        Catalogue.category(menu, "Роллы");

        Dialog filter = openFilter(menu);
        // The chip is found by its text; only Унаги and Филадельфия have the ingredient.
        AppHarness.findText(filter.getWindow().getDecorView(), "Сливочный сыр").performClick();
        filter.findViewById(R.id.radioBtnDown).performClick();
        filter.findViewById(R.id.btn_add_filter).performClick();
        AppHarness.idle();

        // Price down puts Унаги at 289.00 before Филадельфия at 215.20.
        assertEquals(List.of("Унаги", "Филадельфия"), Catalogue.names(menu, R.id.recyclerView));
    }

    /** Price up orders by the price paid (Филадельфия's with discount); clearing goes back to the most stock first. */
    @Test
    public void thePriceSortsUseThePriceWithDiscountAndClearingRestoresTheStockOrder() {
        MainActivity menu = AppHarness.start().get();
        Catalogue.category(menu, "Роллы");

        sort(menu, R.id.radioBtnUp);
        // Price up: Филадельфия at 215.20 with its discount, then Калифорния at 219.00, then Унаги
        // at 289.00.
        assertEquals(List.of("Филадельфия", "Калифорния", "Унаги"), Catalogue.names(menu, R.id.recyclerView));
        sort(menu, R.id.radioBtnDown);
        assertEquals(List.of("Унаги", "Калифорния", "Филадельфия"), Catalogue.names(menu, R.id.recyclerView));
        // Clearing is done in a newly opened filter dialog, because sort closes the dialog once it
        // is applied.
        openFilter(menu).findViewById(R.id.btn_clear_filter).performClick();
        AppHarness.idle();
        assertEquals(List.of("Филадельфия", "Калифорния", "Унаги"), Catalogue.names(menu, R.id.recyclerView));
    }

    @Test
    public void quickAddPlusAndMinusOnARowChangeTheBasket() {
        AppHarness.signIn();
        MainActivity menu = AppHarness.start().get();
        View row = Catalogue.row(menu, R.id.recyclerView, "Четыре сыра");

        // toBasket adds one item and buyPlus raises it to two, so the line reads "103x2" both in
        // memory and in the saved table.
        Catalogue.click(row, R.id.toBasket);
        Catalogue.click(row, R.id.buyPlus);
        assertEquals(List.of("103x2"), Catalogue.basket());
        assertEquals(List.of("103x2"), Catalogue.savedBasket());
        // Two minuses take the amount from 2 to 1 and then to 0, and at 0 the line is removed from
        // both the basket and the table.
        Catalogue.click(row, R.id.butMinus);
        Catalogue.click(row, R.id.butMinus);
        assertEquals(List.of(), Catalogue.basket());
        assertEquals(List.of(), Catalogue.savedBasket());
    }

    @Test
    public void aSignedOutUserIsAskedToSignInInsteadOfBuyingOrLiking() {
        MainActivity menu = AppHarness.start().get();
        View row = Catalogue.row(menu, R.id.recyclerView, "Четыре сыра");

        Catalogue.click(row, R.id.toBasket);
        assertTrue(dialogTexts().toString(), dialogTexts().contains("Войдите, чтобы сделать заказ"));
        ((AlertDialog) Catalogue.dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHarness.idle();
        assertEquals(LogInActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        assertEquals(List.of(), Catalogue.basket());

        Catalogue.click(row, R.id.wish_add);
        assertTrue(dialogTexts().toString(), dialogTexts().contains("Войдите, чтобы добавлять в избранное"));
        // The wish checkbox is left unchecked and no wish is saved while signed out.
        assertFalse(((android.widget.CheckBox) row.findViewById(R.id.wish_add)).isChecked());
        assertEquals(List.of(), Catalogue.savedWishes());
    }

    @Test
    public void theRowsRefuseWhatTheStockDoesNotCover() {
        AppHarness.signIn();
        MainActivity menu = AppHarness.start().get();
        Catalogue.category(menu, "Роллы");

        Catalogue.click(Catalogue.row(menu, R.id.recyclerView, "Унаги"), R.id.toBasket);
        // Унаги has a stock of 0, so toBasket is refused with "Нет в наличии" as the first text of
        // the dialog.
        assertEquals(List.of("Нет в наличии"), dialogTexts().subList(0, 1));
        // Dismissing the dialog keeps it from being mistaken for the later refusal dialog.
        Catalogue.dialog().dismiss();

        View california = Catalogue.row(menu, R.id.recyclerView, "Калифорния");
        Catalogue.click(california, R.id.toBasket);
        // toBasket gave 1, and these nine direct clicks raise it to 10, Калифорния's whole stock.
        for (int i = 1; i < 10; i++) california.findViewById(R.id.buyPlus).performClick();
        // An eleventh item is refused with the "Сожалеем" dialog, and the line stays at 10.
        Catalogue.click(california, R.id.buyPlus);

        assertEquals("Сожалеем, этот товар закончился :(", dialogTexts().get(0));
        assertEquals(List.of("202x10"), Catalogue.basket());
    }

    /**
     * Opens the filter, picks the sort radio button and applies it; the dialog has to be opened
     * again for every change.
     */
    private static void sort(MainActivity menu, int radio) {
        Dialog filter = openFilter(menu);
        filter.findViewById(radio).performClick();
        filter.findViewById(R.id.btn_add_filter).performClick();
        AppHarness.idle();
    }

    private static Dialog openFilter(MainActivity menu) {
        // The filter dialog is then the latest dialog, and that is what Catalogue.dialog returns.
        menu.findViewById(R.id.btn_filter_view).performClick();
        AppHarness.idle();
        return Catalogue.dialog();
    }
}
