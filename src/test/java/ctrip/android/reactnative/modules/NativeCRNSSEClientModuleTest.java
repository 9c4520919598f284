/*
 * Streams through a local HTTP server whose handler logs each request and then writes three SSE
 * frames before closing. Before each test the app's host is pointed at that server. openStream
 * repeats the page's two-step sequence: createSSE with the options, then callNativeSSE "open".
 * Tests poll the emitted device events until the guid's close event arrives, at most 200 × 50 ms =
 * 10 s. Each emitted entry is an event name followed by its payload map.
 */
package ctrip.android.reactnative.modules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import app.common.ServerEnvConfig;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableNativeMap;
import com.eltatro.testing.AppHost;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A page's stream as JS opens it through CRNSSEClient (createSSE, then callNativeSSE "open"): the
 * request goes through CtripHTTPSSEClient to the back end, and its events reach JS in order as
 * sse_<guid>_<event> device events, then sse_<guid>_close when the server ends the stream. With a
 * cache policy, the same stream asked again is replayed from the SSE cache with no new request.
 */
@RunWith(RobolectricTestRunner.class)
public class NativeCRNSSEClientModuleTest {
    /**
     * A copy-on-write list, because the server thread adds entries while the test thread reads
     * them.
     */
    private final List<String> requests = new CopyOnWriteArrayList<>();
    /**
     * Written from the stream's thread while the test polls it, so it also needs to be safe for
     * concurrent reads.
     */
    private final List<Object[]> emitted = new CopyOnWriteArrayList<>();

    @Rule
    public final AppHost.BackEnd server = AppHost.server("/restapi/soa2/13012/", exchange -> {
        // One line per request: path, Accept header, then body, separated by spaces; tests read
        // the body from its first '{'.
        requests.add(exchange.getRequestURI().getPath() + " " + exchange.getRequestHeaders().getFirst("Accept")
                + " " + AppHost.read(exchange.getRequestBody()));
        exchange.getResponseHeaders().add("Content-Type", "text/event-stream");
        // A length of 0 makes the response chunked with no fixed size, so the stream ends only
        // when the body is closed.
        exchange.sendResponseHeaders(200, 0);
        try (OutputStream out = exchange.getResponseBody()) {
            // Each frame ends with a blank line: two carry an id and JSON data, and the last is a
            // named finish event whose data is not JSON.
            for (String event : new String[]{"id: 1\ndata: {\"text\":\"Hel\"}\n\n",
                    "id: 2\ndata: {\"text\":\"lo\"}\n\n", "event: finish\ndata: [DONE]\n\n"}) {
                out.write(event.getBytes(StandardCharsets.UTF_8));
                // Flushing after each frame sends it out on its own instead of buffering all three
                // together.
                out.flush();
            }
        }
    });

    @Before
    public void pointAppAtServer() {
        // The relative path later given to createSSE resolves against this server's address.
        ServerEnvConfig.INSTANCE.saveLocalHost(server.url());
    }

    /** A hybrid page's CRNSSEClient module, on its React context as the start makes it; the page's script records the events. */
    private NativeCRNSSEClientModule pageModule() {
        // The page module reports its device events into emitted.
        return AppHost.pageModule(Robolectric.buildActivity(Activity.class).setup().get(), "CRNSSEClient", emitted);
    }

    @Test
    public void streamedEventsReachJsInOrderThenClose() throws Exception {
        NativeCRNSSEClientModule module = pageModule();
        openStream(module, "g1", false);

        // Polls for up to 10 s until the close event for this guid appears.
        for (int i = 0; i < 200 && !names().contains("sse_g1_close"); i++) {
            Thread.sleep(50);
        }

        assertEquals(1, requests.size());
        String request = requests.get(0);
        // The client prefixes the relative path with /restapi/soa2/ and asks for
        // text/event-stream.
        assertTrue(request, request.startsWith("/restapi/soa2/13012/json/chatStream text/event-stream "));
        JSONObject sent = JSON.parseObject(request.substring(request.indexOf('{')));
        assertEquals("hello", sent.getString("question"));
        // The client adds a head to the body, alongside the page's own question.
        assertTrue(sent.toString(), sent.containsKey("head"));

        // Five events are expected: open, two messages, finish, then close.
        assertEquals(names().toString(), 5, names().size());
        assertEquals("sse_g1_open", names().get(0));
        assertEquals(200, ((ReadableMap) emitted.get(0)[1]).getInt("statusCode"));
        assertEquals("sse_g1_message", names().get(1));
        ReadableMap first = (ReadableMap) emitted.get(1)[1];
        assertEquals("1", first.getString("id"));
        // dataObj holds the frame's JSON data parsed, and loadType "network" marks a live stream.
        assertEquals("Hel", first.getMap("dataObj").getString("text"));
        assertEquals("network", first.getString("loadType"));
        assertEquals("sse_g1_message", names().get(2));
        assertEquals("lo", ((ReadableMap) emitted.get(2)[1]).getMap("dataObj").getString("text"));
        assertEquals("sse_g1_finish", names().get(3));
        // The finish frame's data is not JSON, so it is checked as the raw string under "data".
        assertEquals("[DONE]", ((ReadableMap) emitted.get(3)[1]).getString("data"));
        assertEquals("sse_g1_close", names().get(4));
    }

