/*
 * Drives the phone sign-in flow through the app's own views under Robolectric. The path runs from
 * the main activity's settings tab and profile to the login screen, then the phone step, the "is
 * it your number?" dialog, the SMS code step and a city dialog, and ends with MainActivity being
 * started. The static helpers are meant to be chained in that order: phoneScreen, codeScreen,
 * enterCode, then chooseCityInDialog. Each test reads the outcome from the default shared
 * preferences, the Firebase current user and the next started intent, and some tests change the
 * Firebase settings with AppHarness.editFirebase before any screen opens.
 */
package com.galmevio.shifu;

import static com.galmevio.shifu.AppHarness.dialogTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.galmevio.shifu.view.activity.impl.MainActivity;
import com.galmevio.shifu.view.activity.impl.RegistrationActivity;
import com.galmevio.shifu.view.fragment.impl.EnterConfirmationCodeFragment;
import com.galmevio.shifu.view.fragment.impl.RegistrationFragment;
import com.galmevio.shifu.view.fragment.impl.SendConfirmationCodeFragment;
import com.google.firebase.auth.FirebaseAuth;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Sign in by phone with an SMS code, or register an unknown number. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    /**
     * The code the tests treat as the valid SMS code; it is published through the
     * firebase.auth.code system property in setUp.
     */
    static final String CODE = "123456";

    @Before
    public void setUp() throws Exception {
        // The harness is set up first, and only then are the user signed out and the property set,
        // so every test starts with no Firebase user and the same expected code.
        AppHarness.setUp();
        FirebaseAuth.getInstance().signOut();
        System.setProperty("firebase.auth.code", CODE);
    }

    @After
    public void tearDown() {
        // System properties live for the whole JVM, so the code is cleared here so it cannot leak
        // into other test classes run in the same process.
        System.clearProperty("firebase.auth.code");
        FirebaseAuth.getInstance().signOut();
        AppHarness.tearDown();
    }

    @Test
    public void aKnownCustomerSignsInWithTheSmsCode() {
        // The nine digits are typed after the country prefix, and this number belongs to the known
        // client whose data the assertions below expect.
        RegistrationActivity screen = codeScreen(phoneScreen(), "501234567");
        enterCode(screen, CODE);
        chooseCityInDialog("Киев");

        // The city dialog's "ОК" ends the flow, so a MainActivity intent is the proof that sign-in
        // completed.
        assertTrue(next(screen, MainActivity.class));
        assertNotNull(FirebaseAuth.getInstance().getCurrentUser());
        SharedPreferences prefs = prefs();
        // A successful sign-in writes the known client's id, name, card number and chosen city
        // into the default preferences.
        assertEquals(AppHarness.CLIENT_ID, prefs.getInt("user_id", 0));
        assertEquals("Иван", prefs.getString("userName", ""));
        assertEquals("1704067200000", prefs.getString("card_number", ""));
        assertEquals("Киев", prefs.getString("user_city_for_iiko", ""));
    }

    @Test
    public void anUnknownNumberRegistersAsANewClient() {
        RegistrationActivity screen = codeScreen(phoneScreen(), "671112233");
        enterCode(screen, CODE);
        // An unknown number does not sign in; after the code it leads to the registration form
        // instead.
        assertTrue(AppHarness.current(screen) instanceof RegistrationFragment);

        ((EditText) screen.findViewById(R.id.firstName)).setText("Ольга");
        ((EditText) screen.findViewById(R.id.email)).setText("olga@example.com");
        // The birthday field opens a DatePickerDialog rather than taking typed text, so the date
        // is set on the picker and confirmed with its positive button.
        screen.findViewById(R.id.dbo).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so month 2 is March, and 1995, 2, 8 is saved as
        // "1995-03-08" below.
        picker.updateDate(1995, 2, 8);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ((Spinner) screen.findViewById(R.id.spinnerCity)).setSelection(2);
        ((CheckBox) screen.findViewById(R.id.offerAgreementCheckBox)).setChecked(true);
        // Idling lets the spinner's selection and the checkbox listener settle before the submit
        // button reads the form.
        AppHarness.idle();
        screen.findViewById(R.id.btn).performClick();
        // Registration finishes asynchronously, so the test waits until a non-zero user_id has
        // been saved.
        AppHarness.waitFor(() -> prefs().getInt("user_id", 0) != 0);

        // Index 1 is read as the client this registration just added, after the one the poster
        // already held.
        JsonObject client = AppHarness.poster.getClients().get(1).getAsJsonObject();
        assertEquals("Ольга", client.get("firstname").getAsString());
        // The typed digits "671112233" are stored with "380" in front of them.
        assertEquals("380671112233", client.get("phone_number").getAsString());
        assertEquals("olga@example.com", client.get("email").getAsString());
        assertEquals("1995-03-08", client.get("birthday").getAsString());
        // Spinner position 2 was chosen above, and in this data that position is Одесса.
        assertEquals("Одесса", client.get("city").getAsString());
        assertEquals("1", client.get("client_groups_id").getAsString());
        // The id the server assigned to the new client is the one saved as user_id, which ties the
        // local sign-in to the posted record.
        assertEquals(client.get("client_id").getAsInt(), prefs().getInt("user_id", 0));
        assertEquals("Одесса", prefs().getString("user_city_for_iiko", ""));
        assertTrue(next(screen, MainActivity.class));
    }

    @Test
    public void aWrongCodeIsRefused() {
        RegistrationActivity screen = codeScreen(phoneScreen(), "501234567");
        // Any code other than CODE must be refused; "654321" only differs from it.
        enterCode(screen, "654321");

        // The refusal is shown as the code field's error text, and the screen stays on the code
        // step with no dialog and no started activity.
        assertEquals("Неверный код", String.valueOf(((TextView) screen.findViewById(R.id.enterCode)).getError()));
        assertTrue(AppHarness.current(screen) instanceof EnterConfirmationCodeFragment);
        assertTrue(dialogTexts().isEmpty());
        assertNull(shadowOf(screen).peekNextStartedActivity());
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertEquals(0, prefs().getInt("user_id", 0));
    }

    @Test
    public void malformedNumbersAreRefusedByTheMaskAndTheOperatorCheck() {
        RegistrationActivity screen = phoneScreen();

        // too short for the mask "## ###-##-##": a toast, nothing goes on
        type(screen, "5012345");
        // Seven digits do not fill the nine-digit mask, so the refusal comes as a toast.
        screen.findViewById(R.id.confirmationBtn).performClick();
        AppHarness.idle();
        assertEquals("Неверный номер телефона", ShadowToast.getTextOfLatestToast());
        assertTrue(dialogTexts().isEmpty());

        // full length, but 11 is no Ukrainian operator's code: refused before the confirmation
        ((EditText) screen.findViewById(R.id.phoneNumberInput)).setText("");
        // The field is emptied first so that these nine digits do not add to the seven typed
        // before.
        type(screen, "112345678");
        // Resetting the toasts lets the assertNull below prove that this refusal did not use a
        // toast.
        ShadowToast.reset();
        screen.findViewById(R.id.confirmationBtn).performClick();
        AppHarness.idle();
        assertNull(ShadowToast.getLatestToast());
        // This refusal is shown as text inside the screen instead, and the screen stays on the
        // phone step.
        assertTrue(AppHarness.texts(screen).contains("Неверный номер телефона"));
        assertTrue(dialogTexts().isEmpty());
        assertTrue(AppHarness.current(screen) instanceof SendConfirmationCodeFragment);

        // each operator code of the list passes, and only these
        SendConfirmationCodeFragment fragment = (SendConfirmationCodeFragment) AppHarness.current(screen);
        java.util.List<String> operators = java.util.Arrays.asList(
                "50", "63", "66", "67", "68", "73", "91", "92", "93", "94", "95", "96", "97", "98", "99");
        // Every two-digit prefix from "00" to "99" is checked against the list in both directions.
        // For example, 5 is formatted as "05", which is not in the list, so checkNumberValid must
        // return false for it. The prefix string is the assertion message, so a failure names the
        // code that was misjudged.
        for (int code = 0; code < 100; code++) {
            String two = String.format("%02d", code);
            assertEquals(two, operators.contains(two), fragment.mPresenter.checkNumberValid(two));
        }
    }

    /** "Skip" under the log-in button goes back to the menu signed out, as the root of the task. */
    @Test
    public void theSignInScreenCanBeSkipped() {
        Activity login = loginScreen();
        // The forgotPassword view is the button this test taps to skip sign-in.
        login.findViewById(R.id.forgotPassword).performClick();

        Intent menu = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), menu.getComponent().getClassName());
        // The flag is tested with a bitmask because the intent may carry other flags as well.
        assertTrue((menu.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertEquals(0, prefs().getInt("user_id", 0));
    }

    @Test
    public void theCodeCanBeSkippedWhereTheSettingsAllow() {
        RegistrationActivity screen = codeScreen(phoneScreen(), "501234567");
        // Skipping the code still signs the number in, as the client id below shows, but no
        // Firebase user is created.
        screen.findViewById(R.id.skip).performClick();
        chooseCityInDialog("Киев");

        assertTrue(next(screen, MainActivity.class));
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertEquals(AppHarness.CLIENT_ID, prefs().getInt("user_id", 0));
    }

    @Test
    public void withoutTheSkipSettingTheCodeIsNeeded() throws Exception {
        // The setting is changed before any screen is built, so the code step reads it already
        // turned off.
        AppHarness.editFirebase(root -> root.getAsJsonObject("settings").getAsJsonObject("appSettings")
                .addProperty("authenticationSkipButtonEnable", false));
        RegistrationActivity screen = codeScreen(phoneScreen(), "501234567");

        // INVISIBLE keeps the skip button's space in the layout, but the button cannot be tapped.
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.skip).getVisibility());
        // Sending with the code field left empty must not move on. No city dialog appears, the
        // screen stays on the code step, and no user id is saved.
        screen.findViewById(R.id.sendCode).performClick();
        AppHarness.idle();
        assertTrue(dialogTexts().isEmpty());
        assertTrue(AppHarness.current(screen) instanceof EnterConfirmationCodeFragment);
        assertEquals(0, prefs().getInt("user_id", 0));
    }

    @Test
    public void withAuthenticationOffTheNumberAloneSignsIn() throws Exception {
        // With authentication off there is neither the confirmation dialog nor the code step, so
        // codeScreen is not used. The city dialog follows the phone button directly.
        AppHarness.editFirebase(root -> root.getAsJsonObject("settings").addProperty("authentication", false));
        RegistrationActivity screen = phoneScreen();
        type(screen, "501234567");
        screen.findViewById(R.id.confirmationBtn).performClick();
        chooseCityInDialog("Одесса");

        assertTrue(next(screen, MainActivity.class));
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertEquals(AppHarness.CLIENT_ID, prefs().getInt("user_id", 0));
        assertEquals("Одесса", prefs().getString("user_city_for_iiko", ""));
    }

    /** From the start: settings tab, profile (signed out: the sign-in screen), "log in": the phone step. */
    static RegistrationActivity phoneScreen() {
        // The login screen is the activity started from MainActivity; its log-in button starts the
        // RegistrationActivity that startNext returns.
        Activity login = loginScreen();
        login.findViewById(R.id.logInButton).performClick();
        return (RegistrationActivity) AppHarness.startNext(login);
    }

    /** From the start: settings tab, then profile, which signed out opens the sign-in screen. */
    private static Activity loginScreen() {
        // AppHarness.start drives MainActivity through its lifecycle and get returns the instance,
        // so its views can be clicked.
        MainActivity main = AppHarness.start().get();
        main.findViewById(R.id.settings).performClick();
        // Idling after each tap lets the tab switch and the profile's activity start finish before
        // the next step.
        AppHarness.idle();
        main.findViewById(R.id.profile).performClick();
        AppHarness.idle();
        return AppHarness.startNext(main);
    }

    /** Types the number as a user would, confirms it, and answers "yes" to "is it your number?". */
    static RegistrationActivity codeScreen(RegistrationActivity screen, String digits) {
        // The number is typed, not set, so that the phone field sees one character at a time.
        type(screen, digits);
        screen.findViewById(R.id.confirmationBtn).performClick();
        AppHarness.idle();
        // "Да" answers the confirmation dialog; if it is missing, clickInDialog fails and lists
        // the texts that were shown.
        clickInDialog("Да");
        AppHarness.idle();
        return screen;
    }

    /**
     * Puts the code into the code field and taps send; idling afterwards lets the check's result
     * reach the views before the caller asserts.
     */
    static void enterCode(RegistrationActivity screen, String code) {
        ((EditText) screen.findViewById(R.id.enterCode)).setText(code);
        screen.findViewById(R.id.sendCode).performClick();
        AppHarness.idle();
    }

    static void type(Activity screen, String digits) {
        EditText phone = screen.findViewById(R.id.phoneNumberInput);
        // Appending each character separately makes every keystroke a separate text change, as
        // typing would. Setting the whole string at once would be a single change.
        for (char c : digits.toCharArray()) phone.append(String.valueOf(c));
    }

    /**
     * Waits until the "Выберите город" dialog shows, selects the city in that dialog's first
     * spinner, and confirms with "ОК". If no item equals city, the selection stays as it was and
     * "ОК" still confirms it.
     */
    static void chooseCityInDialog(String city) {
        AppHarness.waitFor(() -> dialogTexts().contains("Выберите город"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The spinner is found by walking the dialog's decor view, since the test has no id for
        // it.
        Spinner spinner = find(dialog.getWindow().getDecorView(), Spinner.class);
        for (int i = 0; i < spinner.getCount(); i++) {
            if (city.equals(spinner.getItemAtPosition(i))) spinner.setSelection(i);
        }
        AppHarness.idle();
        clickInDialog("ОК");
        AppHarness.idle();
    }

    static void clickInDialog(String text) {
        // The button is found by its visible text in the latest dialog, so this only works while
        // that dialog is the one most recently shown.
        View button = AppHarness.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
        if (button == null) throw new AssertionError("no " + text + " in " + dialogTexts());
        button.performClick();
    }

    static boolean next(Activity from, Class<?> type) {
        // peek leaves the intent in the queue, so several checks can look at the same started
        // activity; a null intent or component gives false.
        Intent intent = shadowOf(from).peekNextStartedActivity();
        return intent != null && intent.getComponent() != null && intent.getComponent().getClassName().equals(type.getName());
    }

    static SharedPreferences prefs() {
        // Reads the application's default preferences, where the app saves user_id, userName and
        // the city.
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    /**
     * Searches depth-first, pre-order: the root itself is returned if it matches, otherwise the
     * first match among its children in child order, and null if nothing matches.
     */
    static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
