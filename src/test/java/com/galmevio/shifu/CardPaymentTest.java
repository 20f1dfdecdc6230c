/*
 * Tests card payment for a pickup order of one pizza. The payment system is chosen by removing
 * entries from the first city's cardPaymentSystem settings: liqPay is left in for LiqPay, removed
 * for Yandex checkout, and removed together with yandex for WayForPay. LiqPayBilling and
 * CheckoutBilling are static switches set before paying and reset in teardown. The Yandex checkout
 * runs as a CheckoutActivity whose result answer hands back to OrderingActivity, and YooKassa's
 * HTTP side is a local HttpServer whose base URL goes into the yookassa.url property. Each test
 * checks the poster's incoming orders and whether OrderAcceptedActivity started.
 */
package com.galmevio.shifu;

import static com.galmevio.shifu.AppHarness.dialogTexts;
import static com.galmevio.shifu.AppHarness.poster;
import static com.galmevio.shifu.OrderSteps.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;

import com.galmevio.shifu.view.activity.impl.OrderAcceptedActivity;
import com.galmevio.shifu.view.activity.impl.OrderingActivity;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import ru.yandex.money.android.sdk.CheckoutActivity;
import ru.yandex.money.android.sdk.CheckoutBilling;
import ua.privatbank.paylibliqpay.LiqPayBilling;

