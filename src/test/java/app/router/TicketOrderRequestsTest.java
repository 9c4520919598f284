/*
 * Runs TrainNavigator.openTicketBarcode for an e-ticket against a stubbed back end, then checks
 * that the pass page is the next activity started and that it carries a pass model built from the
 * order's details.
 */
package app.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;

import com.eltatro.base.model.pkpass.TPLocalPkPassModel;
import com.eltatro.common.business.pkpass.TPPkPassActivity;
import com.eltatro.testing.AppHost;

import ctrip.foundation.FoundationContextHolder;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** An upcoming journey's e-ticket opened: the order's details are asked of the back end, and its UK tickets' passes open on the pass page. */
@RunWith(RobolectricTestRunner.class)
public class TicketOrderRequestsTest {
    @Rule
    public final AppHost.BackEnd backEnd = AppHost.backEnd((path, body) -> {
        if (!path.endsWith("/uk/api/v1/order/detail")) return null;
        // The order id is read from the request's Data.OrderID and echoed as the answer's ID and
        // in the pass address, so the 4711 sent by the navigator comes back as 4711.
        long id = new JSONObject(body).getJSONObject("Data").getLong("OrderID");
        JSONObject ticket = new JSONObject().put("PassengerID", 1).put("PkPassUrl", "https://127.0.0.1/pass/" + id + ".pkpass");
        return AppHost.ok(new JSONObject().put("ID", id).put("ETickets", new JSONArray().put(ticket))).toString();
    });

    @Test
    public void eTicketWithPassesOpensThePassPage() throws Exception {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        // The new activity is made the current one before the call that opens the ticket.
        FoundationContextHolder.correctCurrentActivity(home);

        TrainNavigator.openTicketBarcode(home, 4711L, 1, 1, "ETICKET");

        Intent pass = AppHost.nextStartedActivity();
        assertNotNull("no pass page", pass);
        assertEquals(TPPkPassActivity.class.getName(), pass.getComponent().getClassName());
        TPLocalPkPassModel model = (TPLocalPkPassModel) pass.getSerializableExtra("localPkPassModel");
        // Proves that the id passed to openTicketBarcode reached the request and came back into
        // the model.
        assertEquals(Long.valueOf(4711L), model.getID());
        assertEquals("0", model.getJourneyType());
    }
}
