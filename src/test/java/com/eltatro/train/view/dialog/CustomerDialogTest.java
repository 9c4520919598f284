/*
 * Two cases share a fake back end that answers only Init/Events, with one pop-up event of PoupType
 * 2 carrying a single prize. The first opens the home as showMainActivityEx does, waits for the
 * coupon dialog, checks its one voucher row and taps sign-up. The second calls
 * AlertTicketDetailsDialog directly on an order with outward and inward journeys and reads the
 * newest dialog.
 */
package com.eltatro.train.view.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eltatro.testing.AppHost;
import com.eltatro.train.R;
import com.eltatro.train.activity.MainActivity;
import com.eltatro.train.activity.TPSignInIndexActivity;
import com.eltatro.train.greendao.entity.TrainPalOrderDetailModel;
import com.eltatro.train.help.ActivityPalHelper;
import com.eltatro.train.model.buiness.base.TrainPalOrderJourneyModel;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The older home's coupon pop-up: the back end's pop-up events offer vouchers (type 2) to a signed-out user,
 * the home lists them in a dialog, and its sign-up button opens sign-in.
 * An order's ticket details (as the order page opens them) list each journey of a return whose fare source is not R.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomerDialogTest {
    @Rule
    public final AppHost.BackEnd backEnd = AppHost.backEnd((path, body) -> {
        if (!path.endsWith("/uk/api/v1/Init/Events")) return null;
        JSONObject prize = new JSONObject().put("PrizeName", "£5").put("Description", "Off your first trip");
        // One event with one prize, so the dialog should list one voucher row.
        JSONObject coupons = new JSONObject().put("PoupType", 2).put("EventName", "Welcome").put("EventTag", "W1").put("Prize", new JSONArray().put(prize));
        return AppHost.ok(new JSONObject().put("PopupEvents", new JSONArray().put(coupons))).toString();
    });

    @Test
    public void homeListsTheOfferedVouchersAndSignUpOpensSignIn() throws Exception {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityPalHelper.showMainActivityEx(caller);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Robolectric.buildActivity(MainActivity.class, started).setup();
        // The dialog comes after the events answer, so the test polls for it instead of looking
        // once.
        AppHost.runUntil(() -> couponDialog() != null, 100);
        Dialog dialog = couponDialog();
        LinearLayout coupons = dialog.findViewById(R.id.ll_coupons);
        assertEquals(1, coupons.getChildCount());
        // The row's price is the prize's PrizeName.
        assertEquals("£5", ((TextView) coupons.getChildAt(0).findViewById(R.id.tv_price)).getText().toString());

        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
        // The empty loop above discards activities started so far, so AppHost.show sees only the
        // one opened by this tap.
        dialog.findViewById(R.id.tv_button1).performClick();
        assertNotNull(AppHost.show(TPSignInIndexActivity.class));
    }

    @Test
    public void returnTicketDetailsShowBothJourneys() {
        TrainPalOrderDetailModel order = new TrainPalOrderDetailModel();
        order.setOutwardJourney(journey("London Bridge", "Brighton"));
        order.setInwardJourney(journey("Brighton", "London Bridge"));
        // The order page's entry point, called here from a plain activity.
        new CustomerDialog(Robolectric.buildActivity(Activity.class).setup().get()).AlertTicketDetailsDialog(order);
        // getLatestDialog returns the details dialog just shown.
        LinearLayout rows = ShadowDialog.getLatestDialog().findViewById(R.id.ll_ticket_items);
        assertEquals(2, rows.getChildCount());
        // Row 1 is the inward journey. Between the stations sit two no-break spaces, U+FFFC, the
        // object replacement character that holds a span's embedded object, and two more no-break
        // spaces.
        assertEquals("Brighton\u00a0\u00a0\ufffc\u00a0\u00a0London Bridge",
                ((TextView) rows.getChildAt(1).findViewById(R.id.tv_ticket_stations)).getText().toString());
    }

    /**
     * Fare source S, not R, so each journey gets its own row.
     */
    private static TrainPalOrderJourneyModel journey(String from, String to) {
        TrainPalOrderJourneyModel journey = new TrainPalOrderJourneyModel();
        journey.setOrigin(from);
        journey.setDestination(to);
        journey.setFareSrc("S");
        journey.setTicketName("Off-Peak Single");
        journey.setTotalPrice("12.50");
        return journey;
    }

    /**
     * The first showing dialog whose layout holds ll_coupons, or null, which lets runUntil poll
     * for it.
     */
    private static Dialog couponDialog() {
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing() && d.findViewById(R.id.ll_coupons) != null) return d;
        return null;
    }
}