/** Card payment through LiqPay, Yandex checkout and WayForPay, on the payment stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class CardPaymentTest {

    /**
     * Only the test that calls startYooKassa creates this server; in every other test it stays
     * null, so teardown checks it before stopping.
     */
    private HttpServer yooKassa;

    @Before
    public void setUp() throws Exception {
        AppHarness.setUp();
        // the user allowed the phone-state permission the ordering screen asks for
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
    }

    @After
    public void tearDown() {
        AppHarness.tearDown();
        // The static switches and the URL property outlive the test; resetting them means each
        // test starts with an unpaid LiqPay, no checkout token and no local YooKassa.
        LiqPayBilling.setPaid(false);
        CheckoutBilling.setPaymentToken(null);
        if (yooKassa != null) yooKassa.stop(0);
        System.clearProperty("yookassa.url");
    }

    @Test
    public void aDeclinedLiqPayPaymentPlacesNoOrder() {
        // LiqPayBilling is still unpaid here, so the payment is declined.
        OrderingActivity ordering = payByCard();
        AppHarness.idle();

        assertTrue(poster.getIncomingOrders().isEmpty());
        // The ordering screen stays open, so the customer can try again.
        assertFalse(ordering.isFinishing());
        assertFalse(OrderSteps.started(ordering).contains(OrderAcceptedActivity.class.getName()));
    }

    @Test
    public void aPaidLiqPayPaymentPlacesTheOrderWithTheCardPayment() {
        LiqPayBilling.setPaid(true);
        OrderingActivity ordering = payByCard();

        JsonObject payment = OrderSteps.placedOrder().getAsJsonObject("payment");
        // Type 1 is the card payment. The sum is in hundredths: 254 × 100 = 25400.
        assertEquals(1, payment.get("type").getAsInt());
        assertEquals(25400.0, payment.get("sum").getAsDouble(), 0.001);
        assertEquals("UAH", payment.get("currency").getAsString());
        AppHarness.idle();
        assertTrue(OrderSteps.started(ordering).contains(OrderAcceptedActivity.class.getName()));
    }

    @Test
    public void aCancelledYandexCheckoutPlacesNoOrder() throws Exception {
        AppHarness.editFirebase(root -> cardSystems(root).remove("liqPay"));
        OrderingActivity ordering = payByCard();

        // No payment token is set, and the checkout's answer leads to no order.
        answer(ordering);
        assertTrue(poster.getIncomingOrders().isEmpty());
        assertFalse(OrderSteps.started(ordering).contains(OrderAcceptedActivity.class.getName()));
    }

    @Test
    public void aPaidYandexCheckoutConfirmsThePaymentAndPlacesTheOrder() throws Exception {
        AppHarness.editFirebase(root -> cardSystems(root).remove("liqPay"));
        startYooKassa();
        CheckoutBilling.setPaymentToken("tok");
        OrderingActivity ordering = payByCard();

        // The payment is created on the local server, which answers pending with a redirect
        // confirmation. The activity then asks for a second checkout screen, so the test waits
        // until that request exists before answering it.
        answer(ordering); // tokenization
        AppHarness.waitFor(() -> shadowOf(ordering).peekNextStartedActivityForResult() != null);
        answer(ordering); // 3-D Secure

        JsonObject payment = OrderSteps.placedOrder().getAsJsonObject("payment");
        // The Yandex path reports roubles while the sum stays 25400.
        assertEquals("RUB", payment.get("currency").getAsString());
        assertEquals(25400.0, payment.get("sum").getAsDouble(), 0.001);
    }

    @Test
    public void aWayForPayPaymentEndsInTheCodesFailureHandling() throws Exception {
        AppHarness.editFirebase(root -> {
            cardSystems(root).remove("liqPay");
            cardSystems(root).remove("yandex");
        });
        // WayForPay's server can't be reached here: a port of this machine where nothing listens
        try (java.net.ServerSocket closed = new java.net.ServerSocket(0)) {
            System.setProperty("wayforpay.url", "http://localhost:" + closed.getLocalPort() + "/");
        }
        // The finally clears the property even when an assertion fails, so later tests do not
        // inherit the closed port.
        try {
            payByCard();

            // The failure dialog may appear after a background request, so the test waits for it
            // rather than checking at once.
            AppHarness.waitFor(() -> dialogTexts().contains("Ошибка оплаты"));
            assertTrue(poster.getIncomingOrders().isEmpty());
        } finally {
            System.clearProperty("wayforpay.url");
        }
    }

    /** A pickup order of the pizza (254) paid by card: the card dialog's OK starts the city's card payment. */
    private static OrderingActivity payByCard() {
        // Takes the pizza from the basket through checkout, pickup, time and confirmation;
        // choosing the card method then opens the card dialog.
        OrderingActivity ordering = OrderSteps.checkout(OrderSteps.startWithBasket("Четыре сыра"));
        click(ordering.findViewById(R.id.btnPickup));
        OrderSteps.pickTime(ordering);
        OrderSteps.confirm(ordering);
        OrderSteps.pay("Картой онлайн");
        assertTrue(dialogTexts().toString(), dialogTexts().contains("Оплата картой"));
        OrderSteps.pressPositive();
        return ordering;
    }

    /** Runs the checkout screen the activity asked for and hands its answer back, as the system would. */
    private static void answer(OrderingActivity ordering) {
        // Getting the next started-for-result request removes it from the shadow's queue, so a
        // second call sees the following request.
        ShadowActivity.IntentForResult request = shadowOf(ordering).getNextStartedActivityForResult();
        assertEquals(CheckoutActivity.class.getName(), request.intent.getComponent().getClassName());
        // The checkout is built from the same intent the app sent, and its result code and data
        // are read from its shadow.
        Activity checkout = Robolectric.buildActivity(CheckoutActivity.class, request.intent).setup().get();
        // The result is delivered against the original request intent, as the system would.
        shadowOf(ordering).receiveResult(request.intent, shadowOf(checkout).getResultCode(), shadowOf(checkout).getResultIntent());
        AppHarness.idle();
    }

    private static JsonObject cardSystems(JsonObject root) {
        return BasketTest.city(root).getAsJsonObject("cardPaymentSystem");
    }

    /** The YooKassa side of a payment the user confirms: created pending with a 3-D Secure page, then succeeded. */
    private void startYooKassa() throws IOException {
        // Port 0 lets the system pick a free port, which is read back when the base URL is set.
        yooKassa = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        yooKassa.createContext("/v3/payments", exchange -> {
            // A POST creates the payment: pending, with a redirect confirmation for 3-D Secure.
            // Any other method, such as a later status query, gets succeeded.
            String body = "POST".equals(exchange.getRequestMethod())
                    ? "{\"id\":\"pay-1\",\"status\":\"pending\",\"confirmation\":{\"type\":\"redirect\",\"confirmation_url\":\"https://3ds.example/pay-1\"}}"
                    : "{\"id\":\"pay-1\",\"status\":\"succeeded\"}";
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            // The length is the UTF-8 byte count, not the character count.
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        yooKassa.start();
        // The base URL ends in /v3/, so the app's payments path lands on the context registered
        // above.
        System.setProperty("yookassa.url", "http://127.0.0.1:" + yooKassa.getAddress().getPort() + "/v3/");
    }
}
