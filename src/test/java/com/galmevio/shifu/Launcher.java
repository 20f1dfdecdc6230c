package com.galmevio.shifu;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.View;

import com.galmevio.shifu.view.activity.impl.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app in Robolectric on its stand-ins and the sample data, as README says:
 * mvn -B test -Dtest=Launcher. Prints what the screen shows and writes target/screenshot.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {

    @Test
    public void start() throws Exception {
        AppHarness.setUp();
        try {
            MainActivity activity = AppHarness.start().get();
            AppHarness.idle();
            System.out.println("=== screen: " + AppHarness.current(activity).getClass().getSimpleName());
            for (String text : AppHarness.texts(activity)) System.out.println(text);
            screenshot(activity.getWindow().getDecorView(), new File("target/screenshot.png"));
        } finally {
            AppHarness.tearDown();
        }
    }

    private static void drawFrame(View root, Bitmap bitmap) throws ReflectiveOperationException {
        Field attachInfo = View.class.getDeclaredField("mAttachInfo");
        attachInfo.setAccessible(true);
        Object info = attachInfo.get(root);
        Field drawingTime = info.getClass().getDeclaredField("mDrawingTime");
        drawingTime.setAccessible(true);
        drawingTime.setLong(info, SystemClock.uptimeMillis());
        root.draw(new Canvas(bitmap));
    }

    private static void screenshot(View root, File file) {
        try {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            // the list fades in from its first frame: draw a frame, let the fade end, draw again,
            // each at the frame time a device's window would give the views
            drawFrame(root, bitmap);
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
            drawFrame(root, bitmap);
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("=== screenshot: " + file.getAbsolutePath());
        } catch (Throwable e) {
            System.out.println("=== no screenshot here: " + e);
        }
    }
}
