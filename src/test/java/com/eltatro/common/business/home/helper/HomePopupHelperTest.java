/*
 * The back-end rule answers only the home pop-up query. It records the request's "homePage" object
 * and replies with a type-2 event whose single prize is named after a coupon code chosen by
 * "isFirstInstall". The first test starts the home as a returning user and waits for the dialog.
 * It checks the one prize row, taps the claim button, and expects a CRN start on
 * TPChooseLoginWayPage with the dialog closed. The second test runs the startup twice and checks
 * that the home's query from the second start reports no first install.
 */
package com.eltatro.common.business.home.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.common.ServerEnvConfig;
import app.startup2.AppStartupProxy;
import app.util2.AppConfig;
import com.ctrip.ibu.framework.common.view.activity.base.IBUCRNBaseActivity;
import com.eltatro.common.business.home.activity.MainActivity;
import com.eltatro.testing.AppHost;
import com.eltatro.train.R;

import ctrip.android.basebusiness.utils.AppBootUtil;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The home's pop-up from the back end: a new customer's coupon offer; claiming it while signed out opens the sign-in choice. */
@RunWith(RobolectricTestRunner.class)
public class HomePopupHelperTest {
    /**
     * Keyed by path, so it keeps the last request body for each path. It is a concurrent map so
     * the handler can fill it from another thread while the test reads it.
     */
    private final Map<String, JSONObject> asked = new ConcurrentHashMap<>();

    @Rule
    public final AppHost.BackEnd backEnd = AppHost.backEnd((path, body) -> {
        // Any other path gets null.
        if (!path.endsWith("/28454/json/queryHomePagePopUpList")) return null;
        JSONObject home = new JSONObject(body).getJSONObject("homePage");
        asked.put(path, home);
        // A first install gets the newcomer's coupon.
        String code = home.getBoolean("isFirstInstall") ? "WELCOME-NEW" : "WELCOME-BACK";
        JSONObject event = new JSONObject().put("popupType", 2).put("eventName", "welcome").put("eventTag", code)
                .put("prize", new JSONArray().put(new JSONObject().put("promotionCode", code).put("prizeName", "Welcome " + code)
                        .put("price", "5").put("currencyType", "GBP")));
        // The event goes into toastJson as a JSON string nested inside the JSON reply, next to
        // retCode 200 and toastType 1.
        return new JSONObject().put("status", new JSONObject().put("retCode", 200))
                .put("data", new JSONObject().put("toastType", 1).put("code", code).put("toastJson", event.toString())).toString();
    });

    @Test
    public void newCustomerCouponOfferOpensSignInChoice() throws Exception {
        // A returning user: the feature guide was seen on an earlier run.
        AppConfig.setFeatureVersionCode(ServerEnvConfig.INSTANCE.getVersionCode());
        MainActivity home = AppHost.startHome(new Intent());
        // Waits for the pop-up, which can show only after the back end's reply.
        AppHost.runUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 100);
        Dialog offer = ShadowDialog.getLatestDialog();
        assertNotNull("no pop-up", offer);
        // Worked out from the recorded request, because this test does not fix whether the run
        // counts as a first install.
        String code = asked.values().iterator().next().getBoolean("isFirstInstall") ? "WELCOME-NEW" : "WELCOME-BACK";

        RecyclerView prizes = offer.findViewById(R.id.rv_list);
        // Laid out so that row 0 exists as a child view; before layout, getChildAt(0) has nothing
        // to return.
        AppHost.layOut(prizes);
        assertEquals(1, prizes.getAdapter().getItemCount());
        assertEquals("Welcome " + code, ((TextView) prizes.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());

        offer.findViewById(R.id.tv_btn).performClick();
        Intent signIn = AppHost.nextStarted(home, IBUCRNBaseActivity.class);
        assertNotNull(signIn);
        // The CRN page's URL travels in "ComponentName", and its initialPage parameter names the
        // first screen.
        Uri url = Uri.parse(String.valueOf(signIn.getExtras().get("ComponentName")));
        assertEquals("TPChooseLoginWayPage", url.getQueryParameter("initialPage"));
        assertTrue(!offer.isShowing());
    }

    @Test
    public void aSecondStartIsNoFirstInstall() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The first start saves the build's key (the test manifest has no build timestamp).
        startProcess(app);
        // Run between the two starts, so the second start finds the status the first one saved.
        AppBootUtil.updateBoostInstallStatus(app);
        startProcess(app);
        AppConfig.setFeatureVersionCode(ServerEnvConfig.INSTANCE.getVersionCode());
        AppHost.startHome(new Intent());
        // Waits until the home has sent its query, which fills the map.
        AppHost.runUntil(() -> !asked.isEmpty(), 100);
        assertFalse(asked.values().iterator().next().getBoolean("isFirstInstall"));
    }

    /** A new process: AppBootUtil's once-per-process state is unset, then the app's context is set up. */
    private static void startProcess(Application app) {
        // Left set, these static fields would carry the first start's values into the second.
        AppBootUtil.recordForBoostStatus = false;
        AppBootUtil.isNewInstall = false;
        AppStartupProxy.INSTANCE.initContext(app, new HashMap<>());
    }
}
