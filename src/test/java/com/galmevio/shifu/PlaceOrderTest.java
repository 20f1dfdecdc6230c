/*
 * Places orders through OrderSteps and checks what the harness's order receiver
 * (AppHarness.poster) gets: the spot, the lines, the address, the client and the comment. It also
 * covers the delivery fee per zone, the payment choices per order type, the first time slot, the
 * required-field refusals, a back-end error, bonus write-off and saved addresses. Every test
 * starts with one pizza (103) added to a basket that also holds soy sauce (401). Some tests first
 * rewrite the sample Firebase data with AppHarness.editFirebase. Other line ids seen here are 501
 * for the delivery fee, 502 for the line pickup adds and 503 for the gift.
 */
package com.galmevio.shifu;

import static com.galmevio.shifu.AppHarness.dialogTexts;
import static com.galmevio.shifu.AppHarness.poster;
import static com.galmevio.shifu.AppHarness.texts;
import static com.galmevio.shifu.OrderSteps.checkout;
import static com.galmevio.shifu.OrderSteps.click;
import static com.galmevio.shifu.OrderSteps.confirm;
import static com.galmevio.shifu.OrderSteps.lines;
import static com.galmevio.shifu.OrderSteps.pay;
import static com.galmevio.shifu.OrderSteps.pickTime;
import static com.galmevio.shifu.OrderSteps.placedOrder;
import static com.galmevio.shifu.OrderSteps.startWithBasket;
import static com.galmevio.shifu.OrderSteps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;
import android.widget.ListView;

import com.galmevio.shifu.data.repository.Basket;
import com.galmevio.shifu.view.activity.impl.MainActivity;
import com.galmevio.shifu.view.activity.impl.OrderAcceptedActivity;
import com.galmevio.shifu.view.activity.impl.OrderingActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.jaredrummler.materialspinner.MaterialSpinner;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Placing an order reaches the Poster replacement; and the rules it rests on. */
@RunWith(RobolectricTestRunner.class)
public class PlaceOrderTest {

    @Before
    public void setUp() throws Exception {
        AppHarness.setUp();
    }

    @After
    public void tearDown() {
        AppHarness.tearDown();
    }

    @Test
    public void aDeliveryOrderReachesPosterWithItsSpotLinesAddressSticksAndCommentAndEmptiesTheBasket() {
        MainActivity main = startWithBasket("Четыре сыра");
        OrderingActivity ordering = checkout(main);
        type(ordering, R.id.street, "ул. Садовая");
        type(ordering, R.id.houseNumber, "5");
        pickTime(ordering);
        // Two presses of plus on the ordering screen set the sticks count to 2, which the order
        // comment reports as "Палочек: 2".
        click(ordering.findViewById(R.id.plus));
        click(ordering.findViewById(R.id.plus));
        type(ordering, R.id.orderComment, "Без лука");
        confirm(ordering);
        pay("Наличными");

        // placedOrder waits until the receiver holds an order and returns the newest one, so the
        // checks below read the order just sent.
        JsonObject order = placedOrder();
        assertEquals("1", order.get("spot_id").getAsString());
        // the basket (soy sauce, pizza) and the delivery fee line: 254 is below the free-delivery 500
        assertEquals(List.of("401x1", "103x1", "501x1"), lines(order));
        // The address joins city, street and house with entrance, floor and apartment using
        // colons. The last three are empty here; the saved-address test fills all six.
        assertEquals("Киев:ул. Садовая:5:::", order.get("address").getAsString());
        assertEquals("380501234567", order.get("phone").getAsString());
        assertEquals("Иван", order.get("first_name").getAsString());
        // the order's client carries a first name alone, which does not come again as the last name
        assertFalse(order.has("last_name"));
        String comment = order.get("comment").getAsString();
        assertTrue(comment, comment.contains("Оплата: Наличными") && comment.contains("Палочек: 2") && comment.contains("Без лука"));
        // The basket is emptied after sending, so the main looper is idled before checking that
        // the pizza (103) is gone.
        AppHarness.idle();
        assertFalse(StartUpTest.ids(Basket.getInstance().getProductList()).contains("103"));
        // started drains the activity starts recorded for the ordering screen, and the accepted
        // screen must be among them.
        assertTrue(OrderSteps.started(ordering).contains(OrderAcceptedActivity.class.getName()));
    }

