package com.galmevio.shifu;

import static com.galmevio.shifu.AppHarness.dialogTexts;
import static com.galmevio.shifu.AppHarness.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.galmevio.shifu.data.net.api.firebaseAPI.awards.entities.UserAwardsInfo;
import com.galmevio.shifu.view.activity.impl.AwardsActivity;
import com.galmevio.shifu.view.activity.impl.MainActivity;
import com.galmevio.shifu.view.utils.constants.Constants;
import com.google.firebase.FirebaseException;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthProvider;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Awards loaded at the start for a signed-in customer, the toolbar button and the awards screen. */
@RunWith(RobolectricTestRunner.class)
public class AwardsTest {

    @Before
    public void setUp() throws Exception {
        AppHarness.setUp();
        // AppHarness.setUp does not reset the Firebase Auth user or the cached awards, so both are
        // cleared here.
        FirebaseAuth.getInstance().signOut();
        Constants.Companion.getInstance().setAwardsInfo(null);
    }

    @After
    public void tearDown() {
        FirebaseAuth.getInstance().signOut();
        Constants.Companion.getInstance().setAwardsInfo(null);
        // The auth code property set by signedIn would otherwise outlive this test.
        System.clearProperty("firebase.auth.code");
        AppHarness.tearDown();
    }

    @Test
    public void theSignedInCustomersAwardsAreListed() throws Exception {
        // a client with orders, which Poster gives only after the menu has replaced the splash
        CourierTrackingTest.placeOrderToday();
        CourierTrackingTest.placeOrderToday();
        // The latch is released only after start has returned, that is after the menu replaced the
        // splash, so the transaction requests wait until then.
        CountDownLatch menuShown = new CountDownLatch(1);
        // Created before start because it rewrites poster.url, which the app reads when it calls
        // Poster.
        HttpServer proxy = holdTransactionsUntil(menuShown);
        // Signs in before start, because the awards are loaded at start.
        signedIn();
        MainActivity main = AppHarness.start().get();
        menuShown.countDown();

        View button = main.findViewById(R.id.btn_awards);
        // waitFor rather than idle: the button appears only after the held request completes on a
        // background thread.
        AppHarness.waitFor(() -> button.getVisibility() == View.VISIBLE);
        // Stopped once the button shows; poster.url still names the proxy until the next
        // AppHarness.setUp sets it again.
        proxy.stop(0);
        button.performClick();
        AppHarness.idle();
        // Builds the awards activity from the intent the button click requested.
        Activity screen = AppHarness.startNext(main);
        assertTrue(texts(screen).containsAll(List.of("Доступно наград: 2", "×1", "×3")));
        RecyclerView list = screen.findViewById(R.id.awards_container);
        assertEquals(2, list.getAdapter().getItemCount());
        ImageView image = list.getChildAt(1).findViewById(R.id.image);
        // The image's drawable is checked by the resource it was created from, for the second row.
        assertEquals(R.drawable.award_pizza_lover, shadowOf(image.getDrawable()).getCreatedFromResId());

        // Tapping the first row opens a dialog that shows that award's name.
        list.getChildAt(0).performClick();
        AppHarness.idle();
        assertTrue(dialogTexts().contains("Первый заказ"));
    }

    @Test
    public void awardsAreCountedFromTheStoredInfoAndWrittenBackStampedToday() throws Exception {
        // Adds a third count, bestReviewer with count 4, to the sample user's counts; the user key
        // is the client's phone without the plus sign.
        AppHarness.editFirebase(root -> root.getAsJsonObject("awards").getAsJsonObject("users")
                .getAsJsonObject("380501234567").getAsJsonArray("counts")
                .add(com.google.gson.JsonParser.parseString("{\"id\": \"bestReviewer\", \"count\": 4}")));
        signedIn();
        AppHarness.start();

        UserAwardsInfo info = Constants.Companion.getInstance().getAwardsInfo();
        assertEquals(2, info.getBalance());
        assertEquals(3, info.getCounts().size());
        assertTrue(info.upToDate());
        // the app lists only the awards it knows
        Activity screen = Robolectric.buildActivity(AwardsActivity.class).setup().get();
        AppHarness.idle();
        assertEquals(2, ((RecyclerView) screen.findViewById(R.id.awards_container)).getAdapter().getItemCount());
        // what was computed is kept in the database for the next start
        DataSnapshot[] stored = new DataSnapshot[1];
        // Reads the same user node with a one-time listener; the one-element array lets the
        // anonymous listener hand the snapshot back to the test.
        FirebaseDatabase.getInstance().getReference().child("awards").child("users").child("380501234567")
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot snapshot) {
                        stored[0] = snapshot;
                    }

