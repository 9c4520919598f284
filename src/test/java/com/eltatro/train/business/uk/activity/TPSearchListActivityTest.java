package com.eltatro.train.business.uk.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import app.common.ServerEnvConfig;
import com.alibaba.android.arouter.launcher.ARouter;
import com.eltatro.base.component.db.model.TrainPalStationModel;
import com.eltatro.base.model.business.TPLocalSearchListModel;
import com.eltatro.base.model.business.TrainPalSearchListRequestDataModel;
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
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

/**
 * The UK results page (TPSearchListActivity) by its route "/train/TPSearchListActivity": the back end answers the
 * search for the requested stations and date, the page shows the journeys, and a picked journey goes on to the
 * booking page (the CRN book page, given the list and the journey).
 */
@RunWith(RobolectricTestRunner.class)
public class TPSearchListActivityTest {
    private HttpServer server;
    private final List<String> paths = new CopyOnWriteArrayList<>();

    @Before
    public void startBackEnd() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            paths.add(path);
            String body = "{}";
            try {
                if (path.endsWith("/uk/api/v1/search/searchList")) {
                    JSONObject data = new JSONObject(read(exchange.getRequestBody())).getJSONObject("Data");
                    String from = data.getString("OriginStationCode");
                    String to = data.getString("DestinationStationCode");
                    String day = data.getString("OutwardDepartBy").substring(0, 10);
                    JSONArray journeys = new JSONArray();
                    for (int h = 9; h <= 11; h++) {
                        journeys.put(new JSONObject().put("ID", from + to + h).put("OriginCode", from).put("DestinationCode", to)
                                .put("Origin", from).put("Destination", to).put("IsEnabled", true).put("IsOpen", true)
                                .put("DepartureDate", String.format("%s %02d:00:00", day, h)).put("DepartureTime", String.format("%02d:00", h))
                                .put("ArrivalDate", String.format("%s %02d:58:00", day, h)).put("ArrivalTime", String.format("%02d:58", h))
                                .put("Duration", "0h 58m").put("TotalPrice", "12.50").put("solutionLiveStatus", "1"));
                    }
                    body = new JSONObject()
                            .put("ResponseStatus", new JSONObject().put("Ack", "Success").put("RetCode", "200").put("Timestamp", day))
                            .put("Data", new JSONObject().put("ListID", "list-" + from + to).put("Currency", "GBP").put("OutwardJourneys", journeys))
                            .toString();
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

    private static TrainPalStationModel station(String code, String name) {
        TrainPalStationModel s = new TrainPalStationModel();
        s.setLocationCode(code);
        s.setEname(name);
        s.setCountryCode("GB");
        return s;
    }

    /** Opens the UK results by their route for London Bridge to Brighton on 20 Dec and waits for the journeys. */
    private RecyclerView openResults(Application app) throws Exception {
        TrainPalSearchListRequestDataModel request = new TrainPalSearchListRequestDataModel();
        request.setOriginStationCode("GBLBG");
        request.setDestinationStationCode("GBBTN");
        request.setOutwardDepartBy("2026-12-20 08:30:00");
        request.setReturnType("single");
        request.setAdult(1);
        TPLocalSearchListModel search = new TPLocalSearchListModel();
        search.setListRequestDataModel(request);
        search.setOrigin(station("GBLBG", "London Bridge"));
        search.setDestination(station("GBBTN", "Brighton"));
        search.setOutwardDepartureDate("2026-12-20 08:30:00");
        search.setBusinessType("gb_train");

        FoundationContextHolder.correctCurrentActivity(Robolectric.buildActivity(Activity.class).setup().get());
        ARouter.getInstance().build("/train/TPSearchListActivity").withSerializable("localSearchListModel", search).navigation();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(TPSearchListActivity.class.getName(), started.getComponent().getClassName());

        TPSearchListActivity page = Robolectric.buildActivity(TPSearchListActivity.class, started).setup().get();
        FoundationContextHolder.correctCurrentActivity(page);
        RecyclerView list = null;
        for (int i = 0; i < 200; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            list = page.findViewById(com.eltatro.train.R.id.rv_list);
            if (list != null) {
                list.measure(0, 0);
                list.layout(0, 0, 480, 4000);
                if (list.getAdapter() != null && list.getAdapter().getItemCount() >= 3 && list.findViewHolderForAdapterPosition(list.getAdapter().getItemCount() - 1) != null) break;
            }
        }
        assertTrue(paths.toString(), paths.contains("/uk/api/v1/search/searchList"));
        return list;
    }

    /** The row of the first journey (the list's header and footer rows come around them). */
    private static android.view.View firstJourney(RecyclerView list) {
        for (int p = 0; p < list.getAdapter().getItemCount(); p++) {
            if (list.getAdapter().getItemViewType(p) == 1) return list.findViewHolderForAdapterPosition(p).itemView;
        }
        throw new AssertionError("no journey row");
    }

    /** The first started page after the list's own start, as a string with its extras. */
    private static String nextPage(Application app) {
        StringBuilder all = new StringBuilder();
        for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
            all.append(next).append(next.getExtras() == null ? "" : String.valueOf(next.getExtras())).append('\n');
        }
        return all.toString();
    }

    @Test
    public void searchShowsJourneysFromBackEnd() throws Exception {
        RecyclerView list = openResults(RuntimeEnvironment.getApplication());
        int journeys = 0;
        for (int p = 0; p < list.getAdapter().getItemCount(); p++) {
            if (list.getAdapter().getItemViewType(p) == 1) journeys++;
        }
        assertEquals(3, journeys);
        android.widget.TextView depart = firstJourney(list).findViewById(com.eltatro.train.R.id.tv_depart_time);
        assertEquals("09:00", depart.getText().toString());
    }

    @Test
    public void pickedJourneyGoesToBooking() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        RecyclerView list = openResults(app);
        nextPage(app);
        firstJourney(list).performClick();
        ShadowLooper.idleMainLooper();
        String page = nextPage(app);
        assertTrue(page, page.contains("TPGBTrainBookPage") && page.contains("GBLBGGBBTN9") && page.contains("list-GBLBGGBBTN"));
    }
}