    @Test
    public void aCityWithTelegramAndMailOnGetsTheOrderTextAtBothAndTheOrderStillReachesPoster() throws Exception {
        // Before the app starts, this turns on Telegram messages and order mails in appSettings.
        // It also gives the first City a mail address and a Telegram chat id and token.
        AppHarness.editFirebase(root -> {
            JsonObject settings = root.getAsJsonObject("settings");
            settings.getAsJsonObject("appSettings").addProperty("sendTelegramMessage", true);
            settings.getAsJsonObject("appSettings").addProperty("sendOrdersToMail", true);
            JsonObject kyiv = settings.getAsJsonArray("City").get(0).getAsJsonObject();
            kyiv.addProperty("sendOrderEmail", "orders@example.com");
            JsonObject telegram = kyiv.getAsJsonObject("telegramSettings");
            telegram.addProperty("id", "-1001");
            telegram.addProperty("token", "42:bot-token");
        });
        // These counts are taken before ordering and used as indexes, so the checks read the first
        // mail and message this order adds, not earlier ones.
        int mails = AppHarness.ithinkers.getMails().size();
        int messages = AppHarness.ithinkers.getMessages().size();
        OrderingActivity ordering = checkout(startWithBasket("Четыре сыра"));
        type(ordering, R.id.street, "ул. Клочковская");
        type(ordering, R.id.houseNumber, "190");
        pickTime(ordering);
        confirm(ordering);
        pay("Наличными");

        assertEquals(List.of("401x1", "103x1", "501x1"), lines(placedOrder()));
        JsonObject message = AppHarness.ithinkers.getMessages().get(messages);
        assertEquals("42:bot-token", message.get("token").getAsString());
        assertEquals("-1001", message.get("chat_id").getAsString());
        // The first line of the message names the venue by the app_name string, in bold markup.
        assertEquals("<b>Заведение:</b> " + ordering.getString(R.string.app_name),
                message.get("text").getAsString().split("\n")[0]);
        JsonObject mail = AppHarness.ithinkers.getMails().get(mails);
        assertEquals("orders@example.com", mail.get("mail").getAsString());
        // The mail's order text is the same text as the Telegram message, and it names the ordered
        // pizza.
        assertEquals(message.get("text").getAsString(), mail.get("order").getAsString());
        assertTrue(mail.toString(), mail.get("order").getAsString().contains("Четыре сыра"));
    }

    @Test
    public void aCustomerWithoutOrdersIsOfferedTheSettingsGiftWhichLandsInTheBasket() {
        OrderingActivity ordering = checkout(startWithBasket("Четыре сыра"));
        // The gift dialog appears asynchronously as a fragment tagged GiftDialog, so the test
        // waits for it before reading its view.
        AppHarness.waitFor(() -> ordering.getSupportFragmentManager().findFragmentByTag("GiftDialog") != null);
        View gift = ordering.getSupportFragmentManager().findFragmentByTag("GiftDialog").requireView();
        assertTrue(texts(gift).toString(), texts(gift).contains("Ролл в подарок"));
        click(gift.findViewById(R.id.btn_add_to_basket));
        // The gift added from the dialog shows up in the basket as product 503.
        assertTrue(StartUpTest.ids(Basket.getInstance().getProductList()).contains("503"));
    }

    @Test
    public void aPickupOrderGoesToThePointWithTheFreeDeliveryLineAndCashOrCard() {
        OrderingActivity ordering = checkout(startWithBasket("Четыре сыра"));
        click(ordering.findViewById(R.id.btnPickup));
        pickTime(ordering);
        // sticks don't go below none; training sticks are not offered in this build
        click(ordering.findViewById(R.id.minus));
        click(ordering.findViewById(R.id.plus));
        assertEquals(View.GONE, ordering.findViewById(R.id.trainingSticks).getVisibility());
        confirm(ordering);
        pay("Наличными или картой");

        JsonObject order = placedOrder();
        assertEquals("1", order.get("spot_id").getAsString());
        assertEquals(List.of("401x1", "103x1", "502x1"), lines(order));
        // A pickup order is sent with no address field at all.
        assertFalse(order.has("address"));
        String comment = order.get("comment").getAsString();
        assertTrue(comment, comment.contains("Оплата: Наличными или картой") && comment.contains("Палочек: 1"));
    }

