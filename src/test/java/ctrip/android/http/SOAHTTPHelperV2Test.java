/*
 * Sends one request through SOAHTTPHelperV2 to a local server and checks how its answer is
 * handled. Before each test, the server's url is set as the system property server_local_host;
 * after the test, the property is cleared. send polls until one of the callbacks fires. The server
 * returns whatever the test put in answer, so a Success ack yields the parsed object and a Failure
 * ack yields an SOAACKException.
 */
package ctrip.android.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSONObject;
import com.ctrip.basecomponents.tallarel.view.http.bean.ContentId;
import com.ctrip.basecomponents.tallarel.view.http.request.OperationContentRequest;
import com.eltatro.testing.AppHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;

import ctrip.foundation.FoundationContextHolder;

/** A request goes to the back end named by server_local_host and its answer comes back parsed. */
@RunWith(RobolectricTestRunner.class)
public class SOAHTTPHelperV2Test {
    /**
     * Written by the test thread and read by the server's thread when it answers, hence volatile.
     */
    private volatile String answer;

    // the startup's own requests reach this back end too (its paths)
    @Rule
    public final AppHost.BackEnd server = AppHost.server("/", exchange -> AppHost.send(exchange, null, answer.getBytes(StandardCharsets.UTF_8)));

    @Before
    public void nameServerLocalHost() {
        FoundationContextHolder.setContext(RuntimeEnvironment.getApplication());
        // The property is set before any request is sent, so requests go to this test's server.
        System.setProperty("server_local_host", server.url());
    }

    @After
    public void forgetServerLocalHost() {
        // Cleared so later tests do not send to a server that has stopped.
        System.clearProperty("server_local_host");
    }

    private Object[] send() throws InterruptedException {
        // Slot 0 holds the success response and slot 1 the failure; exactly one is expected to be
        // filled.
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
        // Up to 200 rounds of 50 ms, about 10 s, idling the main looper so that callbacks posted
        // to it run.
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
        // The request must reach the operateContent path; other recorded paths, such as the
        // startup's own, are allowed.
        assertTrue(server.paths.toString(), server.paths.contains("/restapi/soa2/13012/operateContent"));
        // The answer's "result" field, 7, must come back intact in the parsed object.
        assertEquals(7, ((JSONObject) result[0]).getIntValue("result"));
    }

    @Test
    public void failedAckIsReportedAsFailure() throws Exception {
        answer = "{\"ResponseStatus\":{\"Ack\":\"Failure\"}}";
        Object[] result = send();
        assertNull(result[0]);
        // An ack of Failure must be reported as a failure, never as a success.
        assertTrue(result[1] instanceof SOAACKException);
    }
}
