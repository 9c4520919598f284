/*
 * Checks how an order's e-ticket is shown as a wallet pass. A local server builds a pass for any
 * requested path and takes the pass's name from the file name. Its prefix picks a variant: a plain
 * pass, one with an auxiliary field, or one whose origin has no value. Each test routes a
 * one-ticket order carrying that pass URL to the pass page, waits until the list holds exactly one
 * pass, lays it out and reads its views. The first test also opens the details page and counts the
 * back fields.
 */
package com.eltatro.common.business.pkpass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eltatro.base.model.pkpass.TPLocalPkPassModel;
import com.eltatro.base.model.pkpass.TPUKETicketModel;
import com.eltatro.base.route.RouterHelper;
import com.eltatro.testing.AppHost;
import com.eltatro.train.R;

import ctrip.foundation.FoundationContextHolder;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/** An order's e-ticket opens as a wallet pass (downloaded from its pass link), and its details show the pass's back fields. */
@RunWith(RobolectricTestRunner.class)
public class TPPkPassActivityTest {
    /** The ticket server's pass: a .pkpass zip whose barcode text is the file's name. */
    @Rule
    public final AppHost.BackEnd server = AppHost.server("/", exchange -> {
        // The name is the last path segment without its extension: "/passes/AZ4711.pkpass" gives
        // "AZ4711". It becomes the barcode's message and alt text, which the page shows as the
        // pass code.
        String name = exchange.getRequestURI().getPath().replaceAll(".*/", "").replace(".pkpass", "");
        // A pass named AUX... carries a single auxiliary field (ticket type, no route).
        String auxiliary = name.startsWith("AUX") ? ",\"auxiliaryFields\":[{\"label\":\"Ticket\",\"value\":\"Anytime\"}]" : "";
        // A pass named NOFROM... leaves its origin station without a value.
        String from = name.startsWith("NOFROM") ? "{\"label\":\"London\"}" : "{\"label\":\"London\",\"value\":\"LDN\"}";
        // The two primary fields are origin and destination; their values form the route, "LDN"
        // and "OXF" giving "LDN - OXF". The two back fields, Terms and Route, become the details
        // page's rows.
        String pass = "{\"foregroundColor\":\"rgb(0,0,0)\",\"backgroundColor\":\"rgb(255,255,255)\",\"labelColor\":\"rgb(0,0,0)\","
                + "\"expirationDate\":\"2099-01-01T00:00:00+00:00\",\"barcodes\":[{\"message\":\"" + name + "\",\"altText\":\"" + name + "\"}],"
                + "\"boardingPass\":{\"headerFields\":[{\"value\":\"Single\"}],\"primaryFields\":[" + from + ",{\"label\":\"Oxford\",\"value\":\"OXF\"}]" + auxiliary + ","
                + "\"backFields\":[{\"key\":\"t\",\"label\":\"Terms\",\"value\":\"Any train\"},{\"key\":\"r\",\"label\":\"Route\",\"value\":\"Any\"}]}}";
        // The zip is built in memory with a single pass.json entry. The try block closes the
        // ZipOutputStream before toByteArray runs, so the zip's central directory is written by
        // then.
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(zip)) {
            out.putNextEntry(new ZipEntry("pass.json"));
            out.write(pass.getBytes(StandardCharsets.UTF_8));
            out.closeEntry();
        }
        // The bytes go out with the pass MIME type.
        AppHost.send(exchange, "application/vnd.apple.pkpass", zip.toByteArray());
    });

    @Test
    public void ticketPassShowsAndOpensItsDetails() throws Exception {
        // The prefix AZ matches neither variant, so this is the plain pass with a full route.
        TPPkPassActivity page = openTicketPass("AZ4711");

        RecyclerView passes = page.findViewById(R.id.recycler_view);
        // A view holder exists here only because openTicketPass laid the list out.
        View pass = passes.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("AZ4711", ((TextView) pass.findViewById(R.id.tv_code)).getText().toString());
        assertEquals("LDN - OXF", ((TextView) pass.findViewById(R.id.tv_fromTo)).getText().toString());
        // The pass's QR code sits at its foot: under the journey, over its code.
        View barcode = pass.findViewById(R.id.iv_barcode);
        assertTrue(barcode.getTop() >= pass.findViewById(R.id.tv_toStationCode).getBottom());
        assertTrue(barcode.getBottom() <= pass.findViewById(R.id.tv_code).getTop());

        // One pass: the pager row (Previous, page, Next) stays hidden.
        assertEquals(View.GONE, page.findViewById(R.id.layout_top).getVisibility());
        // The Next label is set even though its pager row is hidden for a single pass.
        assertEquals("Next", ((TextView) page.findViewById(R.id.tv_next)).getText().toString());
        pass.findViewById(R.id.iv_details).performClick();
        TPPkPassDetailsActivity details = AppHost.show(TPPkPassDetailsActivity.class);
        // Two rows, one per back field the server put in the pass.
        assertEquals(2, ((RecyclerView) details.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
    }

    @Test
    public void passWithOneAuxiliaryFieldShowsItsTicketType() throws Exception {
        // The AUX prefix makes the server add one auxiliary field, labelled Ticket with value
        // Anytime. Its label and value land in the two ticket-type views.
        TPPkPassActivity page = openTicketPass("AUX4712");

        View pass = ((RecyclerView) page.findViewById(R.id.recycler_view)).findViewHolderForAdapterPosition(0).itemView;
        assertEquals("AUX4712", ((TextView) pass.findViewById(R.id.tv_code)).getText().toString());
        assertEquals("Ticket", ((TextView) pass.findViewById(R.id.tv_ticketType_text)).getText().toString());
        assertEquals("Anytime", ((TextView) pass.findViewById(R.id.tv_ticketType)).getText().toString());
    }

    @Test
    public void passWithoutItsOriginStationShowsADashForItInItsRoute() throws Exception {
        // The NOFROM prefix gives the origin field a label but no value. The route shows "-" in
        // its place: "-" + " - " + "OXF" reads "- - OXF".
        TPPkPassActivity page = openTicketPass("NOFROM4713");

        View pass = ((RecyclerView) page.findViewById(R.id.recycler_view)).findViewHolderForAdapterPosition(0).itemView;
        assertEquals("NOFROM4713", ((TextView) pass.findViewById(R.id.tv_code)).getText().toString());
        assertEquals("- - OXF", ((TextView) pass.findViewById(R.id.tv_fromTo)).getText().toString());
    }

    /** Opens the pass page for one ticket whose pass the server names passName, and lays its list out. */
    private TPPkPassActivity openTicketPass(String passName) throws Exception {
        // A bare activity is made current and used as the routing source, standing in for the
        // order list.
        Activity orders = Robolectric.buildActivity(Activity.class).setup().get();
        FoundationContextHolder.correctCurrentActivity(orders);
        // As the order list's "view ticket" builds it for a PKPASS ticket (OrderValidFragment.jumpToViewTicket).
        TPUKETicketModel ticket = new TPUKETicketModel();
        ticket.setJourneyType("0");
        // The file name in this URL is what the server turns into the pass's code and variant.
        ticket.setPkPassUrl(server.url() + "/passes/" + passName + ".pkpass");
        TPLocalPkPassModel model = new TPLocalPkPassModel();
        model.setID(4711L);
        model.setJourneyType("0");
        model.seteTickets(Collections.singletonList(ticket));
        RouterHelper.goTo_pkpass(orders, model);
        TPPkPassActivity page = AppHost.show(TPPkPassActivity.class);

        RecyclerView passes = page.findViewById(R.id.recycler_view);
        // The pass is downloaded asynchronously, so the test waits, within AppHost's bound of 100,
        // until the adapter exists and holds exactly one pass. It then lays the list out so
        // findViewHolderForAdapterPosition can return holders.
        AppHost.runUntil(() -> passes.getAdapter() != null && passes.getAdapter().getItemCount() == 1, 100);
        AppHost.layOut(passes);
        return page;
    }
}
