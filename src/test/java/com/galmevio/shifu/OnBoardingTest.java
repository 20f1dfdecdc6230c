/*
 * Checks both ways into the onboarding screens. On a first run, detected through shared
 * preferences, MainActivity starts OnBoardingActivity; stepping to its last page and pressing next
 * returns to MainActivity, and later starts skip it. From the settings, the onboarding is opened
 * over the running app, and skip only finishes it without starting anything.
 */
package com.galmevio.shifu;

import static com.galmevio.shifu.AppHarness.findText;
import static com.galmevio.shifu.AppHarness.startNext;
import static com.galmevio.shifu.AppHarness.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.galmevio.shifu.view.activity.impl.MainActivity;
import com.galmevio.shifu.view.activity.impl.OnBoardingActivity;
import com.galmevio.shifu.view.fragment.impl.MainDrawerFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The onboarding shows on the first run and from the settings. */
@RunWith(RobolectricTestRunner.class)
public class OnBoardingTest {

    @Before
    public void setUp() throws Exception {
        AppHarness.setUp();
    }

    @After
    public void tearDown() {
        AppHarness.tearDown();
    }

    @Test
    public void theFirstRunShowsTheOnboardingAndItsEndOpensTheMenu() {
        // Removing the onBoarding key from the user_id preferences makes this start count as a
        // first run. commit writes the change synchronously, so it is in place before the activity
        // is built.
        RuntimeEnvironment.getApplication().getSharedPreferences("user_id", Context.MODE_PRIVATE).edit()
                .remove("onBoarding").commit();
        MainActivity first = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppHarness.idle();

        // startNext turns the activity that MainActivity asked to start into the next activity
        // under test.
        Activity onBoarding = startNext(first);
        assertTrue(onBoarding instanceof OnBoardingActivity);
        assertTrue(texts(onBoarding).contains("Выбирайте блюда в меню и добавляйте их в корзину"));
        // Next is pressed until a page shows the "Начать" text, which marks the last page,
        // whatever the number of pages.
        while (findText(onBoarding.getWindow().getDecorView(), "Начать") == null) {
            onBoarding.findViewById(R.id.btn_next).performClick();
            AppHarness.idle();
        }
        // On the last page next leaves the onboarding, and the intent it records must target
        // MainActivity.
        onBoarding.findViewById(R.id.btn_next).performClick();
        Intent next = shadowOf(onBoarding).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        // A fresh start now reaches MainDrawerFragment directly, so finishing the onboarding was
        // remembered.
        assertTrue(AppHarness.current(AppHarness.start().get()) instanceof MainDrawerFragment);
    }

    @Test
    public void fromTheSettingsSkippingReturnsToTheApp() {
        MainActivity main = AppHarness.start().get();
        main.findViewById(R.id.settings).performClick();
        AppHarness.idle();
        main.findViewById(R.id.howWorkUp).performClick();
        // The intent that howWorkUp recorded builds the onboarding activity exactly as the
        // settings started it.
        ActivityController<OnBoardingActivity> controller =
                Robolectric.buildActivity(OnBoardingActivity.class, shadowOf(main).getNextStartedActivity());
        // started over the app, so it is not the root of its task
        shadowOf(controller.get()).setIsTaskRoot(false);
        OnBoardingActivity onBoarding = controller.setup().get();

        // Skip here must finish the activity and start nothing, returning to the app underneath.
        onBoarding.findViewById(R.id.skip).performClick();

        assertTrue(onBoarding.isFinishing());
        assertNull(shadowOf(onBoarding).getNextStartedActivity());
    }
}
