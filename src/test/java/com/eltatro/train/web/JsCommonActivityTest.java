/*
 * Opens an EU order's restrictions page and calls the older web page bridge from the test, as the
 * page's script would. A stub back end answers the order detail request. openRestrictionsPage
 * routes to the order details, waits for the answer to show, taps "view restrictions" and builds
 * JsCommonActivity from the intent that tap started. callBridge then finds the bridge object on
 * the web view and calls its callHandler with a "share" action. The tests check the chooser intent
 * that share starts, first for a link and then for an image the page fetches from the stub.
 */
package com.eltatro.train.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.eltatro.eu.activity.TPEUOrderDetailsActivity;
import com.eltatro.eu.model.local.TPEULocalOrderDetailsModel;
import com.eltatro.eu.router.TPEURouterHelper;
import com.eltatro.testing.AppHost;
import com.eltatro.train.R;
import com.eltatro.train.greendao.entity.TrainPalOrderDetailModel;
import com.eltatro.train.model.buiness.base.TrainPalOrderJourneyModel;

import ctrip.foundation.FoundationContextHolder;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Method;

/**
 * The older web page bridge: an EU order's "view restrictions" opens its page in the older web container
 * (JsCommonActivity); the page asks the app, through the bridge's "jsCallAndroid" handler, to share a link, and
 * the app hands it to the system's share sheet (JsActionHelper).
 */
@RunWith(RobolectricTestRunner.class)
public class JsCommonActivityTest {
    /**
     * Stub back end shared by both tests; it also serves the image fetched in the image-share
     * test.
     */
    @Rule
    public final AppHost.BackEnd backEnd = AppHost.backEnd((path, body) -> {
        // Only the order detail path gets an answer here; every other path gets null from this
        // handler.
        if (!path.endsWith("/eu/api/v1/order/detail")) return null;
        // The requested OrderID is read from the body's Data object so that the answer describes
        // the same order.
        long id = new JSONObject(body).getJSONObject("Data").getLong("OrderID");
        JSONObject outward = new JSONObject().put("ID", "J1").put("Origin", "Paris Nord").put("Destination", "Bruxelles Midi")
                .put("DepartureDate", "2026-12-20 07:13:00").put("DepartureTime", "07:13").put("AdultCount", 1);
        // CtripOrderID is derived as id × 10, so order 4713 comes back as 47130. This is the text
        // openRestrictionsPage waits for on tv_order_id.
        return AppHost.ok(new JSONObject().put("ID", id).put("CtripOrderID", id * 10).put("CountryCode", "FR").put("Currency", "€")
                .put("OrderState", "Ticketed").put("OrderPrice", 59.0).put("OutwardJourney", outward)).toString();
    });

    @Test
    public void restrictionsPageSharesThroughTheBridge() throws Exception {
        JsCommonActivity page = openRestrictionsPage();
        String url = shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl();
        // The loaded url must end with the order's own ID, 4713; the url itself is printed if the
        // check fails.
        assertTrue(url, url.endsWith("&orderId=4713"));

        callBridge(page, "share", new JSONObject().put("shareUrl", "https://rail.example/fr/restrictions").put("shareTitle", "Restrictions"));
        // The share intent is started through the main looper, so the looper is idled before the
        // started activity is read.
        ShadowLooper.idleMainLooper();
        Intent chooser = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Restrictions", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("https://rail.example/fr/restrictions", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void restrictionsPageSharesAnImageFromItsAddress() throws Exception {
        JsCommonActivity page = openRestrictionsPage();
        // The image is served by the same stub, so its request shows up in backEnd.paths.
        String image = backEnd.url() + "/share/restrictions.png";
        callBridge(page, "share", new JSONObject().put("shareImg", image).put("shareTitle", "Restrictions"));
        // The image is fetched off the main thread; once it is saved the share sheet offers it.
        AppHost.runUntil(() -> shadowOf(page).peekNextStartedActivity() != null, 100);
        // The recorded paths are printed on failure to show what was requested instead.
        assertTrue(backEnd.paths.toString(), backEnd.paths.contains("/share/restrictions.png"));
        Intent chooser = shadowOf(page).getNextStartedActivity();
        assertNotNull("no share sheet for the fetched image", chooser);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertNotNull(send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    /** An EU order's details, its "view restrictions" tapped: the older web container that opens. */
    private JsCommonActivity openRestrictionsPage() throws Exception {
        // A plain activity is handed to correctCurrentActivity before the router call.
        FoundationContextHolder.correctCurrentActivity(Robolectric.buildActivity(Activity.class).setup().get());
        TrainPalOrderJourneyModel outward = new TrainPalOrderJourneyModel();
        outward.setOrigin("Paris Nord");
        outward.setDestination("Bruxelles Midi");
        outward.setDepartureDate("2026-12-20 07:13:00");
        TrainPalOrderDetailModel order = new TrainPalOrderDetailModel();
        order.setID(4713L);
        order.setCountryCode("FR");
        order.setOutwardJourney(outward);
        TPEULocalOrderDetailsModel model = new TPEULocalOrderDetailsModel();
        model.setOrderDetailModel(order);
        // The router call starts the details page; AppHost.show on the next line picks up that
        // started activity.
        TPEURouterHelper.GOTO_EU_ORDER_DETAILS(model);
        TPEUOrderDetailsActivity details = AppHost.show(TPEUOrderDetailsActivity.class);
        TextView orderId = details.findViewById(R.id.tv_order_id);
        // The wait ends once the stub's answer has reached the screen; with order 4713 the
        // expected text is 47130.
        AppHost.waitUntil(() -> orderId.getText().toString().equals("47130"));

        details.findViewById(R.id.tv_view_restrictions).performClick();
        // nextStarted returns the intent only if it targets JsCommonActivity; otherwise it is null
        // and the assertion fails.
        Intent opened = AppHost.nextStarted(details, JsCommonActivity.class);
        assertNotNull(opened);
        return Robolectric.buildActivity(JsCommonActivity.class, opened).setup().get();
    }

    /** The page calls the bridge as its script does (window.WebViewJavascriptBridgeNative.callHandler). */
    private static void callBridge(JsCommonActivity page, String action, JSONObject data) throws Exception {
        // The bridge is looked up by the name under which the page registered it as a JavaScript
        // interface.
        Object bridge = shadowOf((WebView) page.findViewById(R.id.webview)).getJavascriptInterface("WebViewJavascriptBridgeNative");
        Method callHandler = bridge.getClass().getMethod("callHandler", String.class, String.class);
        // getMethod finds only public methods, but the bridge's class may itself be non-public, so
        // access is opened before invoke.
        callHandler.setAccessible(true);
        // The payload is double encoded: data is a JSON string inside the outer JSON, e.g.
        // {"action":"share","data":"{\"shareTitle\":\"Restrictions\",...}"}.
        callHandler.invoke(bridge, "jsCallAndroid", new JSONObject().put("action", action).put("data", data.toString()).toString());
    }
}