    /** As the page's JS does: createSSE with the request, then callNativeSSE "open" for its guid. */
    private void openStream(NativeCRNSSEClientModule module, String guid, boolean cache) {
        WritableNativeMap body = new WritableNativeMap();
        body.putString("question", "hello");
        WritableNativeMap options = new WritableNativeMap();
        // The guid forms the event names, as in sse_<guid>_open.
        options.putString("_guid", guid);
        options.putString("method", "POST");
        options.putMap("body", body);
        options.putInt("timeout", 15000);
        if (cache) {
            WritableNativeMap policy = new WritableNativeMap();
            policy.putBoolean("enableCache", true);
            policy.putInt("cacheExpireTime", 60);
            // Both cached opens use the same cacheKey, so the second one finds what the first one
            // stored.
            policy.putString("cacheKey", "chat-hello");
            options.putMap("cachePolicy", policy);
        }
        module.createSSE("13012/json/chatStream", options);
        WritableNativeMap open = new WritableNativeMap();
        open.putString("_guid", guid);
        open.putString("method", "open");
        // The request goes out only on "open"; createSSE alone sends nothing.
        module.callNativeSSE(open);
    }

    @Test
    public void cachedStreamIsReplayedWithoutNewRequest() throws Exception {
        NativeCRNSSEClientModule module = pageModule();
        openStream(module, "c1", true);
        for (int i = 0; i < 200 && !names().contains("sse_c1_close"); i++) Thread.sleep(50);
        // Only emitted is cleared, so the second stream's events start at index 0 while requests
        // keeps its count of 1.
        emitted.clear();

        openStream(module, "c2", true);
        for (int i = 0; i < 200 && !names().contains("sse_c2_close"); i++) Thread.sleep(50);

        assertEquals("no new request for a cached stream", 1, requests.size());
        assertEquals(Arrays.asList("sse_c2_open", "sse_c2_message", "sse_c2_message", "sse_c2_finish", "sse_c2_close"), names());
        // loadType "cache" marks a replay, on the open event and on each message alike.
        assertEquals("cache", ((ReadableMap) emitted.get(0)[1]).getString("loadType"));
        assertEquals(200, ((ReadableMap) emitted.get(0)[1]).getInt("statusCode"));
        assertEquals("cache", ((ReadableMap) emitted.get(1)[1]).getString("loadType"));
        assertEquals("Hel", ((ReadableMap) emitted.get(1)[1]).getMap("dataObj").getString("text"));
        assertEquals("lo", ((ReadableMap) emitted.get(2)[1]).getMap("dataObj").getString("text"));
    }

    @Test
    public void aStringBodyThatIsNotJsonStillOpensTheStream() throws Exception {
        NativeCRNSSEClientModule module = pageModule();
        WritableNativeMap options = new WritableNativeMap();
        options.putString("_guid", "s1");
        options.putString("method", "POST");
        // A plain string body that is not JSON; the stream is still expected to open and run to
        // its end.
        options.putString("body", "not json");
        options.putInt("timeout", 15000);
        module.createSSE("13012/json/chatStream", options);
        WritableNativeMap open = new WritableNativeMap();
        open.putString("_guid", "s1");
        open.putString("method", "open");
        module.callNativeSSE(open);
        for (int i = 0; i < 200 && !names().contains("sse_s1_close"); i++) Thread.sleep(50);

        assertEquals(1, requests.size());
        assertTrue(requests.get(0), requests.get(0).startsWith("/restapi/soa2/13012/json/chatStream text/event-stream "));
        assertEquals(Arrays.asList("sse_s1_open", "sse_s1_message", "sse_s1_message", "sse_s1_finish", "sse_s1_close"), names());
    }

    /**
     * Keeps only element 0 of each emitted entry, the event name, in the order the events were
     * emitted.
     */
    private List<String> names() {
        List<String> names = new ArrayList<>();
        for (Object[] e : emitted) names.add((String) e[0]);
        return names;
    }
}
