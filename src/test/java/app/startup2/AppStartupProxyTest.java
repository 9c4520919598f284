package app.startup2;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.ctrip.ibu.utility.DateTimeUtil;
import com.eltatro.testing.AppHost;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start asks the flight bus to set up the server-time check: a clock change on the device then
 * fetches the server's time from the back end (once the app is in front), and the app's clock runs
 * by the difference.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartupProxyTest {
    /** The back end's clock runs two minutes behind the device's. */
    private static final long BEHIND_MS = 120_000L;

    @Rule
    public final AppHost.BackEnd backEnd = AppHost.backEnd((path, body) -> {
        if (!path.endsWith("/13618/getServerTime")) return null;
        JSONObject answer = new JSONObject();
        answer.put("serverTime", System.currentTimeMillis() - BEHIND_MS);
        return answer.toJSONString();
    });

    @Test
    public void clockChangeFetchesServerTimeDifference() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Granted at install, as the manifest asks.
        shadowOf(app).grantPermissions("android.permission.ACCESS_NETWORK_STATE");
        // An earlier check left a difference of half a minute.
        DateTimeUtil.setServerTimeDiff(30);
        long before = DateTimeUtil.getServerTimeDiff();
        app.sendBroadcast(new Intent(Intent.ACTION_TIME_CHANGED));
        ShadowLooper.idleMainLooper();
        // The check waits for the app to be in front.
        Robolectric.buildActivity(Activity.class).setup();
        AppHost.waitUntil(() -> DateTimeUtil.getServerTimeDiff() != before);
        // The new difference takes the earlier one's place rather than adding to it.
        assertEquals(BEHIND_MS / 1000, DateTimeUtil.getServerTimeDiff(), 1);
    }
}
