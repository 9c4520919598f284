/*
 * Drives an EU order page in Robolectric against a fake back end and follows a tap on a leg's
 * departure station through to the station page. The back-end rule answers two calls. The order
 * detail call gets one train leg, and the station services call gets two services in different
 * groups, but only for code KGX; every other request gets null. The test routes to the order page
 * with a small local order model and waits for its leg list. It then clicks the first leg's origin
 * station, waits for the station page's content and checks its title and facility list.
 */
package com.eltatro.train.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.eltatro.eu.activity.TPEUOrderDetailsActivity;
import com.eltatro.eu.model.local.TPEULocalOrderDetailsModel;
import com.eltatro.eu.router.TPEURouterHelper;
import com.eltatro.testing.AppHost;
import com.eltatro.train.R;
import com.eltatro.train.greendao.entity.TrainPalOrderDetailModel;
import com.eltatro.train.model.buiness.base.TrainPalOrderJourneyModel;

import ctrip.foundation.FoundationContextHolder;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * An EU order's leg on its order page: a tap on its departure station opens the station's page, which asks the
 * back end for the services of the station's code (from the station database) and lists them by group.
 */
@RunWith(RobolectricTestRunner.class)
public class TrainStationInfoActivityTest {
    @Rule
    public final AppHost.BackEnd backEnd = AppHost.backEnd((path, body) -> {
        // Every request body is parsed and its Data object read before any path check, so a body
        // without Data throws here whatever its path.
        JSONObject data = new JSONObject(body).getJSONObject("Data");
        if (path.endsWith("/eu/api/v1/order/detail")) {
            // The departure name is the station whose code the station page must find, and it
            // forms the first half of the title checked at the end.
            JSONObject leg = new JSONObject().put("Mode", "TRAIN").put("Departure", "London Kings Cross").put("Arrival", "Edinburgh")
                    .put("OriginDepartureDateTime", "2026-12-20 07:00:00").put("DestinationArrivalDateTime", "2026-12-20 11:20:00");
            // The leg sits inside the outward journey's SegmentList, which is where the order
            // page's leg list takes its rows from.
            return AppHost.ok(new JSONObject().put("ID", 4714).put("CtripOrderID", 47140).put("CountryCode", "GB").put("Currency", "£")
                    .put("OrderState", "Ticketed").put("OrderPrice", 59.0).put("Email", "ada@example.com")
                    .put("OutwardJourney", new JSONObject().put("Origin", "London Kings Cross").put("Destination", "Edinburgh")
                            .put("DepartureDate", "2026-12-20 07:00:00").put("AdultCount", 1).put("SegmentList", new JSONArray().put(leg)))).toString();
        }
        // Answers only when the request names KGX. The station page must therefore send the code
        // it looks up for the leg's station, and any other code falls through to null.
        if (path.endsWith("/uk/api/v1/Location/StationServices") && "KGX".equals(data.getString("CRSCode"))) {
            // The two services have different group tags, so only one of them belongs in the
            // facility list checked below.
            return AppHost.ok(new JSONObject().put("List", new JSONArray()
                    .put(new JSONObject().put("GroupTag", "Facilities").put("Title", "Toilets"))
                    .put(new JSONObject().put("GroupTag", "Service").put("Title", "Ticket office")))).toString();
        }
        // Every other path, and a services call with any other code, gets null.
        return null;
    });

    @Test
    public void stationTapShowsItsServices() throws Exception {
        FoundationContextHolder.correctCurrentActivity(Robolectric.buildActivity(Activity.class).setup().get());
        // The local model holds only an ID and an outward date. The station name the test checks
        // later appears only in the back end's detail answer for ID 4714.
        TrainPalOrderDetailModel order = new TrainPalOrderDetailModel();
        order.setID(4714L);
        TrainPalOrderJourneyModel outward = new TrainPalOrderJourneyModel();
        outward.setDepartureDate("2026-12-20 07:00:00");
        order.setOutwardJourney(outward);
        TPEULocalOrderDetailsModel model = new TPEULocalOrderDetailsModel();
        model.setOrderDetailModel(order);
        TPEURouterHelper.GOTO_EU_ORDER_DETAILS(model);
        TPEUOrderDetailsActivity details = AppHost.show(TPEUOrderDetailsActivity.class);
        ListView legs = details.findViewById(R.id.out_listview);
        // The leg list's adapter is null until the detail answer is shown, so row 0 can only be
        // built after this wait.
        AppHost.waitUntil(() -> legs.getAdapter() != null);
        // Builds row 0 straight from the adapter with no recycled view, then clicks its
        // from-station text.
        legs.getAdapter().getView(0, null, legs).findViewById(R.id.tv_fromStation).performClick();

        TrainStationInfoActivity station = AppHost.show(TrainStationInfoActivity.class);
        View content = station.findViewById(R.id.layout_content);
        // The content layout turns visible only after the services answer arrives. Waiting for it
        // means the checks below read the filled panel, with 100 as the limit.
        AppHost.runUntil(() -> content.getVisibility() == View.VISIBLE, 100);
        View panel = station.findViewById(R.id.up_down_view);
        // The title is the station name followed by its code in parentheses, for example London
        // Kings Cross and KGX.
        assertEquals("London Kings Cross(KGX)", ((TextView) panel.findViewById(R.id.tv_title)).getText().toString());
        ListView facilities = panel.findViewById(R.id.facility_lv);
        // Only the Facilities entry reaches this list, so the count is 1 and Ticket office, tagged
        // Service, is left out.
        assertEquals(1, facilities.getAdapter().getCount());
        assertEquals("Toilets", ((TextView) facilities.getAdapter().getView(0, null, facilities).findViewById(R.id.tv_title)).getText().toString());
    }
}
