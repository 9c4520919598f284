/*
 * Runs remote config end to end against a local HTTP stub. Cargo is pre-initialised with fixed
 * configuration, a network delegate that posts to the stub, a silent statistics delegate and an
 * executor, and then init is called. updateAndRead starts updateIncrement and polls the engine
 * until the stub's row can be read by app id, key and locale. The stub logs each request's path
 * and body, so the test can check the first request and the timestamp later requests send.
 */
package com.ctrip.ibu.cargo;

import static org.junit.Assert.assertEquals;

import com.ctrip.ibu.cargo.delegate.CargoCompleteDelegate;
import com.ctrip.ibu.cargo.delegate.CargoConfigurationsDelegate;
import com.ctrip.ibu.cargo.delegate.CargoNetworkDelegate;
import com.ctrip.ibu.cargo.delegate.CargoStatisticDelegate;
import com.ctrip.ibu.cargo.fetcher.OnUpdateIncrementListener;
import com.ctrip.ibu.cargo.greendao.CargoData;
import com.ctrip.ibu.framework.common.cargo.IBUCargoExecutor;
import com.eltatro.testing.AppHost;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Remote config: a value the back end sends on updateIncrement is then read through the engine. */
@RunWith(RobolectricTestRunner.class)
public class CargoTest {
    /**
     * Each entry is the request path, one space, then the raw body; the test splits entries at the
     * first space.
     */
    private final List<String> requests = new ArrayList<>();

    @Rule
    public final AppHost.BackEnd server = AppHost.server("/", exchange -> {
        requests.add(exchange.getRequestURI().getPath() + " " + AppHost.read(exchange.getRequestBody()));
        // Every request gets the same answer: timestamp 1700 and a single row, banner set to on
        // for app id app and locale en-US, the values CONFIG and updateAndRead use.
        AppHost.send(exchange, null, ("{\"timestamp\":1700,\"env\":\"\",\"dataList\":[{\"appId\":\"app\",\"key\":\"banner\","
                + "\"value\":\"on\",\"locale\":\"en-US\",\"updateTime\":1}]}").getBytes(StandardCharsets.UTF_8));
    });

    @Before
    public void nameServerLocalHost() {
        // LOOPBACK is static and reads this property on each call, so the property has to be set
        // before Cargo sends its first request.
        System.setProperty("server_local_host", server.url());
    }

    @After
    public void forgetServerLocalHost() {
        System.clearProperty("server_local_host");
    }

    /** The app's IBUCargoNetwork posts to Cargo's fixed production host; this posts the same request to server_local_host. */
    private static final CargoNetworkDelegate LOOPBACK = (serviceCode, method, url, body, callback) -> {
        try {
            // Only the path of Cargo's URL is kept; the stub's address replaces its host.
            HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("server_local_host") + url.getPath()).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.getOutputStream().write(body.toString().getBytes(StandardCharsets.UTF_8));
            // Any failure, including a connection error or a body that is not JSON, reaches the
            // callback as error code io with the exception's text.
            callback.onSuccess(new JSONObject(AppHost.read(c.getInputStream())));
        } catch (Exception e) {
            callback.onError("io", String.valueOf(e));
        }
    };

    private static final CargoStatisticDelegate NO_TRACE = new CargoStatisticDelegate() {
        public void trace(String key, Map<String, ?> dataMap) { }
        public void debugTrace(String key, Map<String, Object> dataMap) { }
        public void exception(String module, Exception exception, Map<String, ?> extras) { }
    };

    private static final CargoConfigurationsDelegate CONFIG = new CargoConfigurationsDelegate() {
        public String baseAppId() { return "app"; }
        public String currentLocale() { return "en-US"; }
        public String clientId() { return "cid-1"; }
        public String uid() { return ""; }
        public CargoEnvironment environment() { return CargoEnvironment.PRO; }
    };

    private String updateAndRead() throws Exception {
        // A one-element array lets the anonymous listener hand an error back to this method; the
        // loop below stops as soon as it is set.
        final String[] failed = new String[1];
        Cargo.updateIncrement(new OnUpdateIncrementListener() {
            public void onUpdateIncrement(List<? extends CargoData> dataList) { }
            public void onIncrementFailed(String error) { failed[0] = error; }
        });
        String value = "";
        // Polls every 50 ms, at most 100 times, until the engine returns on or the update fails,
        // and returns the last value read.
        for (int i = 0; i < 100 && !"on".equals(value) && failed[0] == null; i++) {
            Thread.sleep(50);
            value = Cargo.engine().withAppId("app").withKey("banner").withLocale("en-US").getValue();
        }
        assertEquals(null, failed[0]);
        return value;
    }

    @Test
    public void fetchedValueIsReadThroughTheEngineAndItsTimestampSentNextTime() throws Exception {
        Cargo.preInit(RuntimeEnvironment.getApplication(), new CargoCompleteDelegate.Builder()
                .configurationsDelegate(CONFIG).networkDelegate(LOOPBACK)
                .statisticDelegate(NO_TRACE).executorDelegate(new IBUCargoExecutor()).build());
        Cargo.init();

        assertEquals("on", updateAndRead());
        JSONObject first = new JSONObject(requests.get(0).substring(requests.get(0).indexOf(' ') + 1));
        // The first request goes to the appData path, carries the configured client id and sends
        // timestamp 0.
        assertEquals("/restapi/soa2/13848/appData", requests.get(0).substring(0, requests.get(0).indexOf(' ')));
        assertEquals("cid-1", first.getString("cid"));
        assertEquals(0, first.getLong("timestamp"));

        // The answer's timestamp is stored with the rows, and the next request asks only for what came after it.
        long timestamp = 0;
        // Each pass sleeps 100 ms, runs another update and reads the timestamp from the newest
        // recorded request. It stops at 1700 or after 50 passes, so the assertion below fails if
        // the stored timestamp never reaches a request.
        for (int i = 0; i < 50 && timestamp != 1700; i++) {
            Thread.sleep(100);
            updateAndRead();
            String last = requests.get(requests.size() - 1);
            timestamp = new JSONObject(last.substring(last.indexOf(' ') + 1)).getLong("timestamp");
        }
        assertEquals(1700, timestamp);
    }
}
