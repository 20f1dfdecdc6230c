/*
 * Exercises the basket screen on the shared harness. Each test starts MainActivity with the pizza
 * already in the basket through OrderSteps, opens the basket and drives it with clicks. It checks
 * both the rendered texts and the Basket singleton. Some tests first edit the Firebase settings
 * tree, for example to switch the bonus system or to set the city's order limit, so those edits
 * must come before the activity starts. The checkout button leads through the additional sales
 * fragment to OrderingActivity, the minimum-sum dialog or the sign-in prompt. The city and
 * basketRow helpers are package-level so other tests can reuse them.
 */
package com.galmevio.shifu;

import static com.galmevio.shifu.AppHarness.dialogTexts;
import static com.galmevio.shifu.AppHarness.texts;
import static com.galmevio.shifu.OrderSteps.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.preference.PreferenceManager;
import android.view.View;
import android.widget.GridView;

import androidx.recyclerview.widget.RecyclerView;

import com.galmevio.shifu.data.repository.Basket;
import com.galmevio.shifu.view.activity.impl.LogInActivity;
import com.galmevio.shifu.view.activity.impl.MainActivity;
import com.galmevio.shifu.view.activity.impl.OrderingActivity;
import com.galmevio.shifu.view.fragment.impl.AdditionalSalesFragment;
import com.google.gson.JsonObject;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The basket (lines, totals, change, remove, clear, minimum sum, sign-in) and the additional sales. */
@RunWith(RobolectricTestRunner.class)
public class BasketTest {

    @Before
    public void setUp() throws Exception {
        AppHarness.setUp();
    }

    @After
    public void tearDown() {
        AppHarness.tearDown();
    }

    @Test
    public void theBasketShowsItsLinesAndTotalsAndChangesRemovesAndClearsThem() {
        MainActivity main = OrderSteps.startWithBasket("Четыре сыра");
        click(main.findViewById(R.id.basket));

        // the client's default soy sauce and the pizza; bonuses are 5% (the client's group) of the sum
        assertTrue(texts(main).toString(), texts(main).containsAll(List.of("Соевый соус", "Четыре сыра", "254,00 грн", "12,70 грн")));

        // Worked from the shown totals: 254 is the pizza plus the 15 sauce, so one pizza costs
        // 239. Plus makes it 2 × 239 + 15 = 493, and minus returns the total to 254. The 12,70
        // bonus above is 5% of 254.
        View pizza = basketRow(main, "Четыре сыра");
        click(pizza.findViewById(R.id.plus));
        assertTrue(texts(main).toString(), texts(main).contains("493,00 грн"));
        click(pizza.findViewById(R.id.minus));
        assertTrue(texts(main).contains("254,00 грн"));

        // The row is looked up again by its text before removing. Afterwards only the sauce
        // (product 401) is left, and the total is its 15,00.
        click(basketRow(main, "Четыре сыра").findViewById(R.id.ivRemoveProduct));
        assertEquals(List.of("401"), StartUpTest.ids(Basket.getInstance().getProductList()));
        assertTrue(texts(main).contains("15,00 грн"));

        // The pizza is re-added from the menu so that clearing has more than the default product
        // to remove.
        click(main.findViewById(R.id.menu));
        OrderSteps.addToBasket(main, "Четыре сыра");
        click(main.findViewById(R.id.basket));
        click(AppHarness.findText(main.getWindow().getDecorView(), "Очистить"));
        // clearing leaves only the signed-in client's default product
        assertEquals(List.of("401"), StartUpTest.ids(Basket.getInstance().getProductList()));
        // After clearing, the default sauce is still in the product list while the amount reads
        // zero.
        assertEquals(0, Basket.getInstance().getAmount());
    }

    @Test
    public void withTheDiscountSystemTheClientsGroupDiscountComesOffTheTotals() throws Exception {
        // Set before the activity starts, so the settings the app loads already use discount
        // system 2.
        AppHarness.editFirebase(root -> root.getAsJsonObject("settings").getAsJsonObject("appSettings")
                .addProperty("bonusesSystem", 2));
        MainActivity main = OrderSteps.startWithBasket("Четыре сыра");
        click(main.findViewById(R.id.basket));

        // 254 less the client's 5%; no bonuses to earn
        assertTrue(texts(main).toString(), texts(main).contains("241,30 грн"));
        // With the discount system no bonuses row is shown.
        assertFalse(texts(main).contains("Бонусы"));
        OrderingActivity ordering = OrderSteps.checkout(main);
        // The ordering screen carries the same discounted total: 254 × 0.95 = 241.30.
        assertTrue(texts(ordering).toString(), texts(ordering).contains("241,30 грн"));
    }