    @Test
    public void thePaymentChoiceFollowsTheOrderType() {
        OrderingActivity ordering = checkout(startWithBasket("Четыре сыра"));
        type(ordering, R.id.street, "ул. Садовая");
        type(ordering, R.id.houseNumber, "5");
        pickTime(ordering);
        confirm(ordering);
        // Delivery offers three methods in this order.
        assertEquals(List.of("Картой онлайн", "Картой курьеру", "Наличными"), OrderSteps.paymentMethods());
        // Cancelling the sheet leaves the order unsent, so the same ordering screen can be
        // confirmed again with another order type.
        ShadowDialog.getLatestDialog().cancel();

        click(ordering.findViewById(R.id.btnPickup));
        pickTime(ordering);
        confirm(ordering);
        // pickup: cash or card at the counter instead of cash; no courier
        assertEquals(List.of("Картой онлайн", "Наличными или картой"), OrderSteps.paymentMethods());
        ShadowDialog.getLatestDialog().cancel();

        // Back to delivery, the courier card method is offered again and chosen, and the comment
        // names it.
        click(ordering.findViewById(R.id.btnDelivery));
        pickTime(ordering);
        confirm(ordering);
        pay("Картой курьеру");
        assertTrue(placedOrder().get("comment").getAsString().contains("Оплата: Картой курьеру"));
    }

    @Test
    public void theDeliveryFeeFollowsTheChosenZoneAndItsFreeDeliveryLimit() {
        MainActivity main = startWithBasket("Четыре сыра");
        // Two presses of plus on the basket row make three pizzas: 3 × 239 + 15 = 732.
        click(main.findViewById(R.id.basket));
        View pizza = BasketTest.basketRow(main, "Четыре сыра");
        click(pizza.findViewById(R.id.plus));
        click(pizza.findViewById(R.id.plus));
        OrderingActivity ordering = checkout(main);
        // Before a zone is chosen, the screen shows the free-delivery limit of 500 for the city.
        assertEquals("Бесплатная доставка от 500 грн по городу",
                ((TextView) ordering.findViewById(R.id.deliveryTextView)).getText().toString());
        type(ordering, R.id.street, "ул. Садовая");
        type(ordering, R.id.houseNumber, "5");
        pickTime(ordering);

        // 732 in the centre zone: delivery is free from 500
        String question = OrderSteps.question(ordering);
        assertFalse(question, question.contains("доставка"));
        // Answering no leaves the order unsent, so the zone can still be changed before confirming
        // again.
        OrderSteps.press("Нет");

        // In the Левый берег zone 732 is below its limit of 800, so the fee of 80 is added: 732 +
        // 80 = 812.
        chooseZone(ordering, "Левый берег");
        // the left bank charges 80 below its own limit of 800
        assertEquals("Оформить заказ на сумму 732,00грн + доставка 80,00грн - итого 812,00грн?", confirm(ordering));
        pay("Наличными");
        // The order carries three pizzas and the delivery fee line.
        assertEquals(List.of("401x1", "103x3", "501x1"), lines(placedOrder()));
    }

    @Test
    public void theFirstTimeSlotIsTheOpeningOfTheNextOpenDayPlusTheOrderTypesInterval() throws Exception {
        // closed yesterday and today, open 10:00-22:00 on the other days
        int today = dayNumber(0);
        int yesterday = dayNumber(-1);
        // Days other than today and yesterday get 10:00–22:00. The two closed days get
        // 00:00–00:00, so the next open day is tomorrow.
        AppHarness.editFirebase(root -> {
            JsonArray hours = BasketTest.city(root).getAsJsonArray("workingHours");
            for (int i = 0; i < hours.size(); i++) {
                JsonObject day = hours.get(i).getAsJsonObject();
                int number = day.get("dayNumber").getAsInt();
                boolean closed = number == today || number == yesterday;
                day.addProperty("begin", closed ? "00:00" : "10:00");
                day.addProperty("end", closed ? "00:00" : "22:00");
            }
        });
        OrderingActivity ordering = checkout(startWithBasket("Четыре сыра"));
        // Tomorrow's date in the same yyyy-MM-dd form as the time field, with the current time of
        // day kept.
        String tomorrow = new SimpleDateFormat("yyyy-MM-dd").format(day(1).getTime());

        // delivery: 60 minutes after opening; pickup: 20
        assertEquals(tomorrow + " 11:00", pickTime(ordering));
        // Switching to pickup changes the interval, so picking again starts 20 minutes after
        // opening, at 10:20.
        click(ordering.findViewById(R.id.btnPickup));
        assertEquals(tomorrow + " 10:20", pickTime(ordering));
    }

