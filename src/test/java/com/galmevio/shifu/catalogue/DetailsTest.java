/*
 * Drives the app from the main menu into a product's details screen and its variant chooser, and
 * checks what they show and what ends up in the basket and the saved wishes. Some tests sign in
 * first and one does not, which changes what the basket button does. The static details helper
 * opens the details screen from a list row. It is package-visible, so other tests in this package
 * can reach the details screen the same way. The private modifierRow helper finds a chooser row by
 * the start of its text.
 */
package com.galmevio.shifu.catalogue;

import static com.galmevio.shifu.AppHarness.dialogTexts;
import static com.galmevio.shifu.AppHarness.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.CheckBox;

import androidx.appcompat.widget.Toolbar;

import com.galmevio.shifu.AppHarness;
import com.galmevio.shifu.R;
import com.galmevio.shifu.domain.model.shifu.Product;
import com.galmevio.shifu.domain.model.shifu.ProductGroupModifier;
import com.galmevio.shifu.domain.model.shifu.ProductModifier;
import com.galmevio.shifu.view.activity.impl.MainActivity;
import com.galmevio.shifu.view.activity.impl.ProductDetailsActivity;
import com.galmevio.shifu.view.activity.impl.ProductModifierActivity;
import com.galmevio.shifu.view.activity.impl.ReviewsActivity;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A product's details, and the chooser of its variants; the rules of the details. */
@RunWith(RobolectricTestRunner.class)
public class DetailsTest {

    @Before
    public void setUp() throws Exception {
        AppHarness.setUp();
    }

    @After
    public void tearDown() throws Exception {
        AppHarness.tearDown();
    }

    @Test
    public void detailsShowTheProductWithItsDiscountAndTheHeartAndAllReviewsWork() {
        // The test signs in first because, for a signed-out user, the basket button only asks to
        // sign in (see the last test).
        AppHarness.signIn();
        MainActivity menu = AppHarness.start().get();
        Catalogue.category(menu, "Роллы");
        // Филадельфия is the product with id 201, as the saved wish and the reviews extra below
        // expect.
        Activity details = details(menu, "Филадельфия");

        // The discounted price is 269.00 less 20 %, which is 269 × 0.8 = 215.20. On failure, the
        // message lists every text found on the screen.
        assertTrue(texts(details).toString(), texts(details).containsAll(List.of("Филадельфия", "-20.0%", "5.0", "(1)",
                "Лосось, сливочный сыр, огурец, рис, нори.", "215,20 грн", "269,00 грн", "Бонусы", "Осталось: 25")));
        View screen = details.getWindow().getDecorView();
        // The heart toggles: the first tap saves the id, the second removes it, so the saved list
        // goes from [201] back to empty.
        Catalogue.click(screen, R.id.wish_add_details);
        assertEquals(List.of("201"), Catalogue.savedWishes());
        Catalogue.click(screen, R.id.wish_add_details);
        assertEquals(List.of(), Catalogue.savedWishes());
        // All reviews must start ReviewsActivity with the product id in the product_id extra.
        // getNextStartedActivity reads the intent Robolectric recorded rather than an opened
        // screen.
        Catalogue.click(screen, R.id.btn_all_reviews);
        Intent reviews = shadowOf(details).getNextStartedActivity();
        assertEquals(ReviewsActivity.class.getName(), reviews.getComponent().getClassName());
        assertEquals("201", reviews.getStringExtra("product_id"));
    }

    @Test
    public void theChosenVariantLandsInTheBasketWithItsPrice() {
        AppHarness.signIn();
        MainActivity menu = AppHarness.start().get();
        // Маргарита's basket button opens the variant chooser instead of adding a line, so
        // startNext must return a ProductModifierActivity.
        Catalogue.click(Catalogue.row(menu, R.id.recyclerView, "Маргарита"), R.id.toBasket);
        Activity chooser = AppHarness.startNext(menu);
        assertTrue(chooser instanceof ProductModifierActivity);

        // The variant is picked by its label, which uses a decimal point. After the tap, the
        // chooser must show the chosen price with a decimal comma, 259,00.
        AppHarness.findText(chooser.getWindow().getDecorView(), "40 см (259.00 грн)").performClick();
        AppHarness.idle();
        assertTrue(texts(chooser).contains("259,00"));
        ((Toolbar) chooser.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.menu_item_done, 0);
        AppHarness.idle();

        // Done must close the chooser and leave one line keyed 101:2 for the chosen variant,
        // priced 259, both in memory and in the saved basket.
        assertTrue(chooser.isFinishing());
        assertEquals(List.of("101:2x1"), Catalogue.basket());
        assertEquals(259.0, Catalogue.line("101:2").getPrice(), 0.001);
        assertEquals(List.of("101:2x1"), Catalogue.savedBasket());
    }

