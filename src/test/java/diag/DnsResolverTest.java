package diag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.eltatro.base.init.launch.task.NetworkInitTask;
import com.eltatro.testing.AppHost;

import ctrip.android.http.CtripHTTPCallbackV2;
import ctrip.android.http.CtripHTTPClientV2;
import ctrip.android.http.CtripHttpFailure;
import ctrip.android.http.CtripHttpResponse;
import ctrip.android.service.mobileconfig.CtripMobileConfigManager;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's resolver: the DNS config that the start fetches from the back end is stored, and the
 * next start's network task puts the resolver in the HTTP client; its host mapping then sends a
 * request for the mapped host to the back end, and the answer's address is kept in the local cache.
 */
@RunWith(RobolectricTestRunner.class)
public class DnsResolverTest {
    private static final String HOST = "gateway.dns.test";

    @Rule
    public final AppHost.BackEnd backEnd = AppHost.backEnd((path, body) -> !path.endsWith("mobileconfig/getAppConfigs") ? null
            : new JSONObject().put("configs", new JSONArray().put(new JSONObject().put("configCategory", "DnsConfig")
                    .put("configContent", new JSONObject().put("enable", true).put("abVersion", "D")
                            .put("ipMappingEnable", true).put("localDnsEnable", true)
                            .put("hostIpMapping", new JSONObject().put(HOST, new JSONArray().put("127.0.0.1"))).toString()))).toString());

    @Test
    public void nextStartResolvesByStoredConfig() throws Exception {
        boolean[] done = new boolean[2];
        CtripMobileConfigManager.sendGetMobileConfigs(success -> done[0] = success);
        AppHost.runUntil(() -> done[0], 40);
        new NetworkInitTask().doWork();

        CtripHTTPClientV2.getInstance().asyncGetWithTimeout(backEnd.url().replace("127.0.0.1", HOST) + "/dns/check", null,
                new CtripHTTPCallbackV2() {
                    public void onFailure(CtripHttpFailure failure) {
                    }

                    public void onResponse(CtripHttpResponse response) {
                        done[1] = true;
                    }
                }, 5000);
        AppHost.runUntil(() -> done[1], 60);
        assertTrue(backEnd.paths.toString(), backEnd.paths.contains("/dns/check"));
        assertEquals("127.0.0.1", LocalDnsCache.getInstance().getBestLocalIp(HOST));
    }
}
