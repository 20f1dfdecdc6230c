/*
 * Opens MainActivity with a view intent for a deep link and expects the product details screen of
 * the product named in the link's data. Branch is reset before and after each test so that every
 * test creates its own instance and session. LinkService is installed as Branch's remote interface
 * before the activity is built, so opening the session gets its response locally. It returns the
 * link data only when the session names this link.
 */
package com.galmevio.shifu.catalogue;

import static com.galmevio.shifu.AppHarness.texts;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.galmevio.shifu.AppHarness;
import com.galmevio.shifu.view.activity.impl.MainActivity;
import com.galmevio.shifu.view.activity.impl.ProductDetailsActivity;
import com.galmevio.shifu.view.fragment.impl.SplashLoading;

import io.branch.referral.Branch;
import io.branch.referral.network.BranchRemoteInterface;

import java.lang.reflect.Field;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A Branch link with a product id opens that product's details. */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkTest {

    /**
     * The URI the activity is opened with and that LinkService compares with external_intent_uri.
     */
    private static final String LINK = "shifu://open/sale";

    @Before
    public void setUp() throws Exception {
        AppHarness.setUp();
        // Branch keeps one instance, with its session, for the process: a new process makes its own
        // as App does
        forgetBranch();
        // The auto instance is created with the application context before any activity starts, so
        // MainActivity finds an instance to use.
        Branch.getAutoInstance(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() throws Exception {
        AppHarness.tearDown();
        // Clearing the instance again stops the LinkService installed by this test from staying in
        // the static field.
        forgetBranch();
    }

    @Test
    public void aLinkWithAProductIdOpensItsDetails() {
        // The remote interface must be in place before the activity starts, because the session
        // opens during start-up.
        Branch.getInstance().setBranchRemoteInterface(new LinkService());
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(LINK))
                .setClass(RuntimeEnvironment.getApplication(), MainActivity.class);

        MainActivity menu = Robolectric.buildActivity(MainActivity.class, link).setup().get();
        // Waits until the splash fragment has been replaced by a real one, then idles so that the
        // link's handling can start the next activity.
        AppHarness.waitFor(() -> AppHarness.current(menu) != null && !(AppHarness.current(menu) instanceof SplashLoading));
        AppHarness.idle();

        Activity details = AppHarness.startNext(menu);
        assertTrue(String.valueOf(details), details instanceof ProductDetailsActivity);
        // The id "201" in the link data is the product whose details must show Филадельфия.
        assertTrue(texts(details).contains("Филадельфия"));
    }

    private static void forgetBranch() throws ReflectiveOperationException {
        // branchReferral_ is Branch's static instance field; because it is static, set takes null
        // as its target.
        Field instance = Branch.class.getDeclaredField("branchReferral_");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /**
     * Branch's service as the app meets it: a session opened for the link names the data the link
     * was made with.
     */
    private static final class LinkService extends BranchRemoteInterface {

        @Override
        public BranchResponse doRestfulGet(String url) {
            // Every GET gets an empty JSON object with status 200.
            return new BranchResponse("{}", 200);
        }

        @Override
        public BranchResponse doRestfulPost(String url, JSONObject payload) {
            // Only a session opened for LINK gets the clicked-link data with the product id; any
            // other session is told that no link was clicked.
            String data = LINK.equals(payload.optString("external_intent_uri"))
                    ? "{\"+clicked_branch_link\":true,\"~feature\":\"sale\",\"~channel\":\"sms\",\"id\":\"201\"}"
                    : "{\"+clicked_branch_link\":false}";
            // The data is put in the body as a quoted JSON string, not as a nested object, and the
            // session, identity and device ids are all "1".
            return new BranchResponse("{\"session_id\":\"1\",\"identity_id\":\"1\",\"device_fingerprint_id\":\"1\","
                    + "\"link\":\"\",\"data\":" + JSONObject.quote(data) + "}", 200);
        }
    }
}
