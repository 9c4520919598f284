package com.eltatro.testing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eltatro.train.R;

import ctrip.foundation.FoundationContextHolder;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * An order's details page (order 4713, one adult) as its order list opens it: its e-tickets open their PDF list,
 * and its refund is applied and confirmed, against the back end of its line. The coach and the EU rail pages
 * share the flow; each line's test names its pages, its views and how its order list opens the order.
 */
public abstract class OrderDetailsTestBase {
    /** The line's pages and views. */
    protected static final class Pages {
        Class<? extends Activity> details, pdfList, refund, confirm;
        int pdfOpen, refundPay, email;

        public Pages(Class<? extends Activity> details, Class<? extends Activity> pdfList, int pdfOpen,
                     Class<? extends Activity> refund, int refundPay, Class<? extends Activity> confirm, int email) {
            this.details = details;
            this.pdfList = pdfList;
            this.pdfOpen = pdfOpen;
            this.refund = refund;
            this.refundPay = refundPay;
            this.confirm = confirm;
            this.email = email;
        }
    }

    private final Map<String, JSONObject> asked = new ConcurrentHashMap<>();
    // Not final: the back end (a field) is made before the constructor sets them, and reads them when asked.
    private String api;
    private String country;
    private String currency;
    private final String origin;
    private final String destination;
    private final Pages pages;

    /** The line's API root (e.g. "/bus/api/v1"), the order's country and currency, its journey's ends, its pages. */
    protected OrderDetailsTestBase(String api, String country, String currency, String origin, String destination, Pages pages) {
        this.api = api;
        this.country = country;
        this.currency = currency;
        this.origin = origin;
        this.destination = destination;
        this.pages = pages;
    }

    /** Opens the order's details page as the line's order list does, for the order with its outward journey. */
    protected abstract void openDetails(long id, String country, String origin, String destination, String departure);

    /** Checks the line's refund page as it shows, before Confirm refund is tapped. */
    protected void refundShown(Activity refund) {
    }

    private JSONObject journey() throws Exception {
        return new JSONObject().put("ID", "J1").put("Origin", origin).put("Destination", destination)
                .put("DepartureDate", "2026-12-20 07:13:00").put("DepartureTime", "07:13").put("ArrivalDate", "2026-12-20 08:35:00")
                .put("ArrivalTime", "08:35").put("TicketName", "Flex").put("TotalPrice", "59.00").put("AdultCount", 1);
    }

    @Rule
    public final AppHost.BackEnd backEnd = AppHost.backEnd((path, body) -> {
        JSONObject data = new JSONObject(body).getJSONObject("Data");
        asked.put(path, data);
        long id = data.getLong("OrderID");
        if (path.endsWith(api + "/order/detail")) {
            JSONArray tickets = new JSONArray();
            for (int i = 1; i <= 2; i++) tickets.put(new JSONObject().put("ID", id + "-" + i).put("TicketUrl", this.backEnd.url() + "/pdf/" + id + "-" + i + ".pdf"));
            return AppHost.ok(new JSONObject().put("ID", id).put("CtripOrderID", id * 10).put("CountryCode", country).put("Currency", currency)
                    .put("OrderState", "Ticketed").put("RefundableFlag", true).put("OrderPrice", 59.0).put("Email", "ada@example.com")
                    .put("TicketCode", new JSONArray().put("TC" + id)).put("OutwardJourney", journey()).put("ETicketList", tickets)).toString();
        }
        if (path.endsWith(api + "/refound/Apply")) {
            return AppHost.ok(new JSONObject().put("ResultCode", 200).put("Currency", currency).put("Order", new JSONObject().put("ID", id)
                    .put("OrderPrice", 59.0).put("Email", "ada@example.com").put("RefundAmount", 53.1).put("RefundableAmount", 53.1).put("RefundTotalFee", 5.9).put("OutwardJourney", journey()))).toString();
        }
        if (path.endsWith(api + "/refound/Confirm")) {
            return AppHost.ok(new JSONObject().put("ResultCode", 200).put("ResultTitle", "Refund of order " + id).put("ResultMessage", "Requested")).toString();
        }
        return null;
    });

    private Activity openOrder() throws Exception {
        FoundationContextHolder.correctCurrentActivity(Robolectric.buildActivity(Activity.class).setup().get());
        openDetails(4713L, country, origin, destination, "2026-12-20 07:13:00");
        Activity page = AppHost.show(pages.details);
        TextView orderId = page.findViewById(R.id.tv_order_id);
        AppHost.waitUntil(() -> orderId.getText().toString().equals("47130"));
        assertEquals("47130", orderId.getText().toString());
        return page;
    }

    @Test
    public void eTicketsOpenTheirPdfList() throws Exception {
        openOrder().findViewById(R.id.btn_PDF).performClick();
        Activity list = AppHost.show(pages.pdfList);
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        for (int i = 0; i < 100 && rows.findViewHolderForAdapterPosition(1) == null; i++) {
            ShadowLooper.idleMainLooper();
            rows.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), 0);
            rows.layout(0, 0, 480, 2000);
        }
        assertEquals(2, rows.getAdapter().getItemCount());
        // The second ticket opens in the browser (and is kept for later).
        rows.findViewHolderForAdapterPosition(1).itemView.findViewById(pages.pdfOpen).performClick();
        Intent pdf = AppHost.nextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, pdf.getAction());
        assertEquals(backEnd.url() + "/pdf/4713-2.pdf", pdf.getDataString());
    }

    @Test
    public void refundIsAppliedAndConfirmed() throws Exception {
        TextView refundButton = openOrder().findViewById(R.id.btn_refund);
        assertTrue(refundButton.isShown());
        assertEquals("Refund", refundButton.getText().toString());
        refundButton.performClick();
        AppHost.waitUntil(() -> asked.containsKey(api + "/refound/Apply"));
        Activity refund = AppHost.show(pages.refund);
        TextView confirm = refund.findViewById(pages.refundPay);
        assertEquals("Confirm refund", confirm.getText().toString());
        refundShown(refund);
        confirm.performClick();
        AppHost.waitUntil(() -> asked.containsKey(api + "/refound/Confirm"));
        assertEquals(4713L, asked.get(api + "/refound/Confirm").getLong("OrderID"));
        Activity done = AppHost.show(pages.confirm);
        assertEquals("ada@example.com", ((TextView) done.findViewById(pages.email)).getText().toString());
    }
}