    @Test
    public void additionalSalesAreOfferedOnceBeforeCheckoutAndLandInTheBasket() {
        MainActivity main = OrderSteps.startWithBasket("Четыре сыра");
        click(main.findViewById(R.id.basket));

        // The first checkout press opens the additional sales instead of the ordering screen.
        click(main.findViewById(R.id.checkoutBtn));
        assertTrue(AppHarness.current(main) instanceof AdditionalSalesFragment);
        GridView offered = main.findViewById(R.id.additionalProducts);
        // the settings' additional products (ginger, juice, cola), none of them in the basket yet
        assertEquals(3, offered.getAdapter().getCount());
        // Plus on the first tile adds that product as the third basket line. The test does not fix
        // which offer comes first, so any of the three ids is accepted.
        click(offered.getChildAt(0).findViewById(R.id.plus));
        assertEquals(3, Basket.getInstance().getProductList().size());
        assertTrue(List.of("402", "301", "302").contains(Basket.getInstance().getProductList().get(2).getIdProduct()));

        // After the offer is closed, a second checkout press goes straight to OrderingActivity;
        // the offer is not shown again.
        click(main.findViewById(R.id.closeAdditionalSales));
        click(main.findViewById(R.id.checkoutBtn));
        assertEquals(OrderingActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void belowTheCitysMinimumSumTheOrderIsRefusedWithItsMessage() throws Exception {
        // A 300 limit is above the 254 total, so checkout must be refused.
        AppHarness.editFirebase(root -> city(root).addProperty("orderLimit", 300));
        MainActivity main = OrderSteps.startWithBasket("Четыре сыра");
        click(main.findViewById(R.id.basket));

        click(main.findViewById(R.id.checkoutBtn));
        assertTrue(dialogTexts().toString(), String.join(" ", dialogTexts()).contains("Заказ на сумму меньше 300 грн можно заказать только по телефону"));
        // Cancelling and pressing checkout again brings the same refusal back, and no activity is
        // started.
        OrderSteps.press("Отмена");
        click(main.findViewById(R.id.checkoutBtn));
        assertTrue(String.join(" ", dialogTexts()).contains("300"));
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void signedOutTheBasketPromptsToSignIn() {
        OrderSteps.startWithBasket("Четыре сыра");
        // later, signed out: the saved basket stays, the client is gone (a new process)
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().clear().commit();
        Basket.getInstance().removeAllPurchases();
        MainActivity main = AppHarness.start().get();
        click(main.findViewById(R.id.basket));

        // Signed out, the additional sales still come first; closing them and pressing checkout
        // again reaches the sign-in prompt.
        click(main.findViewById(R.id.checkoutBtn));
        click(main.findViewById(R.id.closeAdditionalSales));
        click(main.findViewById(R.id.checkoutBtn));
        assertTrue(dialogTexts().toString(), dialogTexts().contains("Чтобы оформить заказ, войдите по номеру телефона"));
        // The prompt's sign-in button must start LogInActivity.
        OrderSteps.press("Войти");
        assertEquals(LogInActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Returns the first entry of the settings' City array. If a key or the array is missing, the
     * call fails with an exception rather than returning null.
     */
    static JsonObject city(JsonObject root) {
        return root.getAsJsonObject("settings").getAsJsonArray("City").get(0).getAsJsonObject();
    }

    /**
     * Only rows the RecyclerView has laid out as children are scanned, so an off-screen row is not
     * found. The first row whose texts contain the name is returned; otherwise the test fails with
     * that name.
     */
    static View basketRow(MainActivity main, String name) {
        RecyclerView list = main.findViewById(R.id.orderedProducts);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(name)) return list.getChildAt(i);
        }
        throw new AssertionError("no basket row " + name);
    }
}
