package ctrip.android.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSONObject;
import com.ctrip.basecomponents.tallarel.view.http.bean.ContentId;
import com.ctrip.basecomponents.tallarel.view.http.request.OperationContentRequest;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import ctrip.foundation.FoundationContextHolder;

/** A request goes to the back end named by server_local_host and its answer comes back parsed. */
@RunWith(RobolectricTestRunner.class)
public class SOAHTTPHelperV2Test {
    private HttpServer server;
    // the startup's own requests reach this back end too
    private final List<String> paths = new CopyOnWriteArrayList<>();
    private volatile String answer;

    @Before
    public void startBackEnd() throws Exception {
        FoundationContextHolder.setContext(RuntimeEnvironment.getApplication());
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            paths.add(exchange.getRequestURI().getPath());
            byte[] body = answer.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        System.setProperty("server_local_host", "http://127.0.0.1:" + server.getAddress().getPort());
    }

    @After
    public void stopBackEnd() {
        server.stop(0);
        System.clearProperty("server_local_host");
    }

    private Object[] send() throws InterruptedException {
        final Object[] result = new Object[2];
        OperationContentRequest request = new OperationContentRequest(new ContentId(), "post", "like", new HashMap<>());
        SOAHTTPHelperV2.getInstance().sendRequest(request, new SOAHTTPHelperV2.HttpCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject response) {
                result[0] = response;
            }

            @Override
            public void onFailed(BaseHTTPRequest request, Exception e) {
                result[1] = e;
            }
        });
        for (int i = 0; i < 200 && result[0] == null && result[1] == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        return result;
    }

    @Test
    public void requestReachesTheBackEndAndItsAnswerIsParsed() throws Exception {
        answer = "{\"ResponseStatus\":{\"Ack\":\"Success\"},\"result\":7}";
        Object[] result = send();
        assertNull(result[1]);
        assertTrue(paths.toString(), paths.contains("/restapi/soa2/13012/operateContent"));
        assertEquals(7, ((JSONObject) result[0]).getIntValue("result"));
    }

    @Test
    public void failedAckIsReportedAsFailure() throws Exception {
        answer = "{\"ResponseStatus\":{\"Ack\":\"Failure\"}}";
        Object[] result = send();
        assertNull(result[0]);
        assertTrue(result[1] instanceof SOAACKException);
    }
}
