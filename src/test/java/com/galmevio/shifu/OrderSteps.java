package com.galmevio.shifu;

import static com.galmevio.shifu.AppHarness.idle;
import static com.galmevio.shifu.AppHarness.poster;
import static com.galmevio.shifu.AppHarness.texts;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galmevio.shifu.view.activity.impl.MainActivity;
import com.galmevio.shifu.view.activity.impl.OrderingActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The user's steps from the menu to a placed order, through the app's own views. */
final class OrderSteps {

    private OrderSteps() {
    }

    /** Starts signed in as the known client and puts the named menu rows in the basket. */
    static MainActivity startWithBasket(String... names) {
        AppHarness.signIn();
        MainActivity main = AppHarness.start().get();
        for (String name : names) addToBasket(main, name);
        return main;
    }

    /** Taps "want" on the menu row; the list is scrolled back, so the menu keeps no scroll for later starts. */
    static void addToBasket(MainActivity main, String name) {
        click(StartUpTest.row(main, name).findViewById(R.id.toBasket));
        ((RecyclerView) main.findViewById(R.id.recyclerView)).scrollToPosition(0);
        idle();
    }

    static void click(View view) {
        view.performClick();
        idle();
    }

    /** Presses "order" in the basket tab, closes the additional sales when offered, and opens the ordering screen. */
    static OrderingActivity checkout(MainActivity main) {
        click(main.findViewById(R.id.basket));
        click(main.findViewById(R.id.checkoutBtn));
        View close = main.findViewById(R.id.closeAdditionalSales);
        if (close != null) {
            click(close);
            click(main.findViewById(R.id.checkoutBtn));
        }
        return (OrderingActivity) AppHarness.startNext(main);
    }

    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** Opens the time picker and confirms the time it offers first. */
    static String pickTime(Activity ordering) {
        click(ordering.findViewById(R.id.time));
        PopupWindow picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(picker.getContentView().findViewById(R.id.btn_confirm));
        return ((TextView) ordering.findViewById(R.id.time)).getText().toString();
    }

    /** Presses "place order" and answers the confirmation with yes; returns the question asked. */
    static String confirm(Activity ordering) {
        String question = question(ordering);
        press("Да");
        return question;
    }

    /** Presses "place order" and returns the message of the dialog it shows. */
    static String question(Activity ordering) {
        click(ordering.findViewById(R.id.confirmationBtn));
        return AppHarness.dialogTexts().isEmpty() ? "" : AppHarness.dialogTexts().get(0);
    }

    /** Presses the positive button of the alert on top. */
    static void pressPositive() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View button = dialog instanceof androidx.appcompat.app.AlertDialog
                ? ((androidx.appcompat.app.AlertDialog) dialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE)
                : ((android.app.AlertDialog) dialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE);
        click(button);
    }

    /** The class names of the activities that from has asked to start so far. */
    static List<String> started(Activity from) {
        List<String> names = new ArrayList<>();
        for (android.content.Intent intent; (intent = shadowOf(from).getNextStartedActivity()) != null; ) {
            if (intent.getComponent() != null) names.add(intent.getComponent().getClassName());
        }
        return names;
    }

    /** Presses the shown button with this text in the dialog on top. */
    static void press(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View button = AppHarness.findText(dialog.getWindow().getDecorView(), text);
        if (button == null) throw new AssertionError("no button " + text + " in " + AppHarness.dialogTexts());
        click(button);
    }

    /** The payment methods the bottom sheet offers. */
    static List<String> paymentMethods() {
        return texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    /** Taps a payment method of the bottom sheet (the row that holds its text). */
    static void pay(String method) {
        View text = AppHarness.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), method);
        if (text == null) throw new AssertionError("no payment method " + method + " in " + paymentMethods());
        click((View) text.getParent());
    }

    /** Waits for the Poster replacement to receive an order and returns it. */
    static JsonObject placedOrder() {
        AppHarness.waitFor(() -> !poster.getIncomingOrders().isEmpty());
        List<JsonObject> orders = poster.getIncomingOrders();
        return orders.get(orders.size() - 1);
    }

    /** The order's lines as "productId[:modificatorId]xcount". */
    static List<String> lines(JsonObject order) {
        List<String> lines = new ArrayList<>();
        for (JsonElement e : order.getAsJsonArray("products")) {
            JsonObject line = e.getAsJsonObject();
            String id = line.get("product_id").getAsString();
            if (line.has("modificator_id") && !line.get("modificator_id").isJsonNull()) id += ":" + line.get("modificator_id").getAsString();
            lines.add(id + "x" + line.get("count").getAsString());
        }
        return lines;
    }
}