    /** In a group without an upper limit (maxAmount 0) both the checkbox and the row choose a modifier. */
    @Test
    public void aGroupWithoutALimitTakesEachModifierChosen() {
        AppHarness.signIn();
        MainActivity menu = AppHarness.start().get();
        // The product is built here rather than taken from the sample menu, so the test sets the
        // group's limits itself.
        Product pizza = new Product("");
        pizza.setIdProduct("900");
        pizza.setName("Пицца");
        pizza.setPrice(200);
        pizza.getGroupModifiers().add(new ProductGroupModifier("g", "Добавки", 0, 0, false,
                List.of(new ProductModifier("m1", "Сыр", 20), new ProductModifier("m2", "Бекон", 30))));
        // The chooser is built straight from its intent, skipping the menu row, and setup drives
        // it through to resumed.
        Activity chooser = Robolectric.buildActivity(ProductModifierActivity.class,
                ProductModifierActivity.Companion.newIntent(menu, pizza)).setup().get();
        View screen = chooser.getWindow().getDecorView();
        // The rows fill in after setup, so the test waits until the second modifier shows before
        // tapping.
        AppHarness.waitFor(() -> modifierRow(screen, "Бекон") != null);

        // One modifier is chosen through its checkbox and the other through its row; both
        // checkboxes must end up checked.
        modifierRow(screen, "Сыр").findViewById(R.id.checkbox).performClick();
        modifierRow(screen, "Бекон").performClick();
        AppHarness.idle();
        assertTrue(((CheckBox) modifierRow(screen, "Сыр").findViewById(R.id.checkbox)).isChecked());
        assertTrue(((CheckBox) modifierRow(screen, "Бекон").findViewById(R.id.checkbox)).isChecked());
        ((Toolbar) chooser.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.menu_item_done, 0);
        AppHarness.idle();

        // The line's price is the base plus both modifiers: 200 + 20 + 30 = 250. The line is keyed
        // by the bare product id 900.
        assertEquals(250.0, Catalogue.line("900").getPrice(), 0.001);
    }

    /** A full price earns the client's percent (5 % for the known client) as bonuses; the stock bounds the amount. */
    @Test
    public void detailsPreviewTheBonusesOfAFullPriceAndKeepToTheStock() {
        AppHarness.signIn();
        MainActivity menu = AppHarness.start().get();
        // the client's percent comes with the client, which the start reads after the menu shows
        AppHarness.waitFor(() -> "5".equals(PreferenceManager.getDefaultSharedPreferences(menu).getString("percent", "")));
        Catalogue.category(menu, "Роллы");
        Activity details = details(menu, "Калифорния");

        // The bonuses are 5 % of the full 219.00: 219 × 0.05 = 10.95. The stock of 10 is the bound
        // tested below.
        assertTrue(texts(details).toString(), texts(details).containsAll(List.of("219,00 грн", "10,95 грн", "Осталось: 10")));
        View screen = details.getWindow().getDecorView();
        // The first tap adds one, and the loop's nine taps on plus bring the amount to 10, the
        // whole stock.
        Catalogue.click(screen, R.id.toBasket);
        for (int i = 1; i < 10; i++) screen.findViewById(R.id.buyPlus).performClick();
        // An eleventh would exceed the stock, so the sold-out dialog shows and the saved basket
        // stays at product 202 with amount 10.
        Catalogue.click(screen, R.id.buyPlus);
        assertEquals("Сожалеем, этот товар закончился :(", dialogTexts().get(0));
        assertEquals(List.of("202x10"), Catalogue.savedBasket());
    }

    @Test
    public void aSignedOutUserIsAskedToSignInOnTheDetails() {
        // There is no signIn here, so the app starts signed out.
        MainActivity menu = AppHarness.start().get();
        Activity details = details(menu, "Четыре сыра");

        // A signed-out tap on the basket button must raise the sign-in dialog and add nothing.
        Catalogue.click(details.getWindow().getDecorView(), R.id.toBasket);

        assertTrue(dialogTexts().toString(), dialogTexts().contains("Войдите, чтобы сделать заказ"));
        assertEquals(List.of(), Catalogue.basket());
    }

    /** The row of the chooser's group modifier whose name starts with name, or null while it is not shown. */
    private static View modifierRow(View screen, String name) {
        // Matching by prefix lets the name alone find a row whose text carries more after it; the
        // first match in text order wins.
        for (String text : texts(screen)) {
            // The parent of the matching text view is taken as the row, which callers then search
            // for its checkbox.
            if (text.startsWith(name)) return (View) AppHarness.findText(screen, text).getParent();
        }
        // The helper returns null rather than failing, so waitFor can poll until the row appears.
        return null;
    }

    /** Taps the row of the product and returns the details screen it opens. */
    static Activity details(Activity list, String name) {
        // The test taps the whole row, not one of its buttons, because the row's own click opens
        // the details.
        Catalogue.row(list, R.id.recyclerView, name).performClick();
        AppHarness.idle();
        Activity details = AppHarness.startNext(list);
        // String.valueOf puts the activity into the failure message, or null when none started.
        assertTrue(String.valueOf(details), details instanceof ProductDetailsActivity);
        return details;
    }
}
