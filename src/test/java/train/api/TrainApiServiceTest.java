/*
 * Tests the marketing e-mail subscription request through the Account plugin and through a direct
 * SubscribeUpdater call. A fake back end records each JSON body by path and answers according to
 * the Data object: source 99 gets an empty object, action 0 or 1 gets Ack Success, and anything
 * else gets Failure. The first test waits on AppConfig's subscribe flag, which is set once the
 * request is accepted. The second waits on the failure callback's error code.
 */
package train.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.eltatro.testing.AppHost;
import com.facebook.react.bridge.WritableNativeMap;

import app.util2.AppConfig;
import com.eltatro.base.model.business.TPUpdateSubscribeRequestDataModel;
import com.eltatro.base.model.business.TrainPalBaseResponseModel;
import ctrip.android.reactnative.manager.CRNPluginManager;
import subscribe.SubscribeUpdater;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * A hybrid page turns on the marketing e-mails (plugin Account, updateUserEDMSubscribe): the JSON POST
 * client sends the choice to the back end, and once it is accepted the app keeps the subscription.
 */
@RunWith(RobolectricTestRunner.class)
public class TrainApiServiceTest {
    /**
     * The last body posted to each path; a concurrent map because the fake back end may write from
     * a thread other than the test's.
     */
    private final Map<String, JSONObject> bodies = new ConcurrentHashMap<>();

    @Rule
    public final AppHost.BackEnd backEnd = AppHost.backEnd((path, body) -> {
        // Every request is expected to carry a Data object; getJSONObject throws when it is
        // missing.
        JSONObject req = new JSONObject(body);
        bodies.put(path, req);
        // Source 99 gets a reply the app cannot read: it has no ResponseStatus.
        if (req.getJSONObject("Data").optInt("source") == 99) return "{}";
        // Accepted when it says subscribe (1) or unsubscribe (0).
        int action = req.getJSONObject("Data").optInt("action", -1);
        // For example, action 1 gives Success, while an absent action reads as -1 and gives
        // Failure.
        String ack = action == 0 || action == 1 ? "Success" : "Failure";
        return new JSONObject().put("ResponseStatus", new JSONObject().put("Ack", ack)).toString();
    });

    @Test
    public void edmSubscriptionIsSentAndKept() throws Exception {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        WritableNativeMap args = new WritableNativeMap();
        args.putBoolean("openEdm", true);
        // The assertions below expect openEdm true to be sent as action 1, with source 6 passed
        // through unchanged.
        args.putInt("source", 6);
        // The plugin's reply is ignored; the test observes the outcome through AppConfig's flag
        // instead.
        CRNPluginManager.get().invokeCallback(page, "Account", "updateUserEDMSubscribe", args, result -> { }, false);

        // The flag is set only after an accepted reply, so waiting on it also proves the
        // subscription was kept.
        AppHost.waitUntil(AppConfig::isSubscribeToggleTag);
        JSONObject sent = bodies.get("/market/edm/api/v1/openEdmSubscription");
        assertNotNull("asked: " + bodies.keySet(), sent);
        assertEquals(1, sent.getJSONObject("Data").getInt("action"));
        assertEquals(6, sent.getJSONObject("Data").getInt("source"));
        assertTrue(AppConfig.isSubscribeToggleTag());
    }

    @Test
    public void unreadableReplyIsReportedAsFailure() throws Exception {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        AtomicInteger failure = new AtomicInteger();
        SubscribeUpdater.getInstance().requestSubscribe(page, false,
                new TPUpdateSubscribeRequestDataModel().setSource(99).setAction(1),
                new RequestCallback<TrainPalBaseResponseModel>() {
                    @Override
                    public void onSuccess(String responseStr, TrainPalBaseResponseModel response) {
                    }

                    @Override
                    public void onFailure(int errorCode, String message) {
                        // Zero is the not-yet value, so the wait below ends only once a non-zero
                        // code arrives.
                        failure.set(errorCode);
                    }
                });

        AppHost.waitUntil(() -> failure.get() != 0);
        assertNotNull("asked: " + bodies.keySet(), bodies.get("/market/edm/api/v1/openEdmSubscription"));
        // The "{}" reply has no ResponseStatus, and the client reports it through onFailure with
        // code -1 instead of calling onSuccess.
        assertEquals(-1, failure.get());
    }
}
