/*
 * Checks the toolbar's call and video buttons on a started MainActivity. The call tests pick the
 * first number from the city phone dialog. They then play the system's part of the runtime
 * permission request on the activity the permission library started, and read what MainActivity
 * starts next: ACTION_CALL when the permission is granted, ACTION_DIAL when it is refused. The
 * video tests add entries to the stream list in the Constants singleton before start and follow
 * the PlayerActivity that opens. The last test hides buttons through settings edited before start.
 */
package com.galmevio.shifu;

import static com.galmevio.shifu.AppHarness.startNext;
import static com.galmevio.shifu.AppHarness.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.appunite.appunitevideoplayer.PlayerActivity;
import com.appunite.appunitevideoplayer.VideoStreamInfo;
import com.galmevio.shifu.view.activity.impl.MainActivity;
import com.galmevio.shifu.view.utils.constants.Constants;
import com.google.gson.JsonObject;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** The call button dials the city's phone after the permission; the video button plays a stream. */
@RunWith(RobolectricTestRunner.class)
public class CallAndVideoTest {

    @Before
    public void setUp() throws Exception {
        AppHarness.setUp();
    }

    @After
    public void tearDown() {
        // The Constants singleton outlives the test, so its streams are emptied here; otherwise
        // they would leak into later tests, such as the visibility check that expects no video
        // button.
        Constants.getInstance().getVideoStreams().clear();
        AppHarness.tearDown();
    }

    @Test
    public void theCallButtonCallsTheChosenNumberOnceThePermissionIsGiven() {
        MainActivity main = AppHarness.start().get();

        Intent call = callFirstNumber(main, true);

        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The number reaches the tel: URI with its spaces kept.
        assertEquals("tel:+380 44 123 45 67", call.getDataString());
    }

    @Test
    public void withThePermissionRefusedTheDialerOpensWithTheNumber() {
        MainActivity main = AppHarness.start().get();

        Intent dial = callFirstNumber(main, false);

        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:+380 44 123 45 67", dial.getDataString());
    }

    @Test
    public void theVideoButtonPlaysTheStreamOfABuildThatHasOne() {
        Constants.getInstance().getVideoStreams().add(new VideoStreamInfo("Кухня", "https://example.com/kitchen.m3u8"));
        MainActivity main = AppHarness.start().get();
        // With a single stream no chooser appears and the player starts at once.
        main.findViewById(R.id.btn_video_stream).performClick();
        Activity player = startNext(main);

        assertTrue(player instanceof PlayerActivity);
        // The player screen shows the stream's title.
        assertTrue(texts(player).contains("Кухня"));
    }

    @Test
    public void withSeveralStreamsTheVideoButtonLetsTheCustomerChoose() {
        Constants.getInstance().getVideoStreams().add(new VideoStreamInfo("Кухня", "https://example.com/kitchen.m3u8"));
        Constants.getInstance().getVideoStreams().add(new VideoStreamInfo("Зал", "https://example.com/hall.m3u8"));
        MainActivity main = AppHarness.start().get();
        main.findViewById(R.id.btn_video_stream).performClick();
        // Idling lets the chooser dialog appear before its items are read.
        AppHarness.idle();

        assertTrue(AppHarness.dialogTexts().containsAll(List.of("Кухня", "Зал")));
        // Item 1 is the second stream added, so the player must show that stream's title.
        shadowOf(((AlertDialog) ShadowDialog.getLatestDialog()).getListView()).performItemClick(1);
        AppHarness.idle();
        assertTrue(texts(startNext(main)).contains("Зал"));
    }

    @Test
    public void theToolbarButtonsFollowTheSettingsAndTheBuildsStreams() throws Exception {
        // Both flags are written before the activity starts, because the toolbar reads them when
        // it is set up.
        AppHarness.editFirebase(root -> {
            JsonObject app = root.getAsJsonObject("settings").getAsJsonObject("appSettings");
            app.addProperty("showCallButton", false);
            app.addProperty("pushHistoryOn", false);
        });
        MainActivity main = AppHarness.start().get();

        assertEquals(View.GONE, main.findViewById(R.id.btn_call).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.btn_notification).getVisibility());
        // this build lists no video streams
        assertEquals(View.GONE, main.findViewById(R.id.btn_video_stream).getVisibility());
    }

    /**
     * Taps the call button and the first number; the permission library asks the system, and the
     * customer allows or refuses. Returns what was started then.
     */
    static Intent callFirstNumber(MainActivity main, boolean allow) {
        // Idling after each click lets the number dialog and the permission request appear.
        main.findViewById(R.id.btn_call).performClick();
        AppHarness.idle();
        assertTrue(AppHarness.dialogTexts().containsAll(List.of("+380 44 123 45 67", "+380 67 000 00 01")));
        shadowOf(((AlertDialog) ShadowDialog.getLatestDialog()).getListView()).performItemClick(0);
        AppHarness.idle();

        // The activity the permission library started is the one that asks. Its last request must
        // be exactly CALL_PHONE and nothing more.
        Activity asking = startNext(main);
        ShadowActivity.PermissionsRequest request = shadowOf(asking).getLastRequestedPermission();
        assertEquals(List.of(Manifest.permission.CALL_PHONE), List.of(request.requestedPermissions));
        // The grant goes on the shadow application before the callback, so a permission check made
        // after the callback also passes; the result array alone would not change it.
        if (allow) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        // Answers with the request's own code and permissions, as the system would, with one
        // result matching the single permission.
        asking.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED});
        AppHarness.idle();
        // Returns the next activity MainActivity started, or null if it started none.
        return shadowOf(main).getNextStartedActivity();
    }
}
