package com.galmevio.shifu;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.galmevio.shifu.Singleton.FilterSingleton;
import com.galmevio.shifu.view.activity.impl.MainActivity;
import com.galmevio.shifu.view.fragment.impl.MainDrawerFragment;
import com.galmevio.shifu.view.fragment.impl.SplashLoading;
import com.galmevio.shifu.view.utils.constants.Constants;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import ithinkers.IThinkersServer;
import poster.PosterServer;

/**
 * The host's part of a run here: the Poster replacement on loopback, the Firebase stand-in pointed
 * at a copy of the sample data (stubs/sample), the settings that point the app at them, and what
 * Robolectric does not do by itself (the content providers a device starts before the app).
 */
public final class AppHarness {

    public static final String TOKEN = "sample-token";
    public static final File SAMPLE = new File("stubs/sample");
    /** The known Poster client of the sample data. */
    public static final String CLIENT_PHONE = "+380501234567";
    public static final int CLIENT_ID = 1;

    public static PosterServer poster;
    /** The iThinkers and Telegram replacement: one for the process, as the iThinkers client is built once. */
    public static IThinkersServer ithinkers;

    private AppHarness() {
    }

    /** Starts the Poster (and once the iThinkers) replacement and points the settings at them and at the Firebase data. */
    public static void setUp() throws IOException {
        tearDown();
        poster = new PosterServer(new File(SAMPLE, "poster.json"), TOKEN);
        System.setProperty("poster.url", poster.start());
        if (ithinkers == null) {
            ithinkers = new IThinkersServer();
            String url = ithinkers.start();
            System.setProperty("ithinkers.url", url);
            System.setProperty("telegram.url", url);
        }
        System.setProperty("poster.token", TOKEN);
        editFirebase(root -> { });
        Robolectric.setupContentProvider(com.facebook.internal.FacebookInitProvider.class);
        // a returning user: the first run's onboarding was shown (OnBoardingTest starts without it)
        RuntimeEnvironment.getApplication().getSharedPreferences("user_id", Context.MODE_PRIVATE).edit()
                .putBoolean("onBoarding", true).commit();
    }

    /** Stops the Poster replacement and ends what a process would not carry into the next test's one. */
    public static void tearDown() {
        if (poster != null) poster.stop();
        poster = null;
        // ButterKnife re-enables clicks from a posted task after each bound click
        shadowOf(Looper.getMainLooper()).idle();
        MainActivity.FirstFragmentIdHolder.setFirstFragmentId(16);
        FilterSingleton.getInstance().getList().clear();
        Constants.getInstance().setSort(3);
        try {
            Field listState = MainDrawerFragment.class.getDeclaredField("mBundleViewState");
            listState.setAccessible(true);
            listState.set(null, null);
            // screens a test left alive must not hear the next test's events
            Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Points the Firebase stand-in at a fresh copy of the sample tree, changed by edit. */
    public static void editFirebase(Consumer<JsonObject> edit) throws IOException {
        System.setProperty("firebase.database.file", editedCopy("firebase", edit).getAbsolutePath());
    }

    /** Restarts the Poster replacement on a fresh copy of the sample data, changed by edit. */
    public static void editPoster(Consumer<JsonObject> edit) throws IOException {
        poster.stop();
        poster = new PosterServer(editedCopy("poster", edit), TOKEN);
        System.setProperty("poster.url", poster.start());
    }

    /** A temporary copy of the sample file name.json, changed by edit. */
    private static File editedCopy(String name, Consumer<JsonObject> edit) throws IOException {
        JsonObject root = JsonParser.parseString(new String(Files.readAllBytes(
                new File(SAMPLE, name + ".json").toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        edit.accept(root);
        File file = File.createTempFile(name, ".json");
        file.deleteOnExit();
        Files.write(file.toPath(), root.toString().getBytes(StandardCharsets.UTF_8));
        return file;
    }

    /** The state the app keeps after the known client has signed in. */
    public static void signIn() {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putInt("user_id", CLIENT_ID).putString("userNumber", CLIENT_PHONE)
                .putString("user_city_for_iiko", "Киев").commit();
    }

    /** Starts the launcher activity and waits until the splash has handed over to the menu. */
    public static ActivityController<MainActivity> start() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> current(controller.get()) != null && !(current(controller.get()) instanceof SplashLoading));
        idle();
        return controller;
    }

    /** Runs the main looper, letting background work (Rx io, Anko, the HTTP server) finish, until done. */
    public static void waitFor(BooleanSupplier done) {
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return;
            sleep();
        }
        throw new AssertionError("timed out waiting");
    }

    public static void idle() {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            sleep();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void sleep() {
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    /** The visible fragment that was added last, or null. */
    public static Fragment current(FragmentActivity activity) {
        Fragment shown = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) shown = f;
        }
        return shown;
    }

    /** The texts the activity's screen shows, in layout order. */
    public static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) out.add(text.toString().trim());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), out);
        }
    }

    /** The shown view whose text is exactly text, or null. */
    public static View findText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && text.equals(String.valueOf(((TextView) root).getText()).trim())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Fails when the image's solid placeholder has the colour of the screen it lies on, so it can't be seen. */
    public static void assertShows(ImageView image) {
        int shape = ((GradientDrawable) image.getDrawable()).getColor().getDefaultColor();
        int screen = ((ColorDrawable) ((View) image.getParent()).getBackground()).getColor();
        if (shape == screen) throw new AssertionError("the image has its screen's colour");
    }

    /** The texts of the dialog on top, or an empty list when none shows. */
    public static List<String> dialogTexts() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? texts(dialog.getWindow().getDecorView()) : new ArrayList<>();
    }

    /** Starts the activity that from asked for last, as the system would, or returns null. */
    public static Activity startNext(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null || next.getComponent() == null) return null;
        try {
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            Activity started = Robolectric.buildActivity(type, next).setup().get();
            idle();
            return started;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
