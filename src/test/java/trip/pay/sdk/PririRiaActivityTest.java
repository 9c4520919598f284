/*
 * Drives TripPayTask.Companion.handleThreeDS from a bare Robolectric activity that acts as the
 * checkout, using orders built by jws. Each test then checks either the intent the checkout was
 * asked to start or the strings the callback added to results. The cancel test builds the pay
 * activity from that intent itself, clicks the close view and reads the JSON result.
 */
package trip.pay.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.jetbrains.annotations.NotNull;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import trip.pay.sdk.app.ITripPayCallback;
import trip.pay.sdk.app.TripPayTask;
import trip.pay.sdk.threeds.model.TripPayThreeDSModel;

/** 3-D Secure from the checkout: the pay screen opens on the order's step, and its result reaches the checkout's callback once. */
@RunWith(RobolectricTestRunner.class)
public class PririRiaActivityTest {

    /**
     * JUnit 4 makes a new test instance per method, so this list starts empty in each test; its
     * size shows how many times the callback fired.
     */
    private final List<String> results = new ArrayList<>();
    private final ITripPayCallback callback = new ITripPayCallback() {
        @Override
        public void onResult(@NotNull String result) {
            results.add(result);
        }
    };

    private static String jws(String token) throws Exception {
        return jws(token, "paymentRedirectExecution");
    }

    private static String jws(String token, String nextStep) throws Exception {
        // A null token gives data "{}" with no token key, which is the refused order; otherwise
        // the token is the Base64 of a small HTML page.
        String data = token == null ? "{}" : "{\"token\":\"" + Base64.getEncoder().encodeToString(
                "<html><body>challenge</body></html>".getBytes(StandardCharsets.UTF_8)) + "\"}";
        // billNo PSP1 is the value the cancel test expects back as pspReference.
        String payload = "{\"billNo\":\"PSP1\",\"merchantId\":\"M1\",\"merchantReference\":\"MR1\",\"orderId\":\"O1\","
                + "\"nextStep\":\"" + nextStep + "\",\"method\":\"POST\",\"data\":" + data + "}";
        String jws = "{\"payload\":\"" + Base64.getEncoder().encodeToString(payload.getBytes(StandardCharsets.UTF_8)) + "\"}";
        // The JSON is URL-encoded, so for example "{" arrives as %7B and a Base64 "=" as %3D.
        return URLEncoder.encode(jws, "UTF-8");
    }

    /**
     * 600 ms clears the 500 ms window by 100 ms.
     */
    @Before
    public void waitOutClickDebounce() throws InterruptedException {
        // The entry ignores a second start within half a second (ClickDebouncer); each test is a fresh start.
        Thread.sleep(600);
    }

    @Test
    public void userCancelOnChallengeReachesCheckoutCallback() throws Exception {
        // setup() takes the activity through create and resume, so it can start the pay screen.
        Activity checkout = Robolectric.buildActivity(Activity.class).setup().get();
        TripPayTask.Companion.handleThreeDS(checkout, jws("t"), callback);
        // The shadow only records the intent and launches nothing, so the next lines build the pay
        // activity from it.
        Intent started = shadowOf(checkout).getNextStartedActivity();
        assertEquals(PririRiaActivity.class.getName(), started.getComponent().getClassName());

        ActivityController<PririRiaActivity> controller = Robolectric.buildActivity(PririRiaActivity.class, started);
        PririRiaActivity pay = controller.setup().get();
        // Runs work queued on the main looper during setup before the close view is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        pay.findViewById(com.eltatro.train.R.id.trip_pay_close).performClick();
        // Lets any work the click queued reach the callback before the assertions.
        shadowOf(Looper.getMainLooper()).idle();

        // One result means the cancel was reported once, not lost or doubled.
        assertEquals(1, results.size());
        JsonObject result = JsonParser.parseString(results.get(0)).getAsJsonObject();
        assertEquals("UserCancelled", result.get("resultCode").getAsString());
        assertEquals("PSP1", result.get("pspReference").getAsString());
        assertTrue(pay.isFinishing());
    }

    @Test
    public void deviceStepOrderIsLabelledDc() throws Exception {
        Activity checkout = Robolectric.buildActivity(Activity.class).setup().get();
        TripPayTask.Companion.handleThreeDS(checkout, jws("t", "submitDeviceInfo"), callback);
        Intent started = shadowOf(checkout).getNextStartedActivity();
        assertEquals(PririRiaActivity.class.getName(), started.getComponent().getClassName());

        // The model travels in the "View_Data" bundle under "threeds_model" and is read here
        // without launching the activity.
        TripPayThreeDSModel model = (TripPayThreeDSModel) started.getBundleExtra("View_Data").getSerializable("threeds_model");
        assertEquals("dc", model.currentType);
    }

    @Test
    public void orderWithoutTokenIsRefusedWithoutOpeningPayScreen() throws Exception {
        Activity checkout = Robolectric.buildActivity(Activity.class).setup().get();
        TripPayTask.Companion.handleThreeDS(checkout, jws(null), callback);

        // Null means the checkout started no activity.
        assertNull(shadowOf(checkout).getNextStartedActivity());
        assertEquals(1, results.size());
        assertEquals("ParamsError", JsonParser.parseString(results.get(0)).getAsJsonObject().get("resultCode").getAsString());
    }
}