    @Test
    public void aMissingRequiredFieldIsRefusedWithTheCodesOwnMessage() {
        OrderingActivity ordering = checkout(startWithBasket("Четыре сыра"));

        // With nothing filled in, the time is refused first, with the message "Выберите время".
        click(ordering.findViewById(R.id.confirmationBtn));
        assertTrue(dialogTexts().toString(), dialogTexts().contains("Выберите время"));
        OrderSteps.pressPositive();
        // The latest popup window's confirm button sets the first offered time, as pickTime does.
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.btn_confirm));

        // With a time set, the missing street is refused next. Once a street is typed, the missing
        // house number is refused.
        click(ordering.findViewById(R.id.confirmationBtn));
        assertTrue(dialogTexts().toString(), dialogTexts().contains("Введите адрес доставки"));
        type(ordering, R.id.street, "ул. Садовая");
        click(ordering.findViewById(R.id.confirmationBtn));
        assertTrue(dialogTexts().toString(), dialogTexts().contains("Введите номер дома"));
        // None of the refused presses reached the receiver.
        assertTrue(poster.getIncomingOrders().isEmpty());
    }

    @Test
    public void aBackEndErrorShowsTheErrorAlert() {
        OrderingActivity ordering = checkout(startWithBasket("Четыре сыра"));
        click(ordering.findViewById(R.id.btnPickup));
        pickTime(ordering);
        confirm(ordering);
        // the Poster account's token is no longer valid: Poster answers with an error
        System.setProperty("poster.token", "revoked");
        // The property is changed after the confirmation and before choosing the payment, so only
        // the sending step meets the revoked token.
        pay("Наличными или картой");

        // The error alert comes back asynchronously, so the test waits for its title before
        // checking its message.
        AppHarness.waitFor(() -> dialogTexts().contains("Заказ не отправлен"));
        assertTrue(dialogTexts().contains("Не удалось отправить заказ. Позвоните нам, и мы примем его по телефону."));
        // After the failure the pizza stays in the basket and the accepted screen is never
        // started.
        assertTrue(StartUpTest.ids(Basket.getInstance().getProductList()).contains("103"));
        assertFalse(OrderSteps.started(ordering).contains(OrderAcceptedActivity.class.getName()));
    }

    @Test
    public void bonusesAreWrittenOffForPickupUpToTheSettingsShareOfTheSum() throws Exception {
        // bonusesAvailableToPay is set to 10 before the app starts. The checks below treat it as
        // the percentage of the sum that may be paid with bonuses.
        AppHarness.editFirebase(root -> root.getAsJsonObject("settings").getAsJsonObject("appSettings")
                .addProperty("bonusesAvailableToPay", 10));
        OrderingActivity ordering = checkout(startWithBasket("Четыре сыра"));
        // delivery takes no bonuses in these settings
        assertEquals(View.GONE, ordering.findViewById(R.id.llBonus).getVisibility());
        click(ordering.findViewById(R.id.btnPickup));
        // For pickup the bonus row shows the client's whole balance of 50.0, before any cap
        // applies.
        assertTrue(texts(ordering).toString(), texts(ordering).contains("Списать бонусы (50.0грн)"));

        // Write-off is capped at 10% of 254, that is 25.40, so the shown sum drops to 254 − 25.40
        // = 228.60.
        click(ordering.findViewById(R.id.removeBonus));
        // the client has 50, but only 10% of 254 may be paid with bonuses
        assertTrue(texts(ordering).toString(), texts(ordering).contains("228,60 грн"));
        // 20 is below the cap, so the sum becomes 254 − 20 = 234, and the comment records "списать
        // 20,00".
        type(ordering, R.id.etRemoveCountBonus, "20");
        pickTime(ordering);
        assertEquals("Оформить заказ на сумму 234,00грн?", confirm(ordering));
        pay("Наличными или картой");
        assertTrue(placedOrder().get("comment").getAsString().contains("списать 20,00"));
    }

    @Test
    public void aBonusFieldHoldingOnlyADecimalPointWritesOffAsAnEmptyOneDoes() throws Exception {
        AppHarness.editFirebase(root -> root.getAsJsonObject("settings").getAsJsonObject("appSettings")
                .addProperty("bonusesAvailableToPay", 10));
        OrderingActivity ordering = checkout(startWithBasket("Четыре сыра"));
        click(ordering.findViewById(R.id.btnPickup));
        click(ordering.findViewById(R.id.removeBonus));
        // A lone "." is handled like an empty field, so the whole cap of 25.40 is written off: 254
        // − 25.40 = 228.60.
        type(ordering, R.id.etRemoveCountBonus, ".");
        pickTime(ordering);

        assertEquals("Оформить заказ на сумму 228,60грн?", confirm(ordering));
        pay("Наличными или картой");
        assertTrue(placedOrder().get("comment").getAsString().contains("списать 25,40"));
    }

    @Test
    public void theSavedAddressFillsTheDeliveryAddress() {
        OrderingActivity ordering = checkout(startWithBasket("Четыре сыра"));
        // The add button opens a dialog for a new address, filled field by field below.
        click(ordering.findViewById(R.id.imgAdd));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.et_street)).setText("ул. Садовая");
        ((TextView) dialog.findViewById(R.id.et_home)).setText("5");
        ((TextView) dialog.findViewById(R.id.et_entrance)).setText("2");
        ((TextView) dialog.findViewById(R.id.et_floor)).setText("3");
        ((TextView) dialog.findViewById(R.id.et_apartment)).setText("12");
        // Saving adds a chip labelled with street and house to chip_group, and tapping it fills
        // the delivery address.
        click(dialog.findViewById(R.id.btn_save_address));

        click(AppHarness.findText(ordering.findViewById(R.id.chip_group), "ул. Садовая, 5"));
        pickTime(ordering);
        confirm(ordering);
        pay("Наличными");
        // All six address parts reach the order, in the city:street:house:entrance:floor:apartment
        // order.
        assertEquals("Киев:ул. Садовая:5:2:3:12", placedOrder().get("address").getAsString());
    }

    /**
     * Opens the delivery zone spinner and clicks the first list item whose String.valueOf text
     * equals the zone, then idles so the screen applies it. It fails the test if no item matches.
     */
    static void chooseZone(OrderingActivity ordering, String zone) {
        MaterialSpinner zones = ordering.findViewById(R.id.spinner_delivery_zones);
        zones.expand();
        ListView list = zones.getListView();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (zone.equals(String.valueOf(list.getAdapter().getItem(i)))) {
                // The click passes a freshly built item view, its position and its id, as a real
                // tap on the list would.
                list.performItemClick(list.getAdapter().getView(i, null, list), i, list.getAdapter().getItemId(i));
                AppHarness.idle();
                return;
            }
        }
        throw new AssertionError("no zone " + zone);
    }

    /**
     * Returns the current moment shifted by offset days, keeping the time of day, so day(1) is
     * tomorrow and day(-1) is yesterday.
     */
    private static Calendar day(int offset) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_YEAR, offset);
        return c;
    }

    /** The app's day numbers: Monday 1 ... Sunday 7. */
    private static int dayNumber(int offset) {
        // Calendar numbers Sunday 1 to Saturday 7, so Sunday maps to 7 and every other day moves
        // down by one: Monday 2 becomes 1, Saturday 7 becomes 6.
        int d = day(offset).get(Calendar.DAY_OF_WEEK);
        return d == Calendar.SUNDAY ? 7 : d - 1;
    }
}
