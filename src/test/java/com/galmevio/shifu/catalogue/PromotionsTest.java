/*
 * Checks the promotions tab and how a promotion's end affects what a product costs, against the
 * sample Poster data. Before the app starts, posterWithPromotionsEnding can rewrite every
 * promotion's date_end, either to a fixed past time or to one minute ahead. Each price is checked
 * twice: as text on the screen and as the price on the basket line that a tap adds. The promotions
 * helper opens the tab, and page brings a given page into view and returns it.
 */
package com.galmevio.shifu.catalogue;

import static com.galmevio.shifu.AppHarness.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.galmevio.shifu.AppHarness;
import com.galmevio.shifu.R;
import com.galmevio.shifu.view.activity.impl.MainActivity;
import com.galmevio.shifu.view.fragment.impl.PromotionsFragment;
import com.google.gson.JsonElement;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The promotions tab shows Poster's promotions with their discount and buys them. */
@RunWith(RobolectricTestRunner.class)
public class PromotionsTest {

    @Before
    public void setUp() throws Exception {
        AppHarness.setUp();
    }

    @After
    public void tearDown() throws Exception {
        AppHarness.tearDown();
    }

    @Test
    public void thePromotionsTabShowsEachPromotionWithItsDiscountAndAddsItToTheBasket() {
        AppHarness.signIn();
        MainActivity menu = AppHarness.start().get();

        ViewPager pager = promotions(menu);

        // The sample data holds two promotions, so the pager has two pages.
        assertEquals(2, pager.getAdapter().getCount());
        View philadelphia = page(pager, 0);
        // 269.00 less 20 % is 215.20, and 219.00 less 15 % is 219 × 0.85 = 186.15. Each page must
        // show both prices and the percent.
        assertTrue(texts(philadelphia).toString(), texts(philadelphia).containsAll(List.of("Филадельфия", "269,00 грн", "215,20 грн", "-20.0%")));
        assertTrue(texts(page(pager, 1)).containsAll(List.of("Пепперони", "219,00 грн", "186,15 грн", "-15.0%")));
        Catalogue.click(page(pager, 0), R.id.toBasket);
        assertEquals(List.of("201x1"), Catalogue.basket());
        // The basket line takes the discounted price, 215.2, not the full one.
        assertEquals(215.2, Catalogue.line("201").getPrice(), 0.001);
    }

    /** A promotion past its end date gives no discount: the full price shows and is charged. */
    @Test
    public void aPromotionPastItsEndLeavesTheFullPrice() throws Exception {
        // The data is rewritten before signIn and start, so the app loads the edited end date.
        posterWithPromotionsEnding("2024-06-30 23:59:59");
        AppHarness.signIn();
        MainActivity menu = AppHarness.start().get();
        Catalogue.category(menu, "Роллы");

        List<String> row = Catalogue.rows(menu, R.id.recyclerView).get(0);
        // Филадельфия is the first row of Роллы. With its promotion over, its full price is
        // expected in the row.
        assertTrue(row.toString(), row.containsAll(List.of("Филадельфия", "269,00 грн")));
        assertFalse(row.toString(), row.contains("215.20 грн"));
        Catalogue.click(Catalogue.row(menu, R.id.recyclerView, "Филадельфия"), R.id.toBasket);
        assertEquals(269.0, Catalogue.line("201").getPrice(), 0.001);
    }

    /** A promotion that runs out while its page is shown sells at the full price from then on. */
    @Test
    public void aPromotionThatRunsOutOnItsPageSellsAtTheFullPrice() throws Exception {
        // The end is one minute ahead. Locale.US keeps the pattern's digits and fields independent
        // of the default locale.
        posterWithPromotionsEnding(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
                .format(new Date(System.currentTimeMillis() + 60_000)));
        AppHarness.signIn();
        MainActivity menu = AppHarness.start().get();
        View philadelphia = page(promotions(menu), 0);
        // The time is still before the end, so the page shows the discounted price.
        assertTrue(texts(philadelphia).toString(), texts(philadelphia).contains("215,20 грн"));

        // Idling the main looper for two minutes moves the clock past the end while the same page
        // stays shown, so the tap then charges the full 269.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2));
        Catalogue.click(philadelphia, R.id.toBasket);
        assertEquals(269.0, Catalogue.line("201").getPrice(), 0.001);
    }

    /** Restarts the Poster replacement on the sample data with every promotion ending at dateEnd. */
    private static void posterWithPromotionsEnding(String dateEnd) throws Exception {
        AppHarness.editPoster(data -> {
            for (JsonElement promotion : data.getAsJsonArray("promotions")) {
                promotion.getAsJsonObject().addProperty("date_end", dateEnd);
            }
        });
    }

    /** Opens the promotions tab and waits for its pages. */
    private static ViewPager promotions(MainActivity menu) {
        // The test waits for both the promotions fragment and the pager's adapter, because the tab
        // fills in after the click.
        menu.findViewById(R.id.promotions).performClick();
        AppHarness.waitFor(() -> AppHarness.current(menu) instanceof PromotionsFragment
                && ((ViewPager) menu.findViewById(R.id.viewPager)).getAdapter() != null);
        AppHarness.idle();
        return menu.findViewById(R.id.viewPager);
    }

    /** The page the pager shows at position. */
    static View page(ViewPager pager, int position) {
        // Jumping without smooth scrolling sets the scroll at once. After idle, the shown page is
        // the child whose left edge equals scrollX. A child's index need not match its position,
        // hence the search.
        pager.setCurrentItem(position, false);
        AppHarness.idle();
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) return pager.getChildAt(i);
        }
        // If no child sits at the scroll offset, the page at that position was not laid out.
        throw new AssertionError("no page " + position);
    }
}