                    // If the read is cancelled, stored[0] stays null and waitFor fails after its
                    // 300 rounds.
                    @Override
                    public void onCancelled(DatabaseError error) {
                    }
                });
        AppHarness.waitFor(() -> stored[0] != null);
        assertTrue(stored[0].getValue(UserAwardsInfo.class).upToDate());
        assertEquals(3, stored[0].getValue(UserAwardsInfo.class).getCounts().size());
    }

    @Test
    public void withoutAFirebaseUserNoAwardsAreLoaded() {
        // Only the preferences are set; setUp signed Firebase out, so there is no Firebase user.
        AppHarness.signIn();
        MainActivity main = AppHarness.start().get();

        assertNull(Constants.Companion.getInstance().getAwardsInfo());
        assertEquals(View.GONE, main.findViewById(R.id.btn_awards).getVisibility());
    }

    /** Puts a proxy before the Poster replacement that answers the client's transactions only once released. */
    static HttpServer holdTransactionsUntil(CountDownLatch released) throws IOException {
        // The current Poster address is read before this method replaces poster.url with the
        // proxy's.
        String poster = System.getProperty("poster.url");
        // Port 0 lets the system pick a free loopback port.
        HttpServer proxy = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // Several threads, so a held transaction request does not block the other Poster calls
        // that arrive meanwhile.
        proxy.setExecutor(Executors.newCachedThreadPool());
        proxy.createContext("/", exchange -> {
            try {
                // Only paths ending in dash.getTransactions wait, with no timeout; an interrupt
                // fails that exchange with an IOException.
                if (exchange.getRequestURI().getPath().endsWith("dash.getTransactions")) released.await();
            } catch (InterruptedException e) {
                throw new IOException(e);
            }
            // substring(1) drops the leading slash of path and query, so a request for /x?y goes
            // to the Poster address followed by x?y.
            HttpURLConnection connection = (HttpURLConnection) new URL(poster
                    + exchange.getRequestURI().toString().substring(1)).openConnection();
            connection.setRequestMethod(exchange.getRequestMethod());
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            if (type != null) connection.setRequestProperty("Content-Type", type);
            byte[] body = exchange.getRequestBody().readAllBytes();
            // A body is forwarded only when the client sent one, since setDoOutput makes the
            // request carry output.
            if (body.length > 0) {
                connection.setDoOutput(true);
                connection.getOutputStream().write(body);
            }
            // The whole answer is read first, because sendResponseHeaders takes its length; a
            // length of 0 makes HttpServer send a chunked answer.
            byte[] answer = connection.getInputStream().readAllBytes();
            exchange.sendResponseHeaders(connection.getResponseCode(), answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        proxy.start();
        // From here on, the app's Poster calls go through the proxy.
        System.setProperty("poster.url", "http://" + proxy.getAddress().getHostString() + ":" + proxy.getAddress().getPort() + "/");
        return proxy;
    }

    /** The state after the known client signed in: the app's preferences and the Firebase Auth user. */
    static void signedIn() {
        AppHarness.signIn();
        System.setProperty("firebase.auth.code", "123456");
        String[] id = new String[1];
        // Of the callbacks, only onCodeSent is used, to record the verification id needed for the
        // credential.
        PhoneAuthProvider.getInstance().verifyPhoneNumber(AppHarness.CLIENT_PHONE, 60, TimeUnit.SECONDS, null,
                new PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
                    @Override
                    public void onVerificationCompleted(PhoneAuthCredential credential) {
                    }

                    @Override
                    public void onVerificationFailed(FirebaseException exception) {
                    }

                    @Override
                    public void onCodeSent(String verificationId, PhoneAuthProvider.ForceResendingToken token) {
                        id[0] = verificationId;
                    }
                });
        AppHarness.waitFor(() -> id[0] != null);
        FirebaseAuth.getInstance().signInWithCredential(PhoneAuthProvider.getCredential(id[0], "123456"));
    }
}
