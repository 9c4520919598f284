/*
 * Serves a configs answer that switches on TPOpenRcUpdateHomeModule and a rail-card answer one
 * version ahead of the version it is asked for. The test fetches the configs, starts the home and
 * gives it focus, then waits for the stored rail-card version to move. It checks both the version
 * sent and the version stored.
 */
package app.task2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import com.eltatro.common.business.home.activity.MainActivity;
import com.eltatro.testing.AppHost;

import app.db.garvoria.GarvoriaDatabase;
import ctrip.android.service.mobileconfig.CtripMobileConfigManager;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The home's preload, once the home has the focus: with the rail-card update switched on in the app's
 * configs, the rail-card list is asked for by its local version, and a newer list from the back end is
 * stored with its version.
 */
@RunWith(RobolectricTestRunner.class)
public class PreloadSchedulerTest {
    /**
     * Request bodies keyed by path, written by the back-end handler and read by the test.
     */
    private final Map<String, JSONObject> bodies = new ConcurrentHashMap<>();

    @Rule
    public final AppHost.BackEnd backEnd = AppHost.backEnd((path, body) -> {
        if (path.endsWith("mobileconfig/getAppConfigs")) {
            // configContent is itself a JSON string, not a nested object.
            return new JSONObject().put("configs", new JSONArray().put(new JSONObject()
                    .put("configCategory", "TPOpenRcUpdateHomeModule")
                    .put("configContent", new JSONObject().put("enable", true).toString()))).toString();
        }
        if (!path.endsWith("/uk/api/v1/Init/updateRailCard")) return null;
        JSONObject req = new JSONObject(body);
        bodies.put(path, req);
        // The next version of the list: one card added.
        int version = req.getJSONObject("Data").getInt("Version") + 1;
        JSONObject card = new JSONObject().put("CardCode", "RC" + version).put("CardName", "Railcard " + version)
                .put("CountryCode", "GB").put("BusinessType", "UK").put("ModifyType", "Insert");
        return new JSONObject().put("ResponseStatus", new JSONObject().put("Ack", "Success"))
                .put("Data", new JSONObject().put("Version", version).put("CardList", new JSONArray().put(card))).toString();
    });

    @Test
    public void focusedHomeUpdatesRailCardList() throws Exception {
        // A one-element array, so the callback lambda can set it.
        boolean[] fetched = new boolean[1];
        CtripMobileConfigManager.sendGetMobileConfigs(success -> fetched[0] = success);
        // The configs are fetched and waited for before the home starts, so the switch is already
        // in place when the preload runs.
        AppHost.runUntil(() -> fetched[0], 40);
        int before = GarvoriaDatabase.getGarvoriaVersion();

        MainActivity home = AppHost.startHome(new Intent());
        home.onWindowFocusChanged(true);
        AppHost.runUntil(() -> GarvoriaDatabase.getGarvoriaVersion() != before, 60);

        JSONObject sent = bodies.get("/uk/api/v1/Init/updateRailCard");
        assertNotNull("asked: " + backEnd.paths, sent);
        // The request carried the local version, and the stored version is one more, as the
        // handler's +1 gives.
        assertEquals(before, sent.getJSONObject("Data").getInt("Version"));
        assertEquals(before + 1, GarvoriaDatabase.getGarvoriaVersion());
    }
}
