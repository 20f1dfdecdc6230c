/*
 * Checks the courier button and the tracking screen. Each test places orders for the known client
 * through the HTTP API at the poster.url property and writes a matching record of today's orders
 * into the Firebase tree under driversApp/ordersData. Only then does it start MainActivity and
 * wait for the delivery button. The two sides are linked by transaction id, which is derived from
 * the incoming order id. The second test also changes an order's status in Firebase while the
 * screen is open, to check that the shown status follows.
 */
package com.galmevio.shifu;

import static com.galmevio.shifu.AppHarness.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.galmevio.shifu.Singleton.DeliverySingleton;
import com.galmevio.shifu.view.activity.impl.MainActivity;
import com.galmevio.shifu.view.fragment.impl.MapDeliveryFragment;
import com.galmevio.shifu.view.utils.TimeParser;
import com.google.firebase.database.FirebaseDatabase;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Today's order on its way shows the courier button and the tracking screen. */
@RunWith(RobolectricTestRunner.class)
public class CourierTrackingTest {

    @Before
    public void setUp() throws Exception {
        AppHarness.setUp();
        AppHarness.signIn();
        // The followed order id lives in a singleton; clearing it stops a previous test's order
        // from carrying over.
        DeliverySingleton.getInstance().setIdOrder(null);
    }

    @After
    public void tearDown() {
        AppHarness.tearDown();
    }

    @Test
    public void anOrderOnItsWayShowsTheCourierButtonAndTheTrackingScreen() throws Exception {
        String order = placeOrderToday();
        driversData(order, "inProcess");
        MainActivity main = AppHarness.start().get();

        // Orders and driver data load asynchronously, so the test waits for the button instead of
        // checking it at once.
        AppHarness.waitFor(() -> main.findViewById(R.id.fabDelivery).getVisibility() == View.VISIBLE);
        main.findViewById(R.id.fabDelivery).performClick();
        AppHarness.waitFor(() -> texts(main).contains("Алексей"));

        assertTrue(texts(main).containsAll(List.of("Курьер в пути", "Алексей", "4.8", "Позвонить курьеру")));
        AppHarness.assertShows(main.findViewById(R.id.closeBtn));
        // the position the drivers' API gives for the courier's location in the Firebase tree ("50.4501,30.5234")
        AppHarness.waitFor(() -> texts(main).contains("Курьер сейчас здесь: 50.45010, 30.52340"));
    }

    @Test
    public void onlyTheOrderOnItsWayIsFollowedAndItsStatusIsLive() throws Exception {
        String onItsWay = placeOrderToday();
        String delivered = placeOrderToday();
        driversData(onItsWay, "inProcess", delivered, "done");
        MainActivity main = AppHarness.start().get();
        AppHarness.waitFor(() -> main.findViewById(R.id.fabDelivery).getVisibility() == View.VISIBLE);

        main.findViewById(R.id.fabDelivery).performClick();
        AppHarness.waitFor(() -> texts(main).contains("Алексей"));
        // Of the two records, only the one marked inProcess is followed.
        assertEquals(onItsWay, DeliverySingleton.getInstance().getIdOrder());
        // Writes under the same day key and path that driversData used, so the open screen sees
        // the change.
        FirebaseDatabase.getInstance().getReference().child("driversApp").child("ordersData")
                .child(TimeParser.getCountDays()).child(onItsWay).child("status").setValue("done");
        AppHarness.waitFor(() -> texts(main).contains("Заказ доставлен"));

        main.findViewById(R.id.callDriver).performClick();
        // lets the click debouncing of the view bindings end before the next test
        AppHarness.idle();
        // The dial intent carries the record's driver phone with a plus in front.
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:+380675550011", dial.getDataString());
        // Calling the courier leaves the tracking screen in front.
        assertTrue(AppHarness.current(main) instanceof MapDeliveryFragment);
    }

    /** Today's order of the known client in the Poster data; returns its transaction id. */
    static String placeOrderToday() throws IOException {
        // setDoOutput makes HttpURLConnection send a POST with this JSON body: spot 1, one unit of
        // product 103, the client's phone.
        HttpURLConnection connection = (HttpURLConnection) new URL(System.getProperty("poster.url")
                + "api/incomingOrders.createIncomingOrder?token=" + AppHarness.TOKEN).openConnection();
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(("{\"spot_id\":\"1\",\"phone\":\"" + AppHarness.CLIENT_PHONE
                    + "\",\"products\":[{\"product_id\":\"103\",\"count\":\"1\"}]}").getBytes(StandardCharsets.UTF_8));
        }
        // Reading the input stream sends the request; an error status throws an IOException and
        // fails the test.
        String answer = new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        int placed = JsonParser.parseString(answer).getAsJsonObject().getAsJsonObject("response")
                .get("incoming_order_id").getAsInt();
        // The transaction id is 1000 plus the incoming order id; for example, order 5 becomes
        // "1005".
        return String.valueOf(1000 + placed);
    }

    /** The drivers app's record of today's orders: id, status, id, status...; the sample driver carries them. */
    static void driversData(String... idAndStatus) throws IOException {
        // The day key is computed once, so every record is written under the key the app reads for
        // today.
        String day = TimeParser.getCountDays();
        AppHarness.editFirebase(root -> {
            JsonObject orders = new JsonObject();
            // Arguments are read in pairs, so an odd count throws ArrayIndexOutOfBoundsException
            // on the last id.
            for (int i = 0; i < idAndStatus.length; i += 2) {
                JsonObject order = new JsonObject();
                order.addProperty("status", idAndStatus[i + 1]);
                order.addProperty("driverPhone", "380675550011");
                orders.add(idAndStatus[i], order);
            }
            JsonObject days = new JsonObject();
            days.add(day, orders);
            // Adding the day map replaces the whole ordersData node, so earlier records for any
            // day are removed.
            root.getAsJsonObject("driversApp").add("ordersData", days);
        });
    }
}
