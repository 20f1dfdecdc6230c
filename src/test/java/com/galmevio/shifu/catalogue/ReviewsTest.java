/*
 * Opens the reviews of Маргарита, product 101, from its menu row and checks the list and its
 * average. For a signed-in user, it also checks that an added review updates the screen and is
 * written under reviews_fb in the Firebase data. A signed-out user gets the sign-in dialog
 * instead. reviewsOfMargherita is the shared entry point for both tests.
 */
package com.galmevio.shifu.catalogue;

import static com.galmevio.shifu.AppHarness.dialogTexts;
import static com.galmevio.shifu.AppHarness.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.RatingBar;

import androidx.fragment.app.FragmentActivity;

import com.galmevio.shifu.AppHarness;
import com.galmevio.shifu.R;
import com.galmevio.shifu.view.activity.impl.MainActivity;
import com.galmevio.shifu.view.activity.impl.ReviewsActivity;

import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A product's reviews with their average; a signed-in user adds one. */
@RunWith(RobolectricTestRunner.class)
public class ReviewsTest {

    @Before
    public void setUp() throws Exception {
        AppHarness.setUp();
    }

    @After
    public void tearDown() throws Exception {
        AppHarness.tearDown();
    }

    @Test
    public void theReviewsShowWithTheirAverageAndAnAddedOneIsWrittenAndCounted() {
        AppHarness.signIn();
        Activity reviews = reviewsOfMargherita();
        // Two reviews average 4.5, so their ratings sum to 9.
        assertTrue(texts(reviews).toString(), texts(reviews).containsAll(List.of("4.5", "Отзывов: 2", "Анна", "01.01.2024",
                "Тонкое тесто и много сыра, очень вкусно!", "Сергей")));

        // Добавить opens a form as the current fragment. Its rating bar is looked up in that
        // fragment's view, and the text field is looked up from the activity.
        AppHarness.findText(reviews.getWindow().getDecorView(), "Добавить").performClick();
        AppHarness.idle();
        ((RatingBar) AppHarness.current((FragmentActivity) reviews).getView().findViewById(R.id.rating_bar)).setRating(2);
        ((EditText) reviews.findViewById(R.id.et_review)).setText("Привезли холодной");
        AppHarness.findText(reviews.getWindow().getDecorView(), "Отправить").performClick();
        AppHarness.idle();

        // A third rating of 2 gives (9 + 2) / 3 = 3.67, shown rounded to one place as 3.7.
        assertTrue(texts(reviews).toString(), texts(reviews).containsAll(List.of("3.7", "Отзывов: 3")));
        Map<?, ?> average = (Map<?, ?>) Catalogue.firebase("reviews_fb/average_values/101");
        // The stored average keeps full precision, 11/3, and the stored count is 3.
        assertEquals(11.0 / 3, ((Number) average.get("rating")).doubleValue(), 0.001);
        assertEquals(3, ((Number) average.get("reviewsCount")).intValue());
        boolean written = false;
        for (Object review : ((Map<?, ?>) Catalogue.firebase("reviews_fb/detailed_values/101")).values()) {
            // The |= checks every stored review without stopping, and the test passes if any one
            // holds the new text.
            written |= "Привезли холодной".equals(((Map<?, ?>) review).get("textReview"));
        }
        assertTrue(written);
    }

    @Test
    public void aSignedOutUserIsAskedToSignInToAddAReview() {
        Activity reviews = reviewsOfMargherita();

        AppHarness.findText(reviews.getWindow().getDecorView(), "Добавить").performClick();
        AppHarness.idle();

        // Without signIn, adding a review brings up the same sign-in text that the basket buttons
        // show.
        assertTrue(dialogTexts().toString(), dialogTexts().contains("Войдите, чтобы сделать заказ"));
    }

    /** Starts the app and taps "all reviews" on Маргарита's row. */
    private static Activity reviewsOfMargherita() {
        MainActivity menu = AppHarness.start().get();
        // The all-reviews button on the menu row opens the reviews here, not the one on the
        // details screen.
        Catalogue.click(Catalogue.row(menu, R.id.recyclerView, "Маргарита"), R.id.btn_all_reviews);
        Activity reviews = AppHarness.startNext(menu);
        assertTrue(String.valueOf(reviews), reviews instanceof ReviewsActivity);
        return reviews;
    }
}
