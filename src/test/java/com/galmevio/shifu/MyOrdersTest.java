/*
 * Places one pickup order of 12 pizzas through OrderSteps, returns from the accepted screen to a
 * reloaded MainActivity, and then checks the My orders list and its repeat button. The list is
 * read from the orders that the harness's order receiver recorded. Repeating an order puts its
 * lines back into Basket. The test runs against the sample data that AppHarness.setUp prepares.
 */
package com.galmevio.shifu;

import static com.galmevio.shifu.AppHarness.texts;
import static com.galmevio.shifu.OrderSteps.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.galmevio.shifu.data.repository.Basket;
import com.galmevio.shifu.domain.model.shifu.Product;
import com.galmevio.shifu.view.activity.impl.MainActivity;
import com.galmevio.shifu.view.activity.impl.OrderingActivity;
import com.galmevio.shifu.view.fragment.impl.SplashLoading;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** My orders lists the orders placed (the Poster replacement's transactions) and repeats one into the basket. */
@RunWith(RobolectricTestRunner.class)
public class MyOrdersTest {

    @Before
    public void setUp() throws Exception {
        AppHarness.setUp();
    }

    @After
    public void tearDown() {
        AppHarness.tearDown();
    }

    @Test
    public void myOrdersListsThePlacedOrderAndRepeatPutsItsLinesBackInTheBasket() {
        MainActivity start = OrderSteps.startWithBasket("Четыре сыра");
        click(start.findViewById(R.id.basket));
        // The row starts at one pizza from startWithBasket, so eleven more presses of plus bring
        // it to 12. At 239 each, that gives the 2868 counted in the total below.
        for (int i = 1; i < 12; i++) click(BasketTest.basketRow(start, "Четыре сыра").findViewById(R.id.plus));
        OrderingActivity ordering = OrderSteps.checkout(start);
        click(ordering.findViewById(R.id.btnPickup));
        OrderSteps.pickTime(ordering);
        OrderSteps.confirm(ordering);
        OrderSteps.pay("Наличными или картой");
        OrderSteps.placedOrder();
        // back to the menu from the accepted screen: the app reloads
        android.app.Activity accepted = AppHarness.startNext(ordering);
        click(accepted.findViewById(R.id.closeBtn));
        MainActivity main = (MainActivity) AppHarness.startNext(accepted);
        // After the reload MainActivity first shows SplashLoading, so the test waits until some
        // other fragment is current before it taps My orders.
        AppHarness.waitFor(() -> AppHarness.current(main) != null && !(AppHarness.current(main) instanceof SplashLoading));
        AppHarness.idle();

        click(main.findViewById(R.id.myOrder));
        RecyclerView orders = main.findViewById(R.id.myOrderRecycler);
        // The list fills asynchronously, so the test waits for at least one row before it reads
        // the adapter's count.
        AppHarness.waitFor(() -> orders.getChildCount() > 0);
        // Exactly one order is expected, the one this test placed.
        assertEquals(1, orders.getAdapter().getItemCount());
        // the transaction Poster made of it: today, soy sauce 15 + 12 pizzas at 239
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        // 15 + 12 × 239 = 2883, shown with two decimals and the currency suffix, next to today's
        // date in yyyy-MM-dd form.
        assertTrue(texts(orders).toString(), texts(orders).containsAll(java.util.List.of(today, "2883.00грн")));

        // Tapping buy on the only row repeats that order into the basket.
        click(orders.getChildAt(0).findViewById(R.id.buy));
        assertTrue(StartUpTest.ids(Basket.getInstance().getProductList()).contains("103"));
        for (Product p : Basket.getInstance().getProductList()) {
            // Soy sauce (401) ends at 2 and pizza (103) at 12 after the repeat.
            if (p.getIdProduct().equals("401")) assertEquals(2, p.getAmount());
            if (p.getIdProduct().equals("103")) assertEquals(12, p.getAmount());
        }
    }
}
