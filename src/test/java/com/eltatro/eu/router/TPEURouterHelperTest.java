package com.eltatro.eu.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.common.ServerEnvConfig;
import com.eltatro.eu.activity.TPEUOutboundActivity;
import com.eltatro.eu.model.local.TPEULocalOutboundModel;
import com.eltatro.eu.model.request.TPEUOutboundRequestDataModel;
import com.eltatro.train.R;
import com.sun.net.httpserver.HttpServer;

import ctrip.foundation.FoundationContextHolder;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

/** EU rail results as the older home search opens them (TPEURouterHelper.GOTO_EU_OUTBOUND_LIST, ARouter): the list shows the trains the back end finds for the request. */
@RunWith(RobolectricTestRunner.class)
public class TPEURouterHelperTest {
    private HttpServer server;
    private final List<String> paths = new CopyOnWriteArrayList<>();
    private static final Map<String, String> NAMES = new HashMap<>();
    static {
        NAMES.put("FRPNO", "Paris Nord");
        NAMES.put("BEBMI", "Bruxelles Midi");
    }

    @Before
    public void startBackEnd() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            paths.add(path);
            String body = "{}";
            try {
                if (path.endsWith("/eu/api/v1/search/list")) {
                    JSONObject data = new JSONObject(read(exchange.getRequestBody())).getJSONObject("Data");
                    String from = data.getString("OriginStationCode");
                    String to = data.getString("DestinationStationCode");
                    String day = data.getString("OutwardDepartBy").substring(0, 10);
                    JSONArray journeys = new JSONArray();
                    String[][] times = {{"07:13", "08:35", "1h22m", "59.00"}, {"10:25", "11:47", "1h22m", "35.00"}};
                    for (String[] t : times) {
                        journeys.put(new JSONObject().put("ID", from + "-" + to + "-" + t[0])
                                .put("Origin", NAMES.get(from)).put("Destination", NAMES.get(to))
                                .put("DepartureTime", t[0]).put("ArrivalTime", t[1])
                                .put("DepartureDate", day + " " + t[0] + ":00").put("ArrivalDate", day + " " + t[1] + ":00")
                                .put("Duration", t[2]).put("ChangeInfo", "Direct").put("TotalPrice", t[3]));
                    }
                    body = new JSONObject().put("ResponseStatus", new JSONObject().put("Ack", "Success").put("RetCode", "200"))
                            .put("Data", new JSONObject().put("ListID", "L-" + from + "-" + to + "-" + day)
                                    .put("TransactionId", "T-" + day).put("Currency", "€")
                                    .put("OutwardJourneys", journeys)).toString();
                }
            } catch (Exception e) {
                body = "{}";
            }
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        ServerEnvConfig.INSTANCE.saveLocalHost("http://127.0.0.1:" + server.getAddress().getPort());
    }

    @After
    public void stopBackEnd() {
        server.stop(0);
    }

    private static String read(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toString("UTF-8");
    }

    @Test
    public void euSearchListsTrainsFoundForTheRequest() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // As TPMainSearchFragment.gotoEUListPage builds it.
        TPEUOutboundRequestDataModel request = new TPEUOutboundRequestDataModel();
        request.setAdult(1);
        request.setOriginStationCode("FRPNO");
        request.setDestinationStationCode("BEBMI");
        request.setReturnType("single");
        request.setFareClass("ANY");
        request.setOutwardDepartBy("2026-12-20 07:00:00");
        request.setOutwardDepartureDate("2026-12-20");
        TPEULocalOutboundModel model = new TPEULocalOutboundModel();
        model.setListRequestDataModel(request);

        FoundationContextHolder.correctCurrentActivity(Robolectric.buildActivity(Activity.class).setup().get());
        TPEURouterHelper.GOTO_EU_OUTBOUND_LIST(model);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(TPEUOutboundActivity.class.getName(), started.getComponent().getClassName());
        TPEUOutboundActivity page = Robolectric.buildActivity(TPEUOutboundActivity.class, started).setup().get();
        FoundationContextHolder.correctCurrentActivity(page);

        RecyclerView list = page.findViewById(R.id.m_list_recyclerView);
        for (int i = 0; i < 200 && (list.getAdapter() == null || list.findViewHolderForAdapterPosition(1) == null); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            list.measure(0, 0);
            list.layout(0, 0, 480, 4000);
        }
        assertTrue(paths.toString(), paths.contains("/eu/api/v1/search/list"));
        // Header, two trains, footer.
        assertEquals(4, list.getAdapter().getItemCount());
        RecyclerView.ViewHolder first = list.findViewHolderForAdapterPosition(1);
        assertEquals("Paris Nord", ((TextView) first.itemView.findViewById(R.id.tv_fromStation)).getText().toString());
        assertEquals("Bruxelles Midi", ((TextView) first.itemView.findViewById(R.id.tv_toStation)).getText().toString());
    }
}
