/*
 * Opens the pass page with a local model whose one e-ticket links a pkpass URL, once at a server
 * answering 404 and once at an address with nothing listening, and waits for the status view's
 * error page. The server holds each request on laidOut, which the test releases only after laying
 * out the page.
 */
package com.eltatro.train.pkpass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import com.classic.common.MultipleStatusView;
import com.eltatro.testing.AppHost;
import com.eltatro.train.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class TPPkPassActivityTest {
    /** Held until the page has been laid out, so its answer comes to a page on screen. */
    private final CountDownLatch laidOut = new CountDownLatch(1);

    /** The ticket server has no pass at the link: every request is answered 404. */
    @Rule
    public final AppHost.BackEnd server = AppHost.server("/", exchange -> {
        try {
            // Waits at most five seconds; after that the 404 is sent anyway.
            laidOut.await(5, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            // Restores the interrupt flag that catching the exception cleared.
            Thread.currentThread().interrupt();
        }
        // A length of -1 sends the 404 with no body.
        exchange.sendResponseHeaders(404, -1);
        exchange.close();
    });

    @Test
    public void passMissingOnTheServerShowsTheErrorPage() throws Exception {
        assertErrorPageFor(server.url() + "/passes/missing.pkpass");
    }

    /** Nothing listens at the link (offline or refused): the error page shows, not a lasting load. */
    @Test
    public void unreachableLinkShowsTheErrorPage() throws Exception {
        assertErrorPageFor("http://localhost:1/passes/missing.pkpass");
    }

    private void assertErrorPageFor(String link) throws Exception {
        TPUKETicketModel ticket = new TPUKETicketModel();
        ticket.setJourneyType("0");
        ticket.setPkPassUrl(link);
        TPLocalPkPassModel model = new TPLocalPkPassModel();
        model.setID(4711L);
        model.setJourneyType("0");
        model.seteTickets(Collections.singletonList(ticket));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TPPkPassActivity.class)
                .putExtra("localPkPassModel", model);
        TPPkPassActivity page = Robolectric.buildActivity(TPPkPassActivity.class, intent).setup().get();

        MultipleStatusView status = page.findViewById(R.id.m_multiple_status_view);
        AppHost.layOut(page.getWindow().getDecorView());
        // Released only after layout, so the failure reaches a page already on screen.
        laidOut.countDown();
        // Waits until the error layout's text view is present.
        AppHost.runUntil(() -> status.findViewById(R.id.tv_error) != null, 60);
        assertEquals(MultipleStatusView.STATUS_ERROR, status.getViewStatus());
        assertNotNull(status.findViewById(R.id.tv_error));
    }
}
