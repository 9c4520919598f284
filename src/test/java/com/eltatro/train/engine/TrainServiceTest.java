/*
 * Checks how TrainService.requestGetPrice turns a back-end answer into one PalCallBack outcome.
 * The rule's local server reads the request's Data.BusinessType as "httpCode:ack:retCode" and
 * replies to match. The @Before step points the app's host at that server. ask sends one request,
 * records the first callback as "ok" or "code message", and polls the main looper until an outcome
 * arrives.
 */
package com.eltatro.train.engine;

import static org.junit.Assert.assertEquals;

import app.common.ServerEnvConfig;
import com.eltatro.testing.AppHost;
import com.eltatro.train.model.business.TPGetPriceRequestDataModel;
import com.eltatro.train.model.business.TPGetPriceRequestModel;
import com.eltatro.train.model.business.TPGetPriceResponseModel;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;

/** The older network front: how a back-end answer becomes one callback outcome for the pages that ask. */
@RunWith(RobolectricTestRunner.class)
public class TrainServiceTest {
    // The business type of the request picks the answer: its HTTP code, ack and return code.
    @Rule
    public final AppHost.BackEnd backEnd = AppHost.server("/", exchange -> {
        // Stays empty if the body doesn't carry Data.BusinessType.
        String type = "";
        try {
            type = new JSONObject(AppHost.read(exchange.getRequestBody())).getJSONObject("Data").getString("BusinessType");
        } catch (Exception ignored) {
        }
        // E.g. "200:Failure:302" gives HTTP 200, Ack "Failure" and RetCode "302". RetMessage
        // becomes "code 302", and Errors holds a single "first error".
        String[] answer = type.split(":");
        byte[] body = ("{\"ResponseStatus\":{\"Ack\":\"" + answer[1] + "\",\"RetCode\":\"" + answer[2] + "\",\"RetMessage\":\"code " + answer[2]
                + "\",\"Errors\":[\"first error\"]},\"Data\":{}}").getBytes(StandardCharsets.UTF_8);
        // The content length is the body's byte count.
        exchange.sendResponseHeaders(Integer.parseInt(answer[0]), body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    });

    @Before
    public void pointAppAtBackEnd() {
        // Runs before each test so that requests reach this test's server.
        ServerEnvConfig.INSTANCE.saveLocalHost(backEnd.url());
    }

    private String ask(String answer) throws InterruptedException {
        TPGetPriceRequestDataModel data = new TPGetPriceRequestDataModel();
        data.setBusinessType(answer);
        TPGetPriceRequestModel request = new TPGetPriceRequestModel();
        request.setData(data);
        AtomicReference<String> outcome = new AtomicReference<>();
        // compareAndSet keeps only the first outcome, whichever callback fires first.
        TrainService.getInstance().requestGetPrice(RuntimeEnvironment.getApplication(), request, new PalCallBack<TPGetPriceResponseModel>() {
            @Override
            public void onSuccess(String url, TPGetPriceResponseModel result) {
                outcome.compareAndSet(null, "ok");
            }

            @Override
            public void onFail(int code, String message) {
                outcome.compareAndSet(null, code + " " + message);
            }
        });
        // Up to 200 rounds of a 10 ms sleep plus main-looper idling; returns null if no callback
        // came.
        for (int i = 0; i < 200 && outcome.get() == null; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        return outcome.get();
    }

    @Test
    public void answersBecomeOutcomesByAckAndCode() throws Exception {
        assertEquals("ok", ask("200:Success:200"));
        // A success ack with return code 501 still counts as success.
        assertEquals("ok", ask("200:Success:501"));
        // A success with another code fails with the back end's message; with 200 the first error stands.
        assertEquals("-999 code 409", ask("200:Success:409"));
        // A failure ack with code 200 fails with -1 and the first error.
        assertEquals("-1 first error", ask("200:Failure:200"));
        // A failure ack with another code fails with that code and RetMessage.
        assertEquals("302 code 302", ask("200:Failure:302"));
        // HTTP 500 fails with -99 even though the body says success; only the code is checked.
        assertEquals(-99, Integer.parseInt(ask("500:Success:200").split(" ")[0]));
    }
}
